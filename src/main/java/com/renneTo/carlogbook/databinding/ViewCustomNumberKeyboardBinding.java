/*
 * Binds the layout view_custom_number_keyboard, whose LinearLayout root holds a GridLayout and a
 * FrameLayout. Inflation is detached, with an optional explicit addView, before bind resolves the
 * views. bind checks the grid first and then the top container. It reuses the root as
 * keyboardContainer and throws with the first missing id.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.renneTo.carlogbook.R;

public final class ViewCustomNumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridNumberPad;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final FrameLayout keyboardTopContainer;

  private ViewCustomNumberKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridNumberPad, @NonNull LinearLayout keyboardContainer,
      @NonNull FrameLayout keyboardTopContainer) {
    this.rootView = rootView;
    this.gridNumberPad = gridNumberPad;
    this.keyboardContainer = keyboardContainer;
    this.keyboardTopContainer = keyboardTopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root comes back; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomNumberKeyboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.grid_number_pad;
      // The grid is looked up before the top container, so when both are missing the exception
      // names grid_number_pad.
      GridLayout gridNumberPad = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridNumberPad == null) {
        break missingId;
      }

      // keyboardContainer is the root itself, so it needs no id check and is the same object
      // getRoot returns.
      LinearLayout keyboardContainer = (LinearLayout) rootView;

      id = R.id.keyboard_top_container;
      FrameLayout keyboardTopContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopContainer == null) {
        break missingId;
      }

      return new ViewCustomNumberKeyboardBinding((LinearLayout) rootView, gridNumberPad,
          keyboardContainer, keyboardTopContainer);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

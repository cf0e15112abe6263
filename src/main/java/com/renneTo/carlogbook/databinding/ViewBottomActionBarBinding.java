/*
 * Inflates the layout view_bottom_action_bar directly into a required parent and binds against
 * that parent, so the binding's root is the caller's container. The only looked-up view is a
 * ComposeView, and bind throws with its resource name if it is absent.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.renneTo.carlogbook.R;

public final class ViewBottomActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeContainer;

  private ViewBottomActionBarBinding(@NonNull View rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is needed because this inflate must attach to a parent; a null parent fails here
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent. That is why bind receives
    // parent, and getRoot returns the parent rather than a view from the layout.
    inflater.inflate(R.layout.view_bottom_action_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomActionBarBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.compose_container;
      ComposeView composeContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new ViewBottomActionBarBinding(rootView, composeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

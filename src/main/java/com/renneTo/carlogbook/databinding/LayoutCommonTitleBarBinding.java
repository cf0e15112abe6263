/*
 * Holds typed references to the views of the title bar layout: its root container, two Compose
 * hosts and a centered text view. Both inflate overloads lead to bind. bind looks up each child by
 * id and either returns a fully populated holder or throws, naming the first id it could not find.
 * Callers read the public fields after inflate or bind, and the class keeps no other state beyond
 * those references.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.renneTo.carlogbook.R;

public final class LayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ComposeView cvBackBtn;

  @NonNull
  public final ComposeView cvMenuBtn;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  private LayoutCommonTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ComposeView cvBackBtn,
      @NonNull ComposeView cvMenuBtn, @NonNull AppCompatTextView tvCenterTitle) {
    this.rootView = rootView;
    // clContainer is the same object as rootView, because bind casts the root itself instead of
    // searching for a child.
    this.clContainer = clContainer;
    this.cvBackBtn = cvBackBtn;
    this.cvMenuBtn = cvMenuBtn;
    this.tvCenterTitle = tvCenterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout root
    // rather than the parent, and the explicit addView attaches it afterwards. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block lets each failed lookup skip the return and fall through to one shared
    // error path.
    missingId: {
      // Uses the root view itself as the container; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cv_back_btn;
      ComposeView cvBackBtn = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cvBackBtn == null) {
        break missingId;
      }

      id = R.id.cv_menu_btn;
      ComposeView cvMenuBtn = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cvMenuBtn == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      AppCompatTextView tvCenterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      return new LayoutCommonTitleBarBinding((ConstraintLayout) rootView, clContainer, cvBackBtn,
          cvMenuBtn, tvCenterTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the common_activity_empty_container layout, whose root FrameLayout is itself the fragment
 * container. It uses plain view binding, with no data binding variables. inflate builds the view
 * and passes it to bind, which null-checks it, casts it and returns a binding in which getRoot()
 * and fragmentContainer are the same object.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;

public final class CommonActivityEmptyContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CommonActivityEmptyContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the returned root is the
    // layout's own FrameLayout and not parent. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_activity_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityEmptyContainerBinding bind(@NonNull View rootView) {
    // Throws with the parameter name as its message instead of letting null be stored in both
    // fields, since casting null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a FrameLayout, or this cast throws ClassCastException. The same object is
    // used for both fields.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new CommonActivityEmptyContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}

/*
 * Binds the activity_container1 layout. Its root FrameLayout also serves as rootContainer, so both
 * fields refer to the same view. inflate never lets the inflater attach the view and adds it to
 * the parent itself when asked. bind rejects null and casts the root.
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

public final class ActivityContainer1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Both arguments are the same view when built by bind.
   */
  private ActivityContainer1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. A true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_container1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainer1Binding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the container. A root that is not a FrameLayout fails here with a
    // ClassCastException.
    FrameLayout rootContainer = (FrameLayout) rootView;

    return new ActivityContainer1Binding((FrameLayout) rootView, rootContainer);
  }
}

/*
 * Wraps the svg amount layout, whose root ConstraintLayout is also its only bound view. inflate
 * builds R.layout.view_svg_amount and calls bind. bind needs no child lookup, so it only rejects a
 * null root and casts it.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;

public final class ViewSvgAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout svgAmountRoot;

  private ViewSvgAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout svgAmountRoot) {
    this.rootView = rootView;
    this.svgAmountRoot = svgAmountRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSvgAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSvgAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_svg_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSvgAmountBinding bind(@NonNull View rootView) {
    // The only failure path besides the cast: a null root throws NullPointerException with message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout svgAmountRoot = (ConstraintLayout) rootView;

    // Both fields receive the same cast root, so svgAmountRoot and getRoot() return one object.
    return new ViewSvgAmountBinding((ConstraintLayout) rootView, svgAmountRoot);
  }
}

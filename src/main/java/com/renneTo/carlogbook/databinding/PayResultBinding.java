/*
 * Binds the layout pay_result, whose RelativeLayout root holds an image view and a text view. Both
 * inflate overloads inflate detached and then pass the root to bind. bind looks up the two
 * children in order and throws, naming the missing id, if either is absent.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.renneTo.carlogbook.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCodeImg;

  @NonNull
  public final AppCompatTextView tvResult;

  private PayResultBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivCodeImg,
      @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.ivCodeImg = ivCodeImg;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; addView then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_code_img;
      // The image is looked up first, so if both views are missing the exception names
      // iv_code_img.
      AppCompatImageView ivCodeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCodeImg == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout root has a
      // different type.
      return new PayResultBinding((RelativeLayout) rootView, ivCodeImg, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_key_image layout: a FrameLayout root with one AppCompatImageView exposed as
 * ivKeyIcon. Both inflate overloads end in bind, which looks the image view up by id, so every
 * returned binding holds a non-null ivKeyIcon.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;

import androidx.viewbinding.ViewBindings;

public final class ItemKeyImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivKeyIcon;

  private ItemKeyImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivKeyIcon) {
    this.rootView = rootView;
    this.ivKeyIcon = ivKeyIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after an unattached inflate; attachToParent set to true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_key_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path; the
    // FrameLayout cast fails if the root has another type.
    missingId: {
      id = R.id.iv_key_icon;
      AppCompatImageView ivKeyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKeyIcon == null) {
        break missingId;
      }

      return new ItemKeyImageBinding((FrameLayout) rootView, ivKeyIcon);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the absent view, in the package:id/iv_key_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

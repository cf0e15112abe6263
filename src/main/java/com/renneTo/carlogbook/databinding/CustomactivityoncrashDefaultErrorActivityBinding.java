/*
 * Binds the default crash-screen layout: a RelativeLayout root with an image and two buttons,
 * exposed as final fields so callers can set images and click listeners without id lookups. Both
 * inflate overloads end in bind. bind checks the three children in a fixed order (image, more-info
 * button, restart button) and throws a NullPointerException naming the first id that is absent.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;
import androidx.viewbinding.ViewBindings;

public final class CustomactivityoncrashDefaultErrorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView customactivityoncrashErrorActivityImage;

  @NonNull
  public final AppCompatButton customactivityoncrashErrorActivityMoreInfoButton;

  @NonNull
  public final AppCompatButton customactivityoncrashErrorActivityRestartButton;

  private CustomactivityoncrashDefaultErrorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView customactivityoncrashErrorActivityImage,
      @NonNull AppCompatButton customactivityoncrashErrorActivityMoreInfoButton,
      @NonNull AppCompatButton customactivityoncrashErrorActivityRestartButton) {
    this.rootView = rootView;
    this.customactivityoncrashErrorActivityImage = customactivityoncrashErrorActivityImage;
    this.customactivityoncrashErrorActivityMoreInfoButton = customactivityoncrashErrorActivityMoreInfoButton;
    this.customactivityoncrashErrorActivityRestartButton = customactivityoncrashErrorActivityRestartButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomactivityoncrashDefaultErrorActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: the root gets no layout params from a parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomactivityoncrashDefaultErrorActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching is done below by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customactivityoncrash_default_error_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomactivityoncrashDefaultErrorActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only when all three
    // views are found does the block return normally.
    missingId: {
      id = R.id.customactivityoncrash_error_activity_image;
      AppCompatImageView customactivityoncrashErrorActivityImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityImage == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_more_info_button;
      AppCompatButton customactivityoncrashErrorActivityMoreInfoButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_restart_button;
      AppCompatButton customactivityoncrashErrorActivityRestartButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityRestartButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException.
      return new CustomactivityoncrashDefaultErrorActivityBinding((RelativeLayout) rootView,
          customactivityoncrashErrorActivityImage, customactivityoncrashErrorActivityMoreInfoButton,
          customactivityoncrashErrorActivityRestartButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the loading-dialog layout, a RelativeLayout holding a progress bar and a text view, as
 * typed fields. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each required child by id and either returns an instance holding them or throws,
 * naming the first child it could not find.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;
import androidx.viewbinding.ViewBindings;

public final class CommonDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogLoadingProgressbar;

  @NonNull
  public final AppCompatTextView dialogLoadingText;

  private CommonDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogLoadingProgressbar, @NonNull AppCompatTextView dialogLoadingText) {
    this.rootView = rootView;
    this.dialogLoadingProgressbar = dialogLoadingProgressbar;
    this.dialogLoadingText = dialogLoadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets parent supply layout params for the root,
    // yet keeps inflate returning the layout's own root, which bind expects. A true attachToParent
    // then adds the root by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.common_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.dialog_loading_progressbar;
      ProgressBar dialogLoadingProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.dialog_loading_text;
      AppCompatTextView dialogLoadingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new CommonDialogLoadingBinding((RelativeLayout) rootView, dialogLoadingProgressbar,
          dialogLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a simple custom dialog layout: a LinearLayout with a title, a message, an editable input
 * and two text views used as cancel and OK buttons. inflate creates the tree and hands its root to
 * bind, which looks up the five children in the order cancel, OK, input, message, title and throws
 * on the first one not found. Callers then reach the views through the final fields and the root
 * through getRoot.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;
import androidx.viewbinding.ViewBindings;

public final class DialogCustom1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private DialogCustom1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etInput = etInput;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false keeps the layout's own root as the return
    // value. addView below then attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustom1Binding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // If, say, etInput and tvTitle are both absent, the break fires at et_input first and the
    // message names that id, never tv_title.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The cast assumes the view with id et_input is an AppCompatEditText; a different widget
      // type under that id throws ClassCastException.
      AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustom1Binding((LinearLayout) rootView, btnCancel, btnOk, etInput, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, a missing title view gives "Missing
    // required view with ID: com.renneTo.carlogbook:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

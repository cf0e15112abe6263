/*
 * Wraps the dialog_remark layout: a LinearLayout root with AppCompatTextView fields btnCancel,
 * btnOk and dialogTitle, a LinearLayoutCompat buttonLayout and an AppCompatEditText editRemark.
 * Inflation goes through the two inflate methods into bind, which resolves all five children by id
 * in a fixed order and only then calls the private constructor. If any lookup returns null, the
 * remaining lookups are skipped and a NullPointerException names the first missing id. So every
 * field of a returned binding is non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.renneTo.carlogbook.R;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatEditText editRemark;

  private DialogRemarkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnOk, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatEditText editRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.dialogTitle = dialogTitle;
    this.editRemark = editRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only shapes layout params, and
    // attachToParent true triggers addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run btn_cancel, btn_ok, button_layout, dialog_title, edit_remark. If both
    // button_layout and edit_remark were absent, the message would name button_layout, because the
    // block exits at the first null with id still set to that lookup.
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

      id = R.id.button_layout;
      // Each child is cast to its expected widget type. A view that has the right id but a
      // different class throws ClassCastException here rather than the missing-view error.
      LinearLayoutCompat buttonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      AppCompatEditText editRemark = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DialogRemarkBinding((LinearLayout) rootView, btnCancel, btnOk, buttonLayout,
          dialogTitle, editRemark);
    }
    // The resource name of the last id tried, the failing one, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

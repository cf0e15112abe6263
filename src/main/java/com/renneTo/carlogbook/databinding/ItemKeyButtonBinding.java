/*
 * Wraps the item_key_button layout, whose root view is itself an AppCompatTextView, so getRoot and
 * textKey always return the same object. Both inflate overloads end in bind, which casts the root
 * instead of searching for a child.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;

public final class ItemKeyButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textKey;

  private ItemKeyButtonBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textKey) {
    this.rootView = rootView;
    this.textKey = textKey;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so a true attachToParent with a null parent
    // fails inside addView.
    View root = inflater.inflate(R.layout.item_key_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException that names the parameter, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the root is cast directly and throws ClassCastException if the
    // layout root is some other view type.
    AppCompatTextView textKey = (AppCompatTextView) rootView;

    return new ItemKeyButtonBinding((AppCompatTextView) rootView, textKey);
  }
}

/*
 * Wraps the dialog_progress layout: a LinearLayout root and one TextView exposed as
 * tvProgressMessage. The inflate methods inflate the layout and pass its root to bind. bind looks
 * the TextView up by id and builds the binding, or throws a NullPointerException naming the
 * missing id. Because the root is cast, a different root type fails with ClassCastException
 * instead.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.renneTo.carlogbook.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgressMessage;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so a parent only supplies layout params; a requested attach goes through
    // addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id holds the id being looked up, so after the break the message names tv_progress_message.
    missingId: {
      id = R.id.tv_progress_message;
      TextView tvProgressMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, tvProgressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

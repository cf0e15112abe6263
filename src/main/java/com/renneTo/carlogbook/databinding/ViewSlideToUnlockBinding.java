/*
 * Binds the seven views of the slide-to-unlock layout: the hint text, left and right lines,
 * slider, start circle, target and text container. inflate builds R.layout.view_slide_to_unlock
 * and hands its root to bind, which looks up each child in turn. bind returns a binding only when
 * every view is found; otherwise it throws with the resource name of the first missing id.
 */
package com.renneTo.carlogbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renneTo.carlogbook.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSlideToUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * The lines, slider, start circle and target are typed as plain View, so the binding works
   * whatever concrete view class the layout uses for them.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final View slider;

  @NonNull
  public final View startCircle;

  @NonNull
  public final View target;

  @NonNull
  public final LinearLayout textContainer;

  private ViewSlideToUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hintText, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull View slider, @NonNull View startCircle, @NonNull View target,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.slider = slider;
    this.startCircle = startCircle;
    this.target = target;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_slide_to_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideToUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from hintText to textContainer, and id is set before each one.
    // If slider is absent, hintText, leftLine and rightLine are resolved first and id is left at
    // R.id.slider.
    missingId: {
      id = R.id.hintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.startCircle;
      View startCircle = ViewBindings.findChildViewById(rootView, id);
      if (startCircle == null) {
        break missingId;
      }

      id = R.id.target;
      View target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.textContainer;
      // textContainer is cast to LinearLayout, so a view of another type under this id throws
      // ClassCastException.
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Built only after all seven lookups return non-null.
      return new ViewSlideToUnlockBinding((ConstraintLayout) rootView, hintText, leftLine,
          rightLine, slider, startCircle, target, textContainer);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

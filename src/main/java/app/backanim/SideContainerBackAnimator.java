/*
 * Gives a side container scale and slide feedback during a back gesture. updateBackProgress
 * shrinks the height and grows or shrinks the width about the anchored edge, and counter-scales
 * each child. startBackAnimation slides the view off past that edge, and cancelBackAnimation
 * animates the scale back to 1. The view, interpolator and timing values come from
 * BackAnimatorBase, and each call works out the anchored edge from gravity and layout direction.
 */
package app.backanim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

import app.interpolation.BackEaseInterpolator;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;

public final class SideContainerBackAnimator extends BackAnimatorBase {
  /**
   * Maximum pixel offsets at full progress, read once from Material dimensions; updateBackProgress
   * divides them by the current size to get scale deltas.
   */
  public final float maxScaleXShrinkDistance;
  public final float maxScaleXGrowDistance;
  public final float maxScaleYDistance;

  public SideContainerBackAnimator(View view) {
    super(view);
    Resources resources = view.getResources();
    this.maxScaleXShrinkDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
    this.maxScaleXGrowDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
    this.maxScaleYDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
  }

  public final void updateBackProgress(float progress, int gravity, boolean isPrimaryButton) {
    float scale = interpolator.getInterpolation(progress);
    // Absolute gravity turns START or END into LEFT or RIGHT for the current layout direction
    // before the LEFT bits are tested.
    boolean pivotLeft = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT)
        == Gravity.LEFT;
    boolean sameSideScale = isPrimaryButton == pivotLeft;

    int width = view.getWidth();
    int height = view.getHeight();
    // Before layout the size is 0, and the divisions below would give infinite factors, so the
    // call leaves the view untouched.
    if (width <= 0 || height <= 0) {
      return;
    }
    // Example: width 400 with a 24px grow and 8px shrink distance gives factors 0.06 and 0.02, so
    // at interpolated 0.5 scaleX is 1.03 when growing or 0.99 when shrinking.
    float scaleFactorXShrink = maxScaleXShrinkDistance / width;
    float scaleFactorXGrow = maxScaleXGrowDistance / width;
    float scaleFactorY = maxScaleYDistance / height;

    // Scaling about the anchored edge keeps that edge fixed while the far edge moves.
    view.setPivotX(pivotLeft ? 0 : width);

    // Grows towards the swipe edge on the same side, shrinks otherwise
    float scaleXDistance =
        AnimationUtils.lerp(0, sameSideScale ? scaleFactorXGrow : -scaleFactorXShrink, scale);
    float scaleX = 1 + scaleXDistance;
    float scaleY = 1 - AnimationUtils.lerp(0, scaleFactorY, scale);
    // Stops a NaN progress or interpolator result from reaching the view.
    if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
      return;
    }
    view.setScaleX(scaleX);
    view.setScaleY(scaleY);
    if (view instanceof ViewGroup group) {
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        // In child coordinates, width - getRight() + getWidth() equals width - getLeft(), which is
        // the parent's right edge; -getLeft() is its left edge and -getTop() its top.
        child.setPivotX(pivotLeft ? width - child.getRight() + child.getWidth() : -child.getLeft());
        child.setPivotY(-child.getTop());
        float childScaleX = sameSideScale ? 1 - scaleXDistance : 1;
        // On screen the child ends up scaled by scaleX × childScaleX on both axes, so it keeps its
        // aspect ratio. Example: scaleX 1.03, scaleY 0.98 and childScaleX 0.97 give childScaleY ≈
        // 1.0195, and both axes land near 0.999. The zero check avoids dividing by zero.
        float childScaleY = scaleY != 0 ? scaleX / scaleY * childScaleX : 1;
        if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
          continue;
        }
        child.setScaleX(childScaleX);
        child.setScaleY(childScaleY);
      }
    }
  }

  /**
   * Slides the view out through its anchored edge by its on-screen width plus the margin on that
   * side. Example: width 400 at scaleX 0.98 with a 16px margin gives 408, so a left-anchored view
   * animates translationX to -408. Duration is lerped from maxDuration at backEvent.c 0 to
   * minDuration at 1.
   */
  public final void startBackAnimation(BackEventCompat backEvent,
                                 int gravity, Animator.AnimatorListener customListener, ValueAnimator.AnimatorUpdateListener updateListener) {
    boolean isPrimaryButton = backEvent.d == 0;
    boolean pivotLeft =
        (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;
    float scaleWidth = view.getWidth() * view.getScaleX();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // Layout params without margins contribute 0.
    int margin =
        layoutParams instanceof ViewGroup.MarginLayoutParams
            ? pivotLeft
            ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin
            : ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin
            : 0;
    float translationX = scaleWidth + margin;
    // Slide the container horizontally off screen
    ValueAnimator positionAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
        pivotLeft ? -translationX : translationX);
    if (updateListener != null) {
      positionAnimator.addUpdateListener(updateListener);
    }
    positionAnimator.setInterpolator(new BackEaseInterpolator(1));
    positionAnimator.setDuration(AnimationUtils.lerp(maxDuration, minDuration, backEvent.c));
    // Added before customListener, so it is notified first on each event.
    positionAnimator.addListener(new SideContainerActionCallback(this, isPrimaryButton, gravity));
    if (customListener != null) {
      positionAnimator.addListener(customListener);
    }
    positionAnimator.start();
  }

  /**
   * Does nothing when the base class holds no back event.
   */
  public final void cancelBackAnimation() {
    if (getBackEvent() == null) {
      return;
    }

    // Restore the container and the children's vertical scale
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));
    if (view instanceof ViewGroup group) {
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        set.playTogether(
            ObjectAnimator.ofFloat(child, View.SCALE_Y, 1));
      }
    }
    set.setDuration(duration);
    set.start();
  }
}

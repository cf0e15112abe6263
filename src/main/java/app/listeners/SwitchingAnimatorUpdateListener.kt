/*
 * Dispatches each animation frame to one of thirteen actions chosen by the integer id fixed at
 * construction, casting target to the type that branch expects, so a mismatched id and target
 * throws a ClassCastException on the first frame. Most branches read the animator's current
 * animated value and push it into a view, drawable or layout, then request a redraw. That value is
 * a Float in most branches, an Int for id 8 and a FloatArray for the default branch.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageButton

import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.slider.BaseSlider
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.progress.InterpolatingState
import app.picker.WheelPickerView
import app.container.ContainerHolder
import app.container.InnerHolder
import app.drawable.ProgressDrawable
import app.tooltip.SliderThumbDrawable
import app.overlay.FadeBadgeState

/** Animator update listener whose action and target object are selected by [id]. */
class SwitchingAnimatorUpdateListener(@JvmField val target: Any, @JvmField val id: Int) : ValueAnimator.AnimatorUpdateListener {

  /**
   * Fixes id to 11, so every frame invalidates the parent of the holder's content view.
   */
  constructor(holder: ContainerHolder, view: View) : this(holder, 11)

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (id) {
      0 -> {
        DrawerLayoutUtils.a(target as DrawerLayout, animation)
        return
      }
      1 -> {
        (target as View).setTranslationX((1F - animation.animatedFraction) * -30F)
        return
      }
      2 -> {
        val state = target as InterpolatingState
        // Reads the fraction from the animator held in the state rather than from the animation
        // argument, then maps it through the state's interpolator.
        state.indicator.fraction = state.interpolator.getInterpolation(state.animator.getAnimatedFraction())
        return
      }
      3 -> {
        val slider = target as BaseSlider<*, *, *>
        for (thumb in slider.l as ArrayList<SliderThumbDrawable>) {
          thumb.revealFractionX = (animation.animatedValue as Float)
          thumb.revealFractionY = (animation.animatedValue as Float)
          // Label opacity stays 0 until the value passes 0.19, then rises linearly to 1 at 1.0;
          // for example 0.595 gives (0.595 - 0.19) / 0.81 = 0.5.
          thumb.labelOpacity = AnimationUtils.lerp(0F, 1F, 0.19F, 1F, (animation.animatedValue as Float))
          thumb.invalidateSelf()
        }
        // The slider is redrawn once, after all thumbs are updated.
        slider.postInvalidateOnAnimation()
        return
      }
      4 -> {
        (target as ImageButton).setAlpha((animation.animatedValue as Float))
        return
      }
      5 -> {
        val drawable = target as ProgressDrawable
        var newValue = (animation.animatedValue as Float)
        // Skips the invalidate when the value has not changed, avoiding a redundant redraw.
        if (drawable.progress != newValue) {
          drawable.progress = newValue
          drawable.invalidateSelf()
        }
        return
      }
      6 -> {
        (target as com.google.android.material.internal.f_2).a((animation.animatedValue as Float))
        return
      }
      7 -> {
        val searchState = target as com.google.android.material.search.e_2
        searchState.j.setAlpha((animation.animatedValue as Float))
        // Cross-fade: as one alpha rises from 0 to 1, the text view's alpha falls by the same
        // amount.
        searchState.p.getTextView().setAlpha(1 - (animation.animatedValue as Float))
        return
      }
      8 -> {
        (target as SmartRefreshLayout).F0.E(animation.animatedValue as Int, false)
        return
      }
      9 -> {
        val state = target as FadeBadgeState
        // The fraction is scaled to the 0–255 alpha range and truncated, so 0.5 gives 127; the raw
        // fraction is stored separately.
        state.fadeTarget.setAlpha((255 * (animation.animatedValue as Float)).toInt())
        state.fadeFraction = (animation.animatedValue as Float)
        return
      }
      10 -> {
        with(target as WheelPickerView) {
          // Sets the wheel position from the animated value, then redraws.
          position = animation.animatedValue as Float
          invalidate()
        }
        return
      }
      11 -> {
        (((target as ContainerHolder).inner as InnerHolder).contentView.parent as View).invalidate()
        return
      }
      else -> {
        // Runs for every id outside 0–11, passing the layout's current bounds together with the
        // FloatArray value.
        val layout = target as ClippableRoundedCornerLayout
        layout.a(
            layout.left, layout.top,
            layout.right, layout.bottom,
            (animation.animatedValue as FloatArray))
        return
      }
    }
  }
}

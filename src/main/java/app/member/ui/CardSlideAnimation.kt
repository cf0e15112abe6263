package app.member.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import metrics.ScaleUtils

// Steps the rotation state one frame at a time, then snaps the shared rotation to 0 and animates it to 84 and 180.
suspend fun cardSlideAnimation(
    sharedRotation: Animatable<Float, AnimationVector1D>,
    durationScale: Float,
    shouldAnimate: MutableState<Boolean>,
    isStepping: MutableState<Boolean>,
    steppedRotation: MutableFloatState
) {
    // When animation is off, neither state is changed.
    if (!shouldAnimate.value) return
    isStepping.value = true
    steppedRotation.floatValue = 84f
    // Each frame wait keeps a stepped value on screen for at least one frame: 84, 120, 136, 160,
    // 180 over five frames.
    withFrameNanos { }
    steppedRotation.floatValue = 120f
    withFrameNanos { }
    steppedRotation.floatValue = 136f
    withFrameNanos { }
    steppedRotation.floatValue = 160f
    withFrameNanos { }
    steppedRotation.floatValue = 180f
    withFrameNanos { }
    isStepping.value = false
    sharedRotation.snapTo(0f)
    withFrameNanos { }
    // Base durations of 160 and 780 are passed through ScaleUtils.scaleDimension with
    // durationScale.
    sharedRotation.animateTo(84f, tween(ScaleUtils.scaleDimension(durationScale, 160), 0, FastOutSlowInEasing))
    sharedRotation.animateTo(180f, tween(ScaleUtils.scaleDimension(durationScale, 780), 0, CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)))
}

package app.member.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.withFrameNanos
import diagnostic.DiagnosticFormatter
import metrics.ScaleUtils
import app.geo.d_2
import app.geo.u_2

// Steps the rotation state one frame at a time, then snaps the shared rotation to 0 and animates it to 84 and 180.
suspend fun cardSlideAnimation(
    sharedRotation: d_2,
    durationScale: Float,
    shouldAnimate: e2_2<Boolean>,
    isStepping: e2_2<Boolean>,
    steppedRotation: b2_2
) {
    // When animation is off, neither state is changed.
    if (!shouldAnimate.value) return
    isStepping.value = true
    steppedRotation as l2_2
    steppedRotation.l(84f)
    // Each frame wait keeps a stepped value on screen for at least one frame: 84, 120, 136, 160,
    // 180 over five frames.
    withFrameNanos(DiagnosticFormatter(14))
    steppedRotation.l(120f)
    withFrameNanos(DiagnosticFormatter(14))
    steppedRotation.l(136f)
    withFrameNanos(DiagnosticFormatter(14))
    steppedRotation.l(160f)
    withFrameNanos(DiagnosticFormatter(14))
    steppedRotation.l(180f)
    withFrameNanos(DiagnosticFormatter(14))
    isStepping.value = false
    sharedRotation.f(0f)
    withFrameNanos(DiagnosticFormatter(14))
    // Base durations of 160 and 780 are passed through ScaleUtils.scaleDuration with
    // durationScale.
    sharedRotation.c(84f, tween(ScaleUtils.scaleDuration(durationScale, 160), 0, FastOutSlowInEasing))
    sharedRotation.c(180f, tween(ScaleUtils.scaleDuration(durationScale, 780), 0, u_2(0.25f, 0.1f, 0.25f, 1.0f)))
}

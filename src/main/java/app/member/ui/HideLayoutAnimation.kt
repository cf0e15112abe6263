/*
 * Scales the 500 ms reverse rotation by durationScale. The container is cleared and set to GONE
 * only after animateTo returns, so a cancelled animation leaves it visible.
 */
package app.member.ui

import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import metrics.ScaleUtils

// Animates the shared rotation back to 0, then clears and hides the container.
suspend fun hideLayoutAnimation(
    sharedRotation: Animatable<Float, AnimationVector1D>,
    durationScale: Float,
    container: FrameLayout
) {
    sharedRotation.animateTo(0f, tween(ScaleUtils.scaleDimension(durationScale, 500), 0, FastOutSlowInEasing))
    container.removeAllViews()
    container.visibility = View.GONE
}

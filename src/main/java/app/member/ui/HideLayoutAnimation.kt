package app.member.ui

import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import app.db.write.LazyProvider
import metrics.ScaleUtils
import app.geo.d_2

// Animates the shared rotation back to 0, then clears and hides the container.
suspend fun hideLayoutAnimation(
    sharedRotation: d_2,
    durationScale: Float,
    container: FrameLayout,
    onRestoreCompactCard: LazyProvider
) {
    sharedRotation.c(0f, tween(ScaleUtils.scaleDuration(durationScale, 500), 0, FastOutSlowInEasing))
    // The views are cleared only after the rotation call, with a base duration of 500, returns.
    container.removeAllViews()
    container.visibility = View.GONE
}

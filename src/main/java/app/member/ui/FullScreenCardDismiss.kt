package app.member.ui

import android.widget.FrameLayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FullScreenCardDismiss(
    val scope: CoroutineScope,
    val animState: Animatable<Float, AnimationVector1D>,
    val speed: Float,
    val container: FrameLayout,
) : () -> Unit {

    /**
     * Each call launches the hide animation as a new coroutine in scope.
     */
    override fun invoke() {
        scope.launch { hideLayoutAnimation(animState, speed, container) }
    }
}

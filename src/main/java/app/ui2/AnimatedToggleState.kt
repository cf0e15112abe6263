/*
 * Pairs an active flag with a float progress that starts at 0. reset animates progress back to 0
 * before clearing the flag. If the animation is cancelled, the flag stays true.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatedToggleState(active: Boolean) {
    val isActive: MutableState<Boolean> = mutableStateOf(active)
    val progress: Animatable<Float, AnimationVector1D> = Animatable(0f)

    suspend fun reset() {
        progress.animateTo(0f)
        isActive.value = false
    }

    suspend fun animateProgressTo(target: Float) {
        progress.animateTo(target)
    }
}

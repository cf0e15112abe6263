/*
 * Handles the end of a slide drag. It launches a coroutine that either locks the slider open or
 * springs it back, depending on whether progress has reached threshold. On success it sets the
 * active flag, animates progress to the dragged distance and calls onUnlock.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SlideDragEndLambda(
    private val offset: Float,
    private val scope: CoroutineScope,
    private val offsetState: MutableFloatState,
    private val slideState: AnimatedToggleState,
    private val threshold: Float,
    private val onUnlock: () -> Unit
) {
    fun run() {
        // The distance is read before launching, so it holds the value at drag end; for example,
        // 250 minus an offset of 50 gives 200, and a negative result becomes 0.
        val distance = (offsetState.floatValue - offset).coerceAtLeast(0f)
        scope.launch {
            if (slideState.progress.value >= threshold) {
                slideState.isActive.value = true
                slideState.progress.animateTo(distance)
                onUnlock()
            } else {
                slideState.progress.animateTo(0f)
            }
        }
    }
}

/*
 * Runs one of two suspend actions, selected by kind. Kind 0 moves an AnimatedToggleState's
 * progress by delta, clamped to zero through maxValue, and jumps there without animating. Any
 * other kind casts target to a4_2 and passes its D with delta and maxValue packed into one Long to
 * the scroll helper. A target that doesn't match kind throws ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.gestures.`_access$semanticsScrollBy_d_4ec7I`

import y.a4_2

class AnimatedOffsetLambda(
    private val kind: Int,
    private val target: Any,
    private val delta: Float,
    private val maxValue: Float
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val state = target as AnimatedToggleState
                val collapsed = state.progress
                // For example, a value of 50 with delta 30 and maxValue 60 gives 60, and a value
                // of 10 with delta -20 gives 0.
                val nextValue = (collapsed.value + delta).coerceIn(0f, maxValue)
                collapsed.snapTo(nextValue)
            }
            else -> {
                val node = target as a4_2
                val collapsed = node.D
                // Both floats packed into one Offset value: first in the high 32 bits, second in the low 32 bits
                val scrollAmount = (delta.toRawBits().toLong() shl 32) or (maxValue.toRawBits().toLong() and 0xFFFFFFFFL)
                `_access$semanticsScrollBy_d_4ec7I`(collapsed, scrollAmount)
            }
        }
    }
}

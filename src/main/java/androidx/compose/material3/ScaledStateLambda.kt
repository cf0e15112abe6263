/*
 * One-argument lambda object whose behavior is picked by variant: setting up a graphics layer,
 * scaling a Size into a MutableState, advancing an AnimatableLambda from a frame time, or
 * rebuilding keylines with a reduced size. The single Float and the target object are captured at
 * construction, and the two constructors differ only in parameter order.
 */
package androidx.compose.material3

import animation.AnimatableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import keylines.KeylineBuilder
import keylines.KeylineBuilderImpl
import keylines.KeylineCollection
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToLong

@Suppress("UNCHECKED_CAST")
class ScaledStateLambda : Lambda<Any?>, Function1<Any?, Any?> {
    val variant: Int
    val value: Float
    val target: Any?

    constructor(value: Float, target: Any?, variant: Int) : super(1) {
        this.variant = variant
        this.value = value
        this.target = target
    }

    constructor(target: Any?, value: Float, variant: Int) : super(1) {
        this.variant = variant
        this.target = target
        this.value = value
    }

    override fun invoke(p1: Any?): Any {
        return when (variant) {
            // value is the shadow elevation and target the Shape, with clipping always on.
            0 -> {
                val updater = p1 as GraphicsLayerScope
                updater.shadowElevation = value
                updater.shape = target as Shape
                updater.clip = true
                Unit
            }
            1 -> {
                val size = p1 as Size
                val newSize = size.width * value
                val newHeight = size.height * value
                val targetState = target as MutableState<Size>

                // Example: 100 x 40 scaled by 1.5 stores 150 x 60; a state already holding that
                // size is not written.
                if (targetState.value.width != newSize || targetState.value.height != newHeight) {
                    targetState.value = Size(newSize, newHeight)
                }
                Unit
            }
            2 -> {
                val target = (p1 as Number).toLong()
                val fling = this.target as AnimatableLambda
                val state = fling.startTimeNanos

                if (!fling.isFinished()) {
                    // Long.MIN_VALUE marks that no start time is recorded yet, so the first frame
                    // becomes the start and the parent is flagged as running.
                    if (state.longValue == Long.MIN_VALUE) {
                        state.longValue = target
                        fling.parent.runningState.value = true
                    }

                    var convertedValue = target - state.longValue
                    if (value != 0f) {
                        // Example: start 1,000,000, frame 3,000,000 and value 2 give 2,000,000
                        // elapsed and a play time of 1,000,000; a value of 0 keeps the raw elapsed
                        // time.
                        convertedValue = (convertedValue.toDouble() / value.toDouble()).roundToLong()
                    }

                    if (fling.pendingTarget == null) {
                        // A pending target leaves playTimeNanos unchanged here, while
                        // updatePlayTime still runs.
                        fling.playTimeNanos.longValue = convertedValue
                    }

                    fling.updatePlayTime(convertedValue, value == 0f)
                }
                Unit
            }
            else -> {
                val scope = p1 as KeylineBuilder
                val keylines = target as KeylineCollection
                val count = keylines.size
                for (index in 0 until count) {
                    val keyline = keylines[index]
                    // Example: a keyline of size 120 with value -20 or 20 becomes 100 and keeps
                    // its anchor flag.
                    val newAnchor = keyline.size - abs(value)
                    val isAnchor = keyline.isAnchor
                    (scope as KeylineBuilderImpl).addKeyline(isAnchor, newAnchor)
                }
                Unit
            }
        }
    }
}

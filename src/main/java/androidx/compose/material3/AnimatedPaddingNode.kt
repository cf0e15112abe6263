/*
 * Sizes and positions a child to match the selected entry of a list of item positions, animating
 * between successive values. Each measure reads the list from itemsState and takes the size
 * (reverseSize when reverse is set) and the offset of the entry at selectedIndex. Once a target
 * has been recorded, it launches an AnimateDpLambda coroutine on the node's coroutineScope
 * whenever the animatable's target differs. The child is measured at the resulting width and
 * placed at the resulting offset, and itemsState must be assigned before the first measure.
 */
package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class AnimatedPaddingNode : Modifier.Node(), LayoutModifierNode {
    var itemsState: State<List<ItemPosition>>? = null
    var selectedIndex = 0
    var reverse = false
    var offsetAnimatable: Animatable<Dp, AnimationVector1D>? = null
    var sizeAnimatable: Animatable<Dp, AnimationVector1D>? = null

    /**
     * Null until the first measure, which records the raw values here without animating; the
     * animatables are created on a later measure and start from these recorded values.
     */
    var offsetTarget: Dp? = null
    var sizeTarget: Dp? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val items = itemsState!!.value
        if (items.isEmpty()) {
            // An empty list gives a zero-size layout and leaves selectedIndex unread.
            return layout(0, 0, placementBlock = IndicatorLayoutLambdas.emptyPlacement)
        }

        var currentSize = if (reverse) items[selectedIndex].reverseSize else items[selectedIndex].size
        sizeTarget?.let { target ->
            val anim = sizeAnimatable ?: Animatable(
                initialValue = target,
                typeConverter = Dp.VectorConverter,
            ).also { sizeAnimatable = it }

            // A coroutine is launched only when the new value differs from the animatable's
            // current targetValue; an equal value launches nothing.
            if (currentSize != anim.targetValue) {
                coroutineScope.launch(
                    block = AnimateDpLambda(anim, currentSize, null, 0) as suspend CoroutineScope.() -> Unit,
                )
            }
        } ?: run {
            sizeTarget = currentSize
        }

        var currentOffset = items[selectedIndex].offset
        offsetTarget?.let { target ->
            val anim = offsetAnimatable ?: Animatable(
                initialValue = target,
                typeConverter = Dp.VectorConverter,
            ).also { offsetAnimatable = it }

            if (currentOffset != anim.targetValue) {
                coroutineScope.launch(
                    block = AnimateDpLambda(anim, currentOffset, null, 1) as suspend CoroutineScope.() -> Unit,
                )
            }
        } ?: run {
            offsetTarget = currentOffset
        }

        offsetAnimatable?.let { currentOffset = it.value }
        sizeAnimatable?.let { currentSize = it.value }

        // Only minWidth and maxWidth are replaced, so the child's width is fixed at the size while
        // its height keeps the incoming bounds.
        val placeable = measurable.measure(
            constraints.copy(
                currentSize.roundToPx(),
                currentSize.roundToPx(),
            ),
        )

        return layout(
            placeable.width,
            placeable.height,
            placementBlock = OffsetPlacementLambda(placeable, this, currentOffset, 0),
        )
    }
}

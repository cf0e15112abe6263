/*
 * Measures children for a row, either at their own widths when the width is unbounded or as equal
 * slots across a bounded width with a shared horizontal padding. In the bounded case it first
 * finds the row height from each child's maximum intrinsic height at the slot content width. It
 * then measures every child at an exact width and that height, shrinking the padding for children
 * whose intrinsic width exceeds the slot content width. The layout takes the full maximum width
 * and hands the padding and the measured placeables to CenteredPlacementLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.createConstraints
import androidx.compose.ui.unit.throwIllegalArgumentException
import com.caverock.androidsvg.SvgMath
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtMost

class CenteredRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // bestHeight holds the maximum width and optimalWidth the minimum height; they end up as
        // the layout's width and height.
        val bestHeight = constraints.maxWidth
        var optimalWidth = constraints.minHeight

        if (list.size < 1) {
            return layout(
                bestHeight,
                optimalWidth,
                placementBlock = NavigationBarLayoutLambdas.emptyPlacement,
            )
        } else {
            // Held in a Ref so the placement lambda gets the padding after every per-child
            // reduction below.
            val horizontalPadding = Ref.IntRef()
            val placeables: ArrayList<Placeable>
            if (!constraints.hasBoundedWidth) {
                placeables = ArrayList(list.size)
                val count = list.size
                var index = 0
                while (index < count) {
                    val measurable = list[index]
                    if (optimalWidth < 0) {
                        throwIllegalArgumentException("height must be >= 0")
                    }
                    index = SvgMath.measureAndAdd(
                        measurable,
                        constraints.constrain(
                            createConstraints(0, Int.MAX_VALUE, optimalWidth, optimalWidth)
                        ),
                        placeables,
                        index,
                        1,
                    )
                }
            } else {
                // Example: width 400, 4 children and a padding of 20 give a slot of 100 and a
                // content width of (400 - 40) / 4 = 90.
                val elementWidth = bestHeight / list.size
                val elementContentWidth = (bestHeight - calculateCenteredContentHorizontalPadding(list.size, bestHeight)
                    .also { horizontalPadding.element = it } * 2) / list.size

                val itemCount = list.size
                for (itemIndex in 0 until itemCount) {
                    val itemHeight = list[itemIndex].maxIntrinsicHeight(elementContentWidth)
                    if (optimalWidth < itemHeight) {
                        // The height grows to the tallest child but never past maxHeight, and it
                        // never drops below minHeight.
                        optimalWidth = itemHeight.coerceAtMost(constraints.maxHeight)
                    }
                }

                placeables = ArrayList(list.size)
                val count = list.size
                var index = 0
                while (index < count) {
                    val measurable = list[index]
                    // The intrinsic width is queried at the minimum height, not at the row height
                    // found above.
                    val intrinsicWidth = measurable.maxIntrinsicWidth(constraints.minHeight)
                    val itemWidth: Int
                    // Items wider than their share take the extra width out of the centering padding.
                    if (elementContentWidth < intrinsicWidth) {
                        itemWidth = intrinsicWidth.coerceAtMost(elementWidth)
                        // Example: content width 90, intrinsic width 96 and slot 100 give an item
                        // width of 96 and take 3 off the padding; reductions add up over all such
                        // children.
                        horizontalPadding.element -= (itemWidth - elementContentWidth) / 2
                    } else {
                        itemWidth = elementContentWidth
                    }
                    if (!(itemWidth >= 0 && optimalWidth >= 0)) {
                        throwIllegalArgumentException("width and height must be >= 0")
                    }
                    index = SvgMath.measureAndAdd(
                        measurable,
                        constraints.constrain(
                            createConstraints(
                                itemWidth,
                                itemWidth,
                                optimalWidth,
                                optimalWidth
                            ),
                        ),
                        placeables,
                        index,
                        1,
                    )
                }
            }
            return layout(
                bestHeight,
                optimalWidth,
                placementBlock = CenteredPlacementLambda(
                    horizontalPadding,
                    placeables,
                ),
            )
        }
    }
}

/*
 * Shows a tappable membership card that tilts back around its top edge and fades as the caller's
 * rotation grows, and tells the host where the card sits on screen. Each layout pass stores the
 * card's window y-coordinate in state. An effect passes that value to onRequestExpand once after
 * isExpanded becomes true, and a flag stops it from reporting again until isExpanded goes false.
 * Taps on the card or on its compact content also call onRequestExpand with the same stored
 * y-coordinate.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.renneTo.carlogbook.bussiness.main.view.customview.CommonNeumorphicBox

@Composable
fun LifeMemberCardSwitcher(
    title: String?,
    subtitle: String?,
    detail: String?,
    rotation: Float,
    isExpanded: Boolean = false,
    onRequestExpand: (Float) -> Unit,
) {
    val density = LocalDensity.current.density
    val cardTopPx = remember { mutableFloatStateOf(0f) }
    // Survives recomposition and is set on the first report, so later position updates while
    // expanded are not sent again.
    val hasReported = remember { mutableStateOf(false) }

    // Report the card's vertical position to the host once per expansion
    LaunchedEffect(isExpanded, cardTopPx.floatValue) {
        if (isExpanded && !hasReported.value) {
            hasReported.value = true
            onRequestExpand(cardTopPx.floatValue)
        } else if (!isExpanded) {
            hasReported.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            modifier = Modifier
                // Card tilts around its top edge and fades out as the rotation grows
                .graphicsLayer {
                    rotationX = rotation
                    // cameraDistance is in pixels, so scaling it by density keeps the tilt's
                    // perspective similar across screen densities.
                    cameraDistance = 16 * density
                    transformOrigin = TransformOrigin(0.5f, 0f)
                    // Rotation 45 gives alpha 0.5; 90 or more gives 0; negative rotation is
                    // clamped to 1.
                    alpha = (1f - rotation / 90f).coerceIn(0f, 1f)
                }
                .onGloballyPositioned { layoutCoordinates ->
                    cardTopPx.floatValue = layoutCoordinates.positionInWindow().y
                }
        ) {
            CommonNeumorphicBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                shape = RoundedCornerShape(16.dp),
                onClick = {
                    onRequestExpand(cardTopPx.floatValue)
                }
            ) {
                // The fourth argument reports the stored y-coordinate, the same as tapping the
                // surrounding box.
                LifeMemberCardCompact(
                    title,
                    subtitle,
                    detail,
                    {
                        onRequestExpand(cardTopPx.floatValue)
                    },
                    {}
                )
            }
        }
    }
}

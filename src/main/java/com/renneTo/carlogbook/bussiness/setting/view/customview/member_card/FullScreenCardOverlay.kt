/*
 * Shows a full-screen overlay of the life-member card that tilts, scales and fades in step with a
 * ProgressCurve obtained from rememberCardAnimationState(pullDistance). FullScreenCardOverlay uses
 * the mode and pullDistance to decide whether the dimming scrim is drawn, whether taps collapse
 * the overlay, and how the card number is scrambled. LifeMemberCardExpandedBody then stacks the
 * card content, the shell and a shaded depth layer, each with its own alpha taken from the same
 * curve. The whole tree fades with dismissProgress, and onFirstPositioned fires once, the first
 * time the card is laid out.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import android.content.res.Resources

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.db.write.ProgressCurve

import com.renneTo.carlogbook.bussiness.setting.enums.CardOverlayMode
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.extension.convertToCustomFormatFlexible

/**
 * These two footnote lines are always passed to LifeMemberCardExpandedContent together with the
 * number and the start time.
 */
private val lifeMemberDescriptionLineOne =
    "*铭牌号仅对终身会员生成，且具唯一性。"

private val lifeMemberDescriptionLineTwo =
    "*终身有效，指在产品生命周期内，提供免费的更新服务，以及新功能的直接使用权限，无需额外付费。"

@Composable
fun FullScreenCardOverlay(
    userInfo: UserInfoDto,
    topPosition: Float,
    pullDistance: Float,
    mode: CardOverlayMode,
    dismissProgress: Float = 1f,
    onFirstPositioned: (() -> Unit)? = null,
    onCollapse: () -> Unit
) {
    val density = LocalDensity.current.density
    val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
    // The tilt pivot is topPosition taken as a fraction of the system display height and clamped.
    // For example, 400 on a 2000 px screen gives 0.2, while 100 gives 0.05, which is raised to
    // 0.08.
    val pivotY = (topPosition / deviceHeight).coerceIn(0.08f, 0.28f)
    val spring = rememberCardAnimationState(pullDistance)
    // While the card is still animating in, the digits of the number roll towards their final value
    val collapseGhostText = if (mode == CardOverlayMode.FULL) {
        // The number is left-padded to five characters, so "42" becomes "00042", and a null number
        // stays null. Once progress reaches 0.995, the real digits are shown.
        userInfo.number?.padStart(5, '0')?.let { number ->
            if (spring.progress >= 0.995f) {
                number
            } else {
                // ghostCutoff runs from 0 to 95, so the shift seed (95 - cutoff) shrinks as
                // progress grows. At 0.5 the cutoff is 48 and the seed is 47.
                val ghostCutoff = (96 * spring.progress)
                    .toInt()
                    .coerceIn(0, 95)
                CharArray(number.length) { index ->
                    val char = number[index]
                    // Non-digit characters pass through without being shifted.
                    if (!char.isDigit()) {
                        char
                    } else {
                        // A seed above 8 is mixed with a per-position multiplier, so the digits
                        // look scrambled. Small seeds shift every digit by the same amount: at
                        // progress 0.95 the seed is 4, so '7' shows as '1'. At 0.99 the seed is 0
                        // and the true digits appear.
                        val shiftSeed = (95 - ghostCutoff).let { seed ->
                            if (seed <= 8) seed else {
                                (seed * ProgressCurve.ORDER[index % 5] + index).mod(10)
                            }
                        }
                        ((char.digitToInt() + shiftSeed).mod(10))
                            .digitToChar()
                    }
                }.concatToString()
            }
        }
    } else {
        // In PRELOAD and the other modes, the raw number is shown without padding or scrambling.
        userInfo.number
    }
    // The scrim appears once the pull passes 4, but taps only collapse the overlay past 72.
    // Between these values the scrim is visible but does not respond to taps.
    val collapseHintAlpha =
        if (mode == CardOverlayMode.FULL && pullDistance > 4f) 1f else 0f
    val dismissTapEnabled =
        mode == CardOverlayMode.FULL && pullDistance > 72f
    // In PRELOAD the card is composed and laid out but kept at alpha 0. This lets
    // onFirstPositioned fire before the card is ever seen.
    val hasClosureProgress =
        mode == CardOverlayMode.FULL || mode == CardOverlayMode.PRELOAD
    // The formatted start time is recomputed only when memberStartTime changes, and a fixed
    // literal is used if formatting returns null.
    val memberStartDisplay = remember(userInfo.memberStartTime) {
        convertToCustomFormatFlexible(userInfo.memberStartTime) ?: "2025/08/22 21:31:50"
    }
    // Remembered flag that makes onFirstPositioned run once for as long as this composable stays
    // in the composition.
    val tapWallDismissed = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = dismissProgress.coerceIn(0f, 1f) }
    ) {
        if (collapseHintAlpha > 0f) {
            // The scrim's darkness follows spring.cutoff. It sits at zIndex 0, under the card
            // layer at 1.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = spring.cutoff))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = dismissTapEnabled,
                        onClick = onCollapse
                    )
                    .zIndex(0f)
            )
        }
        if (hasClosureProgress) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .onGloballyPositioned {
                            if (!tapWallDismissed.value) {
                                // The flag is set before the callback runs, so later re-layouts do
                                // not call it again.
                                tapWallDismissed.value = true
                                onFirstPositioned?.invoke()
                            }
                        }
                        .graphicsLayer {
                            // The card stays invisible in PRELOAD, and in FULL until the pull
                            // exceeds 72. Because alpha is set inside the graphics layer, the card
                            // still takes part in layout while hidden.
                            alpha = if (mode != CardOverlayMode.PRELOAD && dismissTapEnabled) {
                                spring.smoothStep
                            } else 0f
                            rotationX = spring.offset
                            transformOrigin = TransformOrigin(0.5f, pivotY)
                            // The camera distance grows from 5.5 to 29.5 density units as
                            // spring.progressSquared goes from 0 to 1. Multiplying by density turns the
                            // value into pixels, as with translationY below.
                            cameraDistance = (spring.progressSquared * 24f + 5.5f) * density
                            translationY = spring.scaled * density
                            scaleX = spring.clampedSpring
                            scaleY = spring.clampedSpring
                        }
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = dismissTapEnabled,
                            onClick = onCollapse
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    LifeMemberCardExpandedSurface {
                        LifeMemberCardExpandedBody(
                            spring = spring,
                            expanded = mode == CardOverlayMode.FULL,
                            cardNumber = collapseGhostText,
                            memberStartTime = memberStartDisplay
                        )
                    }
                }
            }
        }
    }
}

/**
 * The BoxScope receiver is what allows matchParentSize, so the depth overlay covers exactly the
 * card area.
 */
@Composable
private fun BoxScope.LifeMemberCardExpandedBody(
    spring: ProgressCurve,
    expanded: Boolean,
    cardNumber: String?,
    memberStartTime: String
) {
    Box(
        modifier = Modifier.graphicsLayer {
            alpha = spring.inverse
        }
    ) {
        // The content fades by spring.inverse. In FULL mode the shell and the depth shading are
        // drawn on top of it, in that order.
        LifeMemberCardExpandedContent(
            cardNumber,
            memberStartTime,
            lifeMemberDescriptionLineOne,
            lifeMemberDescriptionLineTwo
        )
    }
    if (expanded) {
        Box(
            modifier = Modifier.graphicsLayer {
                alpha = spring.easedEnd
            }
        ) {
            // The shell gets the same, possibly scrambled, number as the content beneath it.
            LifeMemberCardExpandedShell(cardNumber)
        }
    }
    if (expanded) {
        CardDepthOverlay(spring.inverseCubed, Modifier.matchParentSize())
    }
}

@Composable
private fun CardDepthOverlay(depth: Float, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        // Depth is clamped to 0..1 before drawing, which keeps every gradient alpha within its
        // maximum.
        drawDepthShadow(depth = depth.coerceIn(0f, 1f), drawScope = this)
    }
}

private fun drawDepthShadow(depth: Float, drawScope: DrawScope) {
    // Near-zero depth draws nothing at all.
    if (depth <= 0.01f) return
    // The bottom band height is a share of the card height. For a 200 px card, depth 1 gives 200 ×
    // 0.05 = 10 px and depth 0.5 gives 6.6 px.
    val shoulderRadius = drawScope.size.height * (0.016f + 0.034f * depth)
    val leftShoulder = Brush.verticalGradient(
            colors = listOf(
                Color.White.copy(alpha = 0.1f * depth),
                Color.Transparent,
                Color.Black.copy(alpha = 0.16f * depth)
            ),
            startY = 0f,
            endY = drawScope.size.height
        )
    // The first layer runs top to bottom across the whole card, going from a faint white through
    // clear to a dark bottom.
    drawScope.drawRect(brush = leftShoulder, size = drawScope.size)
    val rightShoulder = Brush.linearGradient(
            colors = listOf(
                Color.Black.copy(alpha = 0.08f * depth),
                Color.Transparent,
                Color.Black.copy(alpha = 0.05f * depth)
            ),
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f)
        )
    // The second layer runs left to right across the full card width and is drawn over the first.
    drawScope.drawRect(brush = rightShoulder, size = drawScope.size)
    val horizontalSheen = Brush.verticalGradient(
            colors = listOf(
                Color.White.copy(alpha = 0.1f * depth),
                Color.Black.copy(alpha = 0.32f * depth)
            ),
            startY = drawScope.size.height - shoulderRadius,
            endY = drawScope.size.height
        )
    // The last layer is painted only inside the bottom strip of shoulderRadius height, darkening
    // it most strongly at the very bottom edge.
    drawScope.drawRect(
        brush = horizontalSheen,
        topLeft = Offset(
            0f,
            drawScope.size.height - shoulderRadius
        ),
        size = Size(drawScope.size.width, shoulderRadius)
    )
}

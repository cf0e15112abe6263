/*
 * Draws a pressable rounded button with a gradient border and a stacked drop shadow. One
 * interaction source feeds both the click handling and the pressed state, and that state drives
 * two animations: a shrink of the whole button and a fade of the shadow. The shadow modifier
 * builds one blurred native paint per layer spec once, then on each draw tints and paints every
 * layer as a rounded rect shifted down by that layer's offset.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar

import android.graphics.BlurMaskFilter
import android.graphics.Paint

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun NeumorphicButton(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    color: Color = Color(0xffF0F0F0),
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Shared with clickable below, so presses reported there drive isPressed here.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState().value
    // Pressing animates toward 96% size; releasing animates back to full size.
    val scale = animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        label = "ScaleAnimation"
    ).value
    // Passed as alphaFactor, so a press halves every shadow layer's opacity.
    val shadowAlpha = animateFloatAsState(
        targetValue = if (isPressed) 0.5f else 1f,
        label = "ShadowAlpha"
    ).value

    // The graphicsLayer scale comes first, so it shrinks the shadow, fill and border together. The
    // shadow is drawn before the clip, so it can spread below the rounded bounds.
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .neumorphicShadow(cornerRadius = cornerRadius, alphaFactor = shadowAlpha)
            .clip(RoundedCornerShape(cornerRadius))
            .background(color)
            .drawBorderGradient(cornerRadius)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = onClick
            ),
        content = content
    )
}

/**
 * Draws a 2dp rounded outline after the fill, so the outline sits on top of it.
 */
fun Modifier.drawBorderGradient(
    cornerRadius: Dp,
): Modifier = then(Modifier.drawBehind {
    val strokePx = 2.dp.toPx()
    val cornerRadiusPx = cornerRadius.toPx()
    // The gradient ends at two-thirds of the height and is clamped below that point. For a height
    // of 60px, the colour runs from white at the top to blue at 39.6px and stays blue beneath.
    val gradientBrush = Brush.verticalGradient(
        colors = listOf(
            Color.White,
            Color.Blue
        ),
        startY = 0f,
        endY = size.height * 0.66f
    )
    drawRoundRect(
        brush = gradientBrush,
        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        style = Stroke(width = strokePx),
        topLeft = Offset.Zero,
        size = size
    )
})

// Data class to hold one shadow layer's vertical offset, blur radius and alpha
private data class ShadowLayerSpec(
    val y: Float,
    val blur: Float,
    val alpha: Float
)

// Data class to hold combined shadow layer specs and their associated paints
private data class ShadowPaintEntry(
    val spec: ShadowLayerSpec,
    val paint: Paint
)

// Specs given as offset/blur/alpha rather than finished shadows
private val keyboardButtonShadowSpecs = listOf(
    ShadowLayerSpec(y = 1.74f, blur = 2.99f, alpha = 0.025f),
    ShadowLayerSpec(y = 7.66f, blur = 6.19f, alpha = 0.035f),
    ShadowLayerSpec(y = 18.8f, blur = 12.35f, alpha = 0.05f),
    ShadowLayerSpec(y = 36.21f, blur = 24.21f, alpha = 0.07f),
    ShadowLayerSpec(y = 60.93f, blur = 44.51f, alpha = 0.08f),
    ShadowLayerSpec(y = 94.00f, blur = 76.0f, alpha = 0.10f)
)

// Neumorphic shadow using drawBehind
fun Modifier.neumorphicShadow(
    cornerRadius: Dp = 16.dp,
    alphaFactor: Float = 1f
): Modifier = composed {
    // Inside composed, remember keeps these paints for the lifetime of the modifier instead of
    // rebuilding them on every recomposition.
    val shadowPaintEntries = remember {
        keyboardButtonShadowSpecs.map { spec ->
            ShadowPaintEntry(
                spec = spec,
                paint = Paint().apply {
                    isAntiAlias = true
                    // The blur is in raw pixels, and BlurMaskFilter needs a positive radius, which
                    // every spec supplies.
                    maskFilter = BlurMaskFilter(spec.blur, BlurMaskFilter.Blur.NORMAL)
                }
            )
        }
    }

    // Keyed on alphaFactor, so each animation frame of the shadow fade produces a new lambda, and
    // that redraws the shadow.
    val drawer: DrawScope.() -> Unit = remember(cornerRadius, shadowPaintEntries, alphaFactor) {
        {
            val rPx = cornerRadius.toPx()
            val w = size.width // Cache size components
            val h = size.height

            // The layer offsets are used as raw pixels with no dp conversion. Each layer spans the
            // full width from y down to h + y, so the deepest layer extends 94px below the button
            // before its blur.
            drawIntoCanvas { canvas ->
                for (entry in shadowPaintEntries) {
                    // The paint is mutated on every draw. The colour is black with an alpha of 0
                    // to 255, truncated toward zero. For example, 0.10 × 1 × 255 = 25.5 gives 25,
                    // and the pressed value 0.10 × 0.5 × 255 = 12.75 gives 12.
                    val shadowSpec = entry.spec
                    val basePaint = entry.paint

                    // Calculate final alpha and convert to Int (0-255)
                    val finalAlpha = (shadowSpec.alpha * alphaFactor * 255f).toInt()
                    // Set color directly on the paint
                    basePaint.color = android.graphics.Color.argb(finalAlpha, 0, 0, 0)

                    // Use native canvas for drawRoundRect
                    canvas.nativeCanvas.drawRoundRect(
                        0f,
                        shadowSpec.y,
                        w,
                        h + shadowSpec.y,
                        rPx,
                        rPx,
                        basePaint // Draw directly with the prepared paint
                    )
                }
            }
        }
    }

    // drawBehind paints the layers beneath whatever the modifiers after it draw.
    drawBehind(drawer)
}

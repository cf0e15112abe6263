/*
 * Draws a content box with a soft drop shadow and press feedback, and chooses how to draw it by
 * API level. On API 27 and below, CommonNeumorphicBox hands off to LegacyShadowBox, which renders
 * a single setShadowLayer shadow through an offscreen bitmap. On newer levels it chains
 * neumorphicShadow (several blurred, downward-shifted copies of the outline), clip, background, an
 * optional border and the drawTopGradientBorder highlight. Both boxes share one press model: a
 * non-null enabled replaces the real pressed state, and a click holds an interacting flag for 100
 * ms before onClick runs. That interacting state drives the scale and shadow-alpha animations.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.graphics.Paint
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui2.CachedShadowPaint
import app.ui2.ShadowSpec

/**
 * Used by neumorphicShadow whenever the caller passes no shadowSpecs; each of the six entries
 * becomes one blurred, offset draw of the outline, painted in list order.
 */
private val defaultNeumorphicShadowSpecs = listOf(
    ShadowSpec(1.74f, 2.99f, 0.025f),
    ShadowSpec(7.66f, 6.19f, 0.035f),
    ShadowSpec(18.80f, 12.35f, 0.050f),
    ShadowSpec(36.21f, 24.21f, 0.070f),
    ShadowSpec(60.93f, 44.51f, 0.080f),
    ShadowSpec(94.00f, 76.00f, 0.100f)
)

/**
 * On API 27 and below this returns right after delegating, so none of the animation state below is
 * created there. When shadowAlpha is given it replaces the animated alpha, so pressing then
 * changes only the scale.
 */
@Composable
fun CommonNeumorphicBox(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = RoundedCornerShape(16.dp),
    backgroundColor: Color = Color(ContextCompat.getColor(Utils.getContext(), R.color.light_gray1)),
    onClick: (() -> Unit)? = null,
    shadowAlpha: Float? = null,
    shadowSpecs: List<ShadowSpec>? = null,
    withGradientBorderTop: Boolean = true,
    border: BorderStroke? = null,
    enabled: Boolean? = null, // When not null, overrides the pressed state
    content: @Composable BoxScope.() -> Unit
) {
    // For Android 8.1 and below - use simplified shadow approach
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) { // API level 27 and below (8.1 and lower)
        // Measuring with Size.Zero means a dp corner such as 16.dp passes through as 16.dp, a
        // percent corner yields 0.dp, and any non-RoundedCornerShape gets the 16.dp default; this
        // value also becomes the legacy blur radius.
        LegacyShadowBox(
            modifier = modifier,
            shape = shape,
            backgroundColor = backgroundColor,
            shadowColor = Color.LightGray.copy(alpha = 0.3f),
            shadowElevation = 6.dp,
            cornerRadius = shape.cornerRadiusOrDefault(Size.Zero),
            border = border,
            onClick = onClick,
            interactionSource = interactionSource,
            enabled = enabled,
            content = content
        )
        return
    }

    // Modern Android with full neumorphic support
    val isPressed by interactionSource.collectIsPressedAsState()
    val isClicked = remember { mutableStateOf(false) }

    // enabled = true pins the pressed look and enabled = false ignores real presses; in both cases
    // the 100 ms click flag can still force the interacting state.
    val isInteracting = (enabled ?: isPressed) || isClicked.value

    val scope = androidx.compose.runtime.rememberCoroutineScope()
    
    // Shadows draw at full strength at rest and fade to 15% while interacting; in neumorphicShadow
    // a lower factor also pushes each layer further down.
    val shadowAlphaAnim by animateFloatAsState(
        targetValue = if (isInteracting) 0.15f else 1.0f,
        animationSpec = tween(durationMillis = 100),
        label = "shadowAlpha"
    )

    // A damping ratio of 0.5 is underdamped, so the shrink to 99% and the return to full size both
    // overshoot slightly before settling.
    val scaleAnim by animateFloatAsState(
        targetValue = if (isInteracting) 0.99f else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ),
        label = "scale"
    )

    val scaledAlpha = shadowAlpha ?: shadowAlphaAnim

    // Build the modifier chain
    val boxModifier = modifier
        .graphicsLayer {
            // This comes first in the chain, so the shadow, background, borders and content all
            // scale together. The shadow is added before clip, so its blur can spread outside the
            // shape, while everything after clip is cut to the outline.
            scaleX = scaleAnim
            scaleY = scaleAnim
        }
        .neumorphicShadow(
            shape = shape,
            alphaFactor = scaledAlpha,
            shadowSpecs = shadowSpecs
        )
        .then(Modifier.clip(shape))
        .background(
            color = backgroundColor,
            shape = shape
        )
        .then(
            if (border != null) {
                Modifier.border(
                    border = border,
                    shape = shape
                )
            } else {
                Modifier
            }
        )
        .then(
            if (withGradientBorderTop) {
                // The stroke is centred on the outline, but it sits after clip, so only the inner
                // half of the 2dp width stays visible.
                Modifier.drawTopGradientBorder(shape)
            } else {
                Modifier
            }
        )
        .then(
            if (onClick != null) {
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Running in the composition's coroutine scope keeps the 100 ms delay off the
                    // click handler; onClick runs only after the flag resets, so the pressed look
                    // shows before the action.
                    scope.launch {
                        isClicked.value = true
                        delay(100)
                        isClicked.value = false
                        onClick()
                    }
                }
            } else {
                Modifier
            }
        )

    // Content is centred inside the styled box.
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * A single-shadow variant: the press response is stronger here (scale 0.97, shadow down to 10%),
 * and cornerRadius also serves as the shadow blur radius.
 */
@Composable
fun LegacyShadowBox(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    backgroundColor: Color = Color.White,
    shadowColor: Color = Color.Gray.copy(alpha = 0.25f),
    shadowElevation: Dp = 4.dp,
    cornerRadius: Dp = 8.dp, // Corner radius, also used as the shadow blur radius
    border: BorderStroke? = null,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean? = null, // When not null, overrides the pressed state
    content: @Composable BoxScope.() -> Unit
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    val isClicked = remember { mutableStateOf(false) }
    val isInteracting = (enabled ?: isPressed) || isClicked.value
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    // Animation for scale effect
    val scaleAnim by animateFloatAsState(
        targetValue = if (isInteracting) 0.97f else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ),
        label = "legacyScale"
    )

    // Simplified animation: only adjust shadow opacity (no movement)
    val shadowAlpha by animateFloatAsState(
        targetValue = if (isInteracting) 0.1f else 1.0f,  // Less shadow when pressed (flatten effect)
        animationSpec = tween(durationMillis = 100),
        label = "legacyShadowAlpha"
    )

    // Main container
    val boxModifier = modifier
        .graphicsLayer {
            scaleX = scaleAnim
            scaleY = scaleAnim
        }
        .drawBehind {
            // Apply animated shadow - change opacity based on press state (no movement)
            drawIntoCanvas { canvas ->
                val shadowPaint = androidx.compose.ui.graphics.Paint().apply {
                    isAntiAlias = true
                    // The fill is transparent so only the shadow layer appears; the visible fill
                    // comes from the later background modifier. The shadow alpha is
                    // shadowColor.alpha times the animation, e.g. 0.3 at rest becomes 0.03 when
                    // fully pressed.
                    color = Color.Transparent
                    // Shadow that fades when pressed
                    asFrameworkPaint().setShadowLayer(
                        cornerRadius.toPx(),
                        0f, // No horizontal offset
                        shadowElevation.toPx(), // Keep shadow position same
                        // Keep same shadow color, only change alpha for depth effect
                        shadowColor.copy(alpha = shadowColor.alpha * shadowAlpha).toArgb()
                    )
                }
                // Outline is a sealed type with these three cases, so the when is exhaustive;
                // rounded and rectangular outlines are turned into fresh paths.
                val outline = shape.createOutline(size, layoutDirection, this)
                val path = when (outline) {
                    is Outline.Generic -> outline.path
                    is Outline.Rounded -> Path().apply {
                        addRoundRect(outline.roundRect)
                    }
                    is Outline.Rectangle -> Path().apply {
                        addRect(outline.rect)
                    }
                }
                // Shadow layers on paths only render on a software canvas here, so draw offscreen.
                val pad = cornerRadius.toPx() + shadowElevation.toPx()
                // The bitmap is enlarged by pad on each side so the blur and the downward offset
                // fit. For example, 100×50 px at density 2 with 16.dp blur and 6.dp elevation
                // gives pad = 32 + 12 = 44, and a 188×138 bitmap. The width and height are kept at
                // 1 or more because createBitmap rejects zero sizes.
                val bitmap = android.graphics.Bitmap.createBitmap(
                    (size.width + 2 * pad).toInt().coerceAtLeast(1),
                    (size.height + 2 * pad).toInt().coerceAtLeast(1),
                    android.graphics.Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = android.graphics.Canvas(bitmap)
                // The translation moves the shape to (pad, pad) inside the bitmap, and drawing the
                // bitmap at (-pad, -pad) undoes it, so the shadow lines up with the box. A new
                // bitmap is allocated on every draw pass.
                bitmapCanvas.translate(pad, pad)
                bitmapCanvas.drawPath(path.asAndroidPath(), shadowPaint.asFrameworkPaint())
                canvas.nativeCanvas.drawBitmap(bitmap, -pad, -pad, null)
            }
        }
        .then(Modifier.clip(shape))
        .background(
            color = backgroundColor,
            shape = shape
        )
        .then(
            if (border != null) {
                Modifier.border(
                    border = border,
                    shape = shape
                )
            } else {
                Modifier
            }
        )
        .then(
            if (onClick != null) {
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    scope.launch {
                        isClicked.value = true
                        delay(100)
                        isClicked.value = false
                        onClick()
                    }
                }
            } else {
                Modifier
            }
        )

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * composed is used so the modifier can hold remembered paints per call site; alphaFactor scales
 * both each layer's opacity and its vertical shift.
 */
fun Modifier.neumorphicShadow(
    shape: Shape,
    alphaFactor: Float = 1f,
    shadowSpecs: List<ShadowSpec>? = null
): Modifier = composed {
    // Keyed on the list instance: a null list falls back to the defaults, and a new list object
    // rebuilds the paints.
    val specs = remember(shadowSpecs) { shadowSpecs ?: defaultNeumorphicShadowSpecs }
    // Blurred paints are cached per spec list
    val cachedPaints = remember(specs) {
        specs.map { spec ->
            CachedShadowPaint(
                spec,
                Paint().apply {
                    isAntiAlias = true
                    maskFilter = android.graphics.BlurMaskFilter(spec.blur, android.graphics.BlurMaskFilter.Blur.NORMAL)
                }
            )
        }
    }
    drawBehind {
        val outline = shape.createOutline(size, layoutDirection, this)
        val path = when (outline) {
            is Outline.Generic -> outline.path
            is Outline.Rounded -> Path().apply {
                addRoundRect(outline.roundRect)
            }
            is Outline.Rectangle -> Path().apply {
                addRect(outline.rect)
            }
        }
        val canvas = this.drawContext.canvas

        for (cached in cachedPaints) {
            val spec = cached.spec
            val paint = cached.paint
            // Use neutral base color 33
            paint.color = android.graphics.Color.argb((spec.alpha * alphaFactor * 255).toInt(), 33, 33, 33)
            // Copying keeps the offset from changing the source path, which for a Generic outline
            // is the shape's own path.
            val ipath = android.graphics.Path(path.asAndroidPath())
            // Shift the shape by spec.y; the offset grows as alphaFactor decreases.
            ipath.offset(0f, spec.y * (0.9f + (1f - alphaFactor) * 1.2f))
            canvas.nativeCanvas.drawPath(ipath, paint)
        }
    }
}

fun Modifier.drawTopGradientBorder(shape: Shape): Modifier = this.drawBehind {
    val outline = shape.createOutline(size, layoutDirection, this)
    // Half of this width falls outside the outline and is clipped in CommonNeumorphicBox, leaving
    // about 1dp visible.
    val borderWidth = 2.dp.toPx()
    val path = when (outline) {
        is Outline.Generic -> outline.path
        is Outline.Rounded -> Path().apply {
            addRoundRect(outline.roundRect)
        }
        is Outline.Rectangle -> Path().apply {
            addRect(outline.rect)
        }
    }

    this.drawContext.canvas.nativeCanvas.run {
        // A new paint and shader are built on every draw. The vertical gradient goes from white at
        // the top to transparent at 66% of the height, and CLAMP keeps everything below
        // transparent. For a height of 90 px the highlight is gone by 59.4 px, so only the top
        // edge and upper sides glow.
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            // Top highlight fading from white to transparent.
            shader = android.graphics.LinearGradient(
                0f, 0f, 0f, size.height * 0.66f,
                android.graphics.Color.WHITE,
                android.graphics.Color.TRANSPARENT,
                android.graphics.Shader.TileMode.CLAMP
            )
        }
        drawPath(path.asAndroidPath(), paint)
    }
}

@Composable
fun Shape.cornerRadiusOrDefault(size: Size, defaultRadius: Dp = 16.dp): Dp {
    val density = LocalDensity.current
    return when (this) {
        is RoundedCornerShape -> with(density) { topStart.toPx(size, density).toDp() }
        else -> defaultRadius
    }
}

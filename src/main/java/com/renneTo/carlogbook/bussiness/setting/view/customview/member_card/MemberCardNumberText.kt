/*
 * Draws one line of text on a Compose Canvas with Android's native Paint, one character at a time,
 * so that a fixed letter spacing can be added between glyphs. The font size starts at the maximum
 * and shrinks to fit the canvas width, but never below the minimum. A start x is then derived from
 * the gravity, and a baseline is set that centres the glyph box vertically. Width measurement and
 * drawing follow the same rule: each glyph's advance, plus spacing between characters but not
 * after the last. resolveTextSize overwrites paint.textSize, so the drawing size must be set after
 * it runs.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.ui2.TextShadow
import kotlin.math.max

@Composable
fun MemberCardNumberText(
  text: String?,
  maxFontSize: Float,
  color: Color,
  fontRes: Int,
  modifier: Modifier = Modifier,
  gravity: Int = Gravity.START,
  letterSpacingRatio: Float = 0f,
  renderShadow: TextShadow? = null,
  shadowBlurRadius: Float = 0f,
  minFontSize: Float = maxFontSize,
  measureText: String? = null,
  minHeight: Float = maxFontSize
) {
  val context = LocalContext.current
  val density = LocalDensity.current
  val typeface = remember(fontRes) {
    ResourcesCompat.getFont(context, fontRes)
  }
  val actualText = text.orEmpty()
  // The text used to pick the font size may differ from the text that is drawn.
  val layoutText = measureText ?: actualText
  val maxPx = with(density) { maxFontSize.dp.toPx() }
  val minPx = with(density) { minFontSize.dp.toPx() }
  // The remembered Paint is reused on every draw, and its textSize is changed in place each time.
  val paint = remember(typeface, color, renderShadow) {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      this.typeface = typeface
      this.color = color.toArgb()
      textAlign = Paint.Align.LEFT
      if (renderShadow != null) {
        // Offset 1px down; the default zero blur radius gives a hard shadow.
        setShadowLayer(shadowBlurRadius, 0f, 1f, Color(renderShadow.color.toULong()).toArgb())
      }
    }
  }
  Canvas(modifier = modifier.heightIn(min = minHeight.dp)) {
    // letterSpacing is in em, i.e. a fraction of the resolved text size.
    val textSizePx = resolveTextSize(paint, layoutText, maxPx, minPx, letterSpacingRatio, size)
    paint.textSize = textSizePx
    val letterSpacingPx = textSizePx * letterSpacingRatio
    // Alignment uses the drawn text at the size chosen from layoutText, so a wider actualText can
    // overflow the canvas.
    val segmentStart = startOffset(paint, actualText, letterSpacingPx, size.width, gravity)
    val fontMetrics = paint.fontMetrics
    // Ascent is negative and descent positive, so this centres the ascent-to-descent span: with
    // height 100, ascent -30 and descent 10, the baseline is 50 + 10 = 60.
    val baseline = size.height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
    var x = segmentStart
    actualText.forEachIndexed { index, character ->
      val part = character.toString()
      drawContext.canvas.nativeCanvas.drawText(
        part,
        x,
        baseline,
        paint
      )
      x += paint.measureText(part)
      if (index < actualText.lastIndex) x += letterSpacingPx
    }
  }
}

private fun resolveTextSize(
  paint: Paint,
  text: String,
  maxTextSize: Float,
  minTextSize: Float,
  letterSpacingFactor: Float,
  size: Size
): Float {
  // Zero width (for example, before layout) or empty text keeps the maximum size.
  if (size.width <= 0f || text.isEmpty()) return maxTextSize
  paint.textSize = maxTextSize
  val fullWidth = measureTextWidth(paint, text, maxTextSize * letterSpacingFactor)
  if (fullWidth <= size.width) return maxTextSize
  // Spacing scales with text size, so width is linear in size. For example, width 200, max 40 and
  // measured 250 give 32. coerceIn throws if minTextSize exceeds maxTextSize.
  val scaled = size.width * maxTextSize / max(fullWidth, 1f)
  return scaled.coerceIn(minTextSize, maxTextSize)
}

private fun measureTextWidth(paint: Paint, text: String, letterSpacingPx: Float): Float {
  if (text.isEmpty()) return 0f
  var width = 0f
  text.forEachIndexed { index, character ->
    width += paint.measureText(character.toString())
    if (index < text.lastIndex) width += letterSpacingPx
  }
  return width
}

// Shifts the drawing start so the first glyph's ink begins at the origin.
private fun inkStartOffset(paint: Paint, text: String): Float {
  val bounds = Rect()
  paint.getTextBounds(text, 0, text.length, bounds)
  return -bounds.left.toFloat()
}

private fun startOffset(
  paint: Paint,
  text: String,
  letterSpacingPx: Float,
  width: Float,
  gravity: Int
): Float {
  if (text.isEmpty()) return 0f
  val inkStart = inkStartOffset(paint, text)
  // Layout direction 0 is left-to-right, so START resolves to LEFT and END to RIGHT.
  val absoluteGravity = Gravity.getAbsoluteGravity(gravity, 0)
  val stripSize = measureTextWidth(paint, text, letterSpacingPx)
  val strippedStart = when (absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
    Gravity.getAbsoluteGravity(Gravity.END, 0) -> width - stripSize
    Gravity.CENTER_HORIZONTAL -> (width - stripSize) / 2f
    else -> 0f
  }
  return strippedStart + inkStart
}

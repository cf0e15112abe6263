/*
 * Draws member-card text in a font loaded from a resource, styled with the given size, color,
 * optional shadow and line height. If single-line mode is requested with one line, it measures the
 * text at shrinking sizes inside BoxWithConstraints and draws it at the first size that fits the
 * box width. Otherwise it draws the text at the fixed size. Helpers map Android Gravity flags to
 * Compose text and box alignment, resolved for left-to-right layout.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import app.ui2.TextShadow
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * Member-card text. In single-line mode it picks the largest font size between
 * [minFontSize] and [maxFontSize], stepping down by [growthStep], at which the text fits the available width.
 */
@Composable
fun MemberCardText(
    text: String?,
    fontSize: Float,
    color: Color,
    fontRes: Int,
    modifier: Modifier = Modifier,
    gravity: Int = Gravity.CENTER,
    textShadow: TextShadow? = null,
    lineHeight: Float? = null,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    singleLine: Boolean = false,
    minFontSize: Float = fontSize,
    maxFontSize: Float = fontSize,
    growthStep: Float = 1f,
    verticalGravityText: String? = null
) {
    val density = LocalDensity.current
    val fontFamily = remember(fontRes) { FontFamily(Font(fontRes)) }
    val displayText = text ?: ""
    // Text used for measuring the fit; defaults to the displayed text
    val effectiveText = verticalGravityText ?: displayText
    val textAlign = gravity.toTextAlign()
    // Builds the style for a given size, treating the Float as pixels and converting it to sp
    // through the current density. Measuring and drawing both use this builder, so the measured
    // width matches what is drawn.
    fun styleFor(fontSize: Float): TextStyle = TextStyle(
        color = color,
        fontSize = with(density) { fontSize.toSp() },
        fontFamily = fontFamily,
        lineHeight = lineHeight?.em ?: TextUnit.Unspecified,
        shadow = textShadow?.let {
            // Only the shadow's color is read; the offset is fixed one pixel down with no blur.
            Shadow(color = Color(it.color.toULong()), offset = Offset(0f, 1f), blurRadius = 0f)
        },
        textAlign = textAlign,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    // Size fitting runs only when both conditions hold; otherwise minFontSize, maxFontSize and
    // growthStep are ignored.
    if (singleLine && maxLines == 1) {
        val textMeasurer = rememberTextMeasurer()
        val alignment = gravity.toContentAlignment()
        BoxWithConstraints(
            modifier = modifier,
            contentAlignment = alignment
        ) {
            // Width in whole pixels, to compare against the integer width the measurer returns.
            val boxWidth = with(density) { maxWidth.toPx() }.roundToInt()
            val fittedFontSize = remember(
                effectiveText,
                boxWidth,
                fontFamily,
                fontSize,
                lineHeight,
                minFontSize,
                maxFontSize,
                growthStep
            ) {
                // The clamps keep the search bounded: min is at least 1, max is not below min, and
                // the step is at least 0.5 so the loop always moves down. Example: min 10, max 14
                // and step 3 try 14 then 11. If neither fits, 10 is used without being measured,
                // and overflow then cuts the text.
                val minSp = minFontSize.coerceAtLeast(1f)
                val maxSp = maxFontSize.coerceAtLeast(minSp)
                val stepValue = growthStep.coerceAtLeast(0.5f)
                var bestSp = minSp
                var candidateSp = maxSp
                while (candidateSp >= minSp) {
                    val measuredWidth = textMeasurer.measure(
                        text = effectiveText,
                        style = styleFor(candidateSp),
                        maxLines = 1,
                        softWrap = false
                    ).size.width
                    // A zero-width box accepts the first, largest candidate instead of shrinking
                    // to the minimum.
                    if (boxWidth <= 0 || measuredWidth <= boxWidth) {
                        bestSp = candidateSp
                        break
                    }
                    candidateSp -= stepValue
                }
                bestSp
            }
            // displayText is drawn, but effectiveText was measured, so a verticalGravityText
            // decides the size used for the shown text.
            Text(
                text = displayText,
                modifier = Modifier
                    .fillMaxWidth(),
                overflow = overflow,
                softWrap = false,
                maxLines = maxLines,
                style = styleFor(fittedFontSize)
            )
        }
    } else {
        // Wrapping is allowed only when more than one line is permitted.
        Text(
            text = displayText,
            modifier = modifier,
            overflow = overflow,
            softWrap = maxLines != 1,
            maxLines = maxLines,
            style = styleFor(fontSize)
        )
    }
}

/**
 * Resolves START and END as LEFT and RIGHT, then keeps only the horizontal bits.
 */
private fun Int.absoluteHorizontalGravity(): Int =
    Gravity.getAbsoluteGravity(this, View.LAYOUT_DIRECTION_LTR) and Gravity.HORIZONTAL_GRAVITY_MASK

/**
 * Example: END combined with CENTER_VERTICAL gives RIGHT, hence TextAlign.End; CENTER, no gravity
 * or any other horizontal value falls back to Center.
 */
private fun Int.toTextAlign(): TextAlign {
    val horizontalGravity = absoluteHorizontalGravity()
    val endAlign = Gravity.getAbsoluteGravity(Gravity.END, View.LAYOUT_DIRECTION_LTR)
    val startAlign = Gravity.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_LTR)
    return when (horizontalGravity) {
        endAlign -> TextAlign.End
        startAlign -> TextAlign.Start
        else -> TextAlign.Center
    }
}

/**
 * Same mapping as toTextAlign, but to a box alignment that always centers vertically.
 */
private fun Int.toContentAlignment(): Alignment {
    val horizontalGravity = absoluteHorizontalGravity()
    val endAlign = Gravity.getAbsoluteGravity(Gravity.END, View.LAYOUT_DIRECTION_LTR)
    val startAlign = Gravity.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_LTR)
    return when (horizontalGravity) {
        endAlign -> Alignment.CenterEnd
        startAlign -> Alignment.CenterStart
        else -> Alignment.Center
    }
}

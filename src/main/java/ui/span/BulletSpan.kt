/*
 * A leading-margin span that draws a bullet of size indent by gapWidth once, on the first line of
 * its text. The constructor turns indent plus padding into textIndent and compares it with the
 * given leading margin. getLeadingMargin reserves only the extra room the bullet needs.
 * drawLeadingMargin shifts the draw position left by textIndent and draws through BulletDrawLambda
 * with a temporary fill style.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.platform.style.setBrushAndDraw
import androidx.compose.ui.text.platform.style.setDrawStyle
import kotlin.math.roundToInt

class BulletSpan(
    val indent: Float,
    val gapWidth: Float,
    padding: Float,
    density: y2.b_2,
    leadingMargin: Float
) : LeadingMarginSpan {

    val bulletWidth: Int
    val textIndent: Int

    init {
        // E.g. indent 10 and padding 2.4 round to textIndent 12; a leadingMargin of 8 then gives
        // bulletWidth -4.
        this.textIndent = (indent + padding).roundToInt()
        // Negative when the bullet needs more room than the given leading margin
        this.bulletWidth = leadingMargin.roundToInt() - textIndent
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        direction: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        var moveTo: Int
        val bulletRadius: Float
        moveTo = x
        // Vertical middle of the line, handed to the drawing as bulletRadius.
        bulletRadius = (top + bottom) / 2.0f
        moveTo -= textIndent
        if (canvas != null) {
            // Clamped so a textIndent larger than x never draws left of 0.
            if (moveTo < 0) {
                moveTo = 0
            }
            // Only the line where this span starts gets a bullet; later lines of the same span
            // draw nothing.
            if ((text as Spanned).getSpanStart(this) == start) {
                if (paint != null) {
                    // The caller's paint style is saved and restored after drawing, so the text
                    // itself is not forced to Fill.
                    val name: Paint.Style = paint.getStyle()
                    setDrawStyle(paint, Fill)
                    val size = Size(this.indent, this.gapWidth)
                    setBrushAndDraw(
                        paint, null, 1.0f, size,
                        BulletDrawLambda(
                            this, size,
                            direction, canvas, paint, moveTo, bulletRadius
                        )
                    )
                    paint.setStyle(name)
                }
            }
        }
    }

    /**
     * With bulletWidth -4 the margin is 4 px; with a leadingMargin of 20 and textIndent 12 it is
     * 8, so 0 is reserved.
     */
    public override fun getLeadingMargin(first: Boolean): Int {
        if (bulletWidth >= 0) {
            return 0
        }
        return Math.abs(bulletWidth)
    }
}

/*
 * Draws one bullet shape for BulletSpan as a rounded rectangle filling the given size, with the
 * canvas, paint, margin and level handed on to the draw helper. BulletSpan builds it inside
 * setBrushAndDraw, so the paint already has its fill style and brush when invoke runs.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.text.platform.style.draw
import androidx.compose.ui.unit.LayoutDirection

class BulletDrawLambda(
    private val bulletSpan: BulletSpan,
    private val size: Size,
    private val level: Int,
    private val canvas: Canvas,
    private val paint: Paint,
    private val leadingMargin: Int,
    private val bulletRadius: Float
) : () -> Unit {

    override fun invoke() {
        val direction = LayoutDirection.Ltr
        // Half the smaller side makes the ends fully round: a 6 by 6 size draws a circle, a 10 by
        // 6 size a pill.
        val cornerRadius = size.minDimension / 2.0f
        val corner = CornerRadius(cornerRadius, cornerRadius)
        draw(
            Outline.Rounded(RoundRect(size.toRect(), corner, corner, corner, corner)),
            this.canvas,
            this.paint,
            this.leadingMargin.toFloat(),
            this.bulletRadius,
            this.level
        )
    }
}

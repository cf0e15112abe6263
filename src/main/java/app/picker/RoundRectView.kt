/*
 * Fills its whole bounds with a rounded rectangle in a faint, low-alpha black each time it draws.
 */
package app.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * 滚轮选中行的圆角高亮底框。
 */
class RoundRectView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x14000000 }
    /**
     * 8 dp converted to pixels, for example 16 px at density 2.
     */
    private val radius = 8 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
    }
}

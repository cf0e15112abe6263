/*
 * A drag moves scrollOffset in pixels away from the row at position. On release or cancel,
 * settleToNearest folds that offset into whole rows and clears it. onDraw lays rows out from
 * position and scrollOffset; setting items, position or selectedIndex does not redraw.
 */
package app.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 竖向滚轮：position 行居中显示，拖动后停在最近一行并回调 onItemSelectedListener(选中项, 下标)。
 */
class WheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var items: List<String> = emptyList()
    var selectedIndex = 0
    var position = 0
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
        color = 0xFF333333.toInt()
    }
    var onItemSelectedListener: ((Any?, Int) -> Unit)? = null
    /**
     * 35 dp per row. Drawing and settling both measure distances in this unit.
     */
    private val itemHeight = 35 * resources.displayMetrics.density
    private var scrollOffset = 0f
    private var lastY = 0f

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        // Half of ascent plus descent, usually negative. Subtracting it puts the glyphs' middle on
        // y.
        val baseline = (textPaint.descent() + textPaint.ascent()) / 2f
        items.forEachIndexed { index, item ->
            val y = centerY + (index - position) * itemHeight - scrollOffset
            if (y < -itemHeight || y > height + itemHeight) return@forEachIndexed
            // Rows fade out towards the edges; the centred row is fully opaque.
            textPaint.alpha = (255 * (1f - abs(y - centerY) / maxOf(height.toFloat(), 1f))).toInt().coerceIn(60, 255)
            canvas.drawText(item, width / 2f, y - baseline, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Dragging upward makes the offset grow, which moves later rows toward the centre.
                scrollOffset += lastY - event.y
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settleToNearest()
        }
        return true
    }

    fun settleToNearest() {
        // With itemHeight 70 px, position 3 and scrollOffset 100, 1.43 rounds to 1, giving target
        // 4. The clamp keeps the result in range, and at 0 for an empty list.
        val target = (position + (scrollOffset / itemHeight).roundToInt()).coerceIn(0, maxOf(items.lastIndex, 0))
        scrollOffset = 0f
        val changed = target != selectedIndex
        position = target
        selectedIndex = target
        invalidate()
        // getOrNull lets an empty list pass null to the listener instead of throwing.
        if (changed) onItemSelectedListener?.invoke(items.getOrNull(target), target)
    }
}

package com.renneTo.carlogbook.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.renneTo.carlogbook.R

class DashLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * value must match the integers of the dashOrientation attribute; fromValue returns null for
     * any other number.
     */
    enum class Orientation(val value: Int) {
        HORIZONTAL(0),
        VERTICAL(1);

        companion object {
            fun fromValue(value: Int): Orientation? = values().find { it.value == value }
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dashColor: Int = Color.GRAY
    /**
     * Defaults are raw pixels, not dp.
     */
    private var dashWidth: Float = 10f  // Mặc định 10px
    private var dashGap: Float = 5f    // Mặc định khoảng cách 5px
    private var strokeWidth: Float = 2f // Độ dày đường nét
    private var orientation: Orientation = Orientation.HORIZONTAL

    init {
        // Đọc các thuộc tính từ XML
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.DashLineView, 0, 0
        ).apply {
            // The finally block recycles the TypedArray even if a getter throws.
            try {
                dashColor = getColor(R.styleable.DashLineView_dashColor, dashColor)
                dashWidth = getDimension(R.styleable.DashLineView_dashWidth, dashWidth)
                dashGap = getDimension(R.styleable.DashLineView_dashGap, dashGap)
                strokeWidth = getDimension(R.styleable.DashLineView_strokeWidth, strokeWidth)
                val orientationValue = getInt(R.styleable.DashLineView_dashOrientation, orientation.value)
                // Unknown attribute values fall back to horizontal.
                orientation = Orientation.fromValue(orientationValue) ?: Orientation.HORIZONTAL
            } finally {
                recycle()
            }
        }

        // Cấu hình Paint
        paint.apply {
            style = Paint.Style.STROKE
            color = dashColor
            strokeWidth = this@DashLineView.strokeWidth
            // Intervals alternate dash and gap, e.g. 10px on, 5px off, from phase 0. The effect is
            // built once here, so dashWidth and dashGap stay fixed after construction.
            pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Vẽ đường nét đứt
        when (orientation) {
            Orientation.HORIZONTAL -> {
                // The stroke is centred on this line, so a 2px stroke covers 1px either side of
                // the middle.
                val yPosition = height / 2f // Vẽ ở giữa view theo chiều ngang
                canvas.drawLine(0f, yPosition, width.toFloat(), yPosition, paint)
            }
            Orientation.VERTICAL -> {
                val xPosition = width / 2f // Vẽ ở giữa view theo chiều dọc
                canvas.drawLine(xPosition, 0f, xPosition, height.toFloat(), paint)
            }
        }
    }

    // Hàm để cập nhật màu động (tùy chọn)
    fun setDashColor(color: Int) {
        this.dashColor = color
        paint.color = color
        invalidate() // Gọi để vẽ lại
    }

    // Hàm để cập nhật hướng động (tùy chọn)
    fun setOrientation(orientation: Orientation) {
        // Only a redraw is needed; the paint does not depend on orientation.
        this.orientation = orientation
        invalidate() // Gọi để vẽ lại
    }

    // Hàm để cập nhật độ dày động (tùy chọn)
    fun setStrokeWidth(width: Float) {
        this.strokeWidth = width
        paint.strokeWidth = width
        invalidate()
    }
}

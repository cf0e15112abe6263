/*
 * Draws the text twice through TextView's own onDraw: first as an outline in strokeColor, then
 * filled in fillColor. onMeasure grows the measured size so the outline fits. The strokeColor,
 * strokeWidth and fillColor attributes are read once in init, and fillColor defaults to the text
 * color at that moment. onDraw changes the paint style, the gravity and the text color while
 * drawing, and sets the color back to the value it read at the start.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.renneTo.carlogbook.R

/**
 * @desc 带描边的文本View
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor = Color.BLACK
    private var strokeWidth = 4f
    private var fillColor = Color.WHITE

    init {
        // 获取自定义属性
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, 0, 0)
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK)
        strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, 4f)
        // The fallback is the text color already applied from the XML attributes by the superclass
        // constructor.
        fillColor = typedArray.getColor(R.styleable.StrokeTextView_fillColor, currentTextColor)
        typedArray.recycle()

        // 确保onDraw被调用
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // 保存当前文字颜色
        val currentTextColor = currentTextColor

        // 保存画布状态
        val saveCount = canvas.save()
        // 平移画布以留出描边空间
        canvas.translate(
            ((strokeWidth * 1.5f).toInt() + 1).toFloat(), ((1.5f * strokeWidth).toInt() + 1).toFloat()
        )

        try {
            // 绘制描边
            gravity = gravity or Gravity.CENTER

            // paint is the TextView's own paint, so the style set here applies to the super.onDraw
            // call that follows.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas) // 绘制描边

            // 绘制填充
            paint.style = Paint.Style.FILL
            setTextColor(fillColor)
            super.onDraw(canvas) // 绘制填充文字

            // 恢复原始颜色
            setTextColor(currentTextColor)
        } finally {
            // 恢复画布状态
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 根据描边宽度调整尺寸
        val padding = (strokeWidth * 1.5f).toInt() + 2
        setMeasuredDimension(
            measuredWidth + padding * 2, measuredHeight + padding * 2
        )
    }
}

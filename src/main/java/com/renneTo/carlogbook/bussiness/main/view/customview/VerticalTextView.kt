/*
 * Draws a text view's characters one per row, stacked top to bottom and centred horizontally, in
 * place of normal horizontal text. The constructor reads styled attributes that can load a bold
 * font from assets and pick between two layouts. In full-height mode the characters are spread
 * evenly over the whole view height. Otherwise each row is one font-height tall and the block is
 * centred vertically.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.renneTo.carlogbook.R

/**
 * @Note 文字垂直显示的自定义View
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The setter calls invalidate so switching layouts redraws at once.
     */
    var fullHeightMode: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        // The finally block makes sure the TypedArray is recycled even if loading the font from
        // assets throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.VerticalTextView, 0, 0).apply {
            try {
                getString(R.styleable.VerticalTextView_fontPathByVerticalTextView)?.let { fontPath ->
                    setTypeface(Typeface.createFromAsset(context.assets, fontPath), Typeface.BOLD)
                }

                // The fallback of true keeps the attribute-less case the same as the field's own
                // default.
                fullHeightMode = getBoolean(R.styleable.VerticalTextView_fullHeightMode, true)

            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val content = text.toString()
        // Returning on empty text also keeps the division by content.length below from dividing by
        // zero.
        if (content.isEmpty()) return

        // This reuses the TextView's own paint, so these settings stay on it; CENTER alignment
        // makes x the centre of each glyph.
        val paint = paint.apply {
            color = currentTextColor
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        val x = width / 2f
        if (fullHeightMode) {
            // For example, a height of 300 with 5 characters gives 60 px slots. Subtracting
            // (descent+ascent)/2 from each slot centre centres the glyph, because ascent is
            // negative.
            val lineHeight = height.toFloat() / content.length

            content.forEachIndexed { index, char ->
                val baseline = index * lineHeight + lineHeight / 2f -
                        (paint.descent() + paint.ascent()) / 2f
                canvas.drawText(char.toString(), x, baseline, paint)
            }
        } else {
            val textHeight = paint.fontMetrics.run { bottom - top }
            val totalHeight = content.length * textHeight

            // For example, a height of 400 with 3 rows of 50 gives a block height of 150 and a top
            // of 125. Subtracting the negative top pushes the first baseline down inside that
            // block.
            val startY = (height - totalHeight) / 2f - paint.fontMetrics.top

            content.forEachIndexed { index, char ->
                val y = startY + index * textHeight
                canvas.drawText(char.toString(), x, y, paint)
            }
        }
    }

    /**
     * The mode is ignored, so even wrap_content takes the full size offered by the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)
    }
}

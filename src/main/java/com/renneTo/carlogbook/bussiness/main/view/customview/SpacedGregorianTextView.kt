/*
 * Draws a date as separate characters spread across the view's padded width: the year digits, then
 * 年, the month digits, then 月, the day digits, then 日. layoutCharacters parses dateText, measures
 * each character, and shares the leftover width among the gaps by weight. onDraw draws the
 * characters left to right using those gaps and never calls super, so only this run appears. Both
 * setDate and a change in width rerun the layout.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SpacedGregorianTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    private var textWidth: Float = 0f
    private var dateText: String = ""
    private var charList = listOf<String>()
    private var charWidths = listOf<Float>()
    private var gapList = listOf<Float>()
    /**
     * Size, color and typeface are copied once at construction, so later changes to the TextView's
     * text attributes are not seen by this paint.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@SpacedGregorianTextView.textSize
        color = currentTextColor
        typeface = this@SpacedGregorianTextView.typeface
    }

    fun layoutCharacters() {

        // When nothing matches, all lists are cleared so that onDraw draws nothing.
        val matchResult = DATE_PATTERN.find(dateText) ?: run {
            charList = emptyList()
            charWidths = emptyList()
            gapList = emptyList()
            textWidth = 0f
            invalidate()
            return
        }

        // Only the first match is used. The unit characters are optional in the pattern, so
        // "12345678" yields 1234, 56 and 78.
        val year = matchResult.groupValues[1]
        val month = matchResult.groupValues[2]
        val day = matchResult.groupValues[3]
        
        // 构造字符序列：年份数字、年、月份数字、月、日期数字、日
        charList = buildList {
            year.forEach { add(it.toString()) }
            add("年")
            month.forEach { add(it.toString()) }
            add("月")
            day.forEach { add(it.toString()) }
            add("日")
        }

        charWidths = charList.map { textPaint.measureText(it) }

        // 计算间距权重
        val weights = mutableListOf<Float>()
        // There is one weight per adjacent pair. The 11 characters give 10 gaps: 5 touch a unit
        // character and weigh 2, and the other 5 weigh 1, for a total weight of 15.
        for (i in 0 until charList.lastIndex) {
            val isMajorGap = listOf(
                "年", "月", "日"
            ).contains(charList[i]) || listOf(
                "年", "月", "日"
            ).contains(charList[i + 1])

            weights.add(if (isMajorGap) 2.0f else 1.0f)
        }
        val totalWeight = weights.sum()

        // 计算总间距
        val totalChars = charWidths.sum()
        // coerceAtLeast keeps the gaps at 0 when the characters alone overflow. Before the first
        // layout the width is 0, so every gap stays 0 until onSizeChanged reruns this method.
        val totalSpace = (width - paddingStart - paddingEnd - totalChars).coerceAtLeast(0f)
        // For example, 150px of leftover space gives 20px to each weight-2 gap and 10px to each
        // weight-1 gap.
        gapList = weights.map { it / totalWeight * totalSpace }
        // 设置文本宽度
        textWidth = totalChars + gapList.sum()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (charList.isEmpty()) return

        // This centers the run in the padded area. When the gaps fill the space, textWidth equals
        // that area and x starts at paddingStart.
        var x = paddingStart.toFloat() + (width - paddingStart - paddingEnd - textWidth) / 2f
        // Offsetting by the midpoint of ascent and descent centers the glyphs vertically.
        val baseline: Float =
            (height / 2f) - ((textPaint.ascent() + textPaint.descent()) / 2f)

        charList.forEachIndexed { index, char ->
            canvas.drawText(char, x, baseline, textPaint)
            x += charWidths[index]
            // The last character has no gap after it, which is why the index is checked against
            // gapList.size.
            if (index < gapList.size) x += gapList[index]
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // Only the width affects the gaps; the height is read directly in onDraw.
        if (width != oldw) layoutCharacters()
    }

    fun setDate(dateStr: String) {
        this.dateText = dateStr
        layoutCharacters()
    }

    private companion object {
        val DATE_PATTERN = Regex("(\\d{4})年?(\\d{2})月?(\\d{2})日?")
    }
}

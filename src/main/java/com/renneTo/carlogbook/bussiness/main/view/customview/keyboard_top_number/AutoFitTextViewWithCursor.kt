/*
 * Shows a string at the largest whole-sp font size that fits the view and places a blinking bar
 * just after its last character. setAutoText fits at once if the view is already laid out;
 * otherwise it waits for a global layout pass. fitText steps the size down from maxFontSp toward
 * minFontSp, applies it, then posts updateCursorPosition, which moves the cursor by its left
 * margin. The size bounds and height ratio come from XML attributes read in init, and
 * cursorVisible starts and stops the shared blink animation.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_top_number

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.R
import io.github.inflationx.calligraphy3.CalligraphyUtils

class AutoFitTextViewWithCursor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
{
    private val  textView = AppCompatTextView(context)
    private val  cursorView = View(context)
    var maxFontSp = 82f
    var minFontSp = 20f
    /**
     * Scales the height the text may take in fitText: with 1.2, text up to 20% taller than the
     * free height still counts as fitting.
     */
    var lineHeightRatio = 1f


    // 输入框光标是否可见
    var cursorVisible: Boolean = false
        set(value) {
            field = value

            // Showing starts the blink, which does nothing if one is already running; hiding
            // clears the animation before setting the view to GONE.
            cursorView.apply {
                if (value) {
                    visibility = View.VISIBLE
                    startCursorBlink(cursorView)
                } else {
                    clearAnimation()
                    visibility = View.GONE
                }
            }
        }


    // 输入框当前显示文字颜色
    var textColor: Int
        get() = textView.currentTextColor
        set(value) {

            textView.setTextColor(value)
        }

    init {

        val paddingPx = 0.dpToPx()
        var fontPath: String? = null

        // The attribute defaults repeat the field initializers, so a layout that sets none keeps
        // 82sp, 20sp and ratio 1; the typed array is recycled even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AutoFitTextViewWithCursor,
            0,
            0
        ).apply {
            try {

                fontPath =
                    getString(R.styleable.AutoFitTextViewWithCursor_fontPathByAutoFitTextViewWithCursor)
                maxFontSp = getFloat(
                    R.styleable.AutoFitTextViewWithCursor_maxFontSpOnLayout,
                    82f
                )
                minFontSp = getFloat(
                    R.styleable.AutoFitTextViewWithCursor_minFontSpOnLayout,
                    20f
                )
                lineHeightRatio = getFloat(
                    R.styleable.AutoFitTextViewWithCursor_lineHeightRatioOnLayout,
                    1f
                )
            } finally {

                recycle()
            }
        }

        val textView = textView.apply {

            // Without font padding, the line height follows ascent and descent, the same metrics
            // that fitText measures.
            includeFontPadding = false
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setLineSpacing(0f, 1f)
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {

            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        textView.layoutParams =params


        fontPath?.let {

            // A font that fails to load is only logged, and the text view keeps its current
            // typeface, which fitText then measures with.
            try {

                CalligraphyUtils.applyFontToTextView(
                    context,
                    textView,
                    it
                )
            } catch (e: Exception) {

                LogUtils.e("AutoFitTextView", "字体加载失败: $it",e)
            }
        }

        cursorView.apply {
            setBackgroundResource(R.drawable.bg_rounded38)
            // A 3dp by 30dp bar; updateCursorPosition later switches its gravity to vertical
            // center and sets its left margin.
            layoutParams = FrameLayout.LayoutParams(3.dpToPx(), 30.dpToPx()).apply {

                gravity = Gravity.START or Gravity.TOP
            }
            if (cursorVisible) {

                cursorView.visibility = View.VISIBLE
              startCursorBlink(cursorView)
            } else {

                cursorView.visibility = View.GONE
            }
        }
        addView(textView)
        addView(cursorView)
    }

    private fun Int.dpToPx(): Int = (this * context.resources.displayMetrics.density).toInt()


    fun setAutoText(text: String?) {

        text ?: return

        if (width > 0 && height > 0 && textView.layout != null) {

            fitText(text) // 宽高都已定，直接测
        } else {

            // Each call made before the view has a size registers its own listener holding its own
            // text.
            viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Once sized, the listener goes: fitText requests a layout, which would call it again.
                    if (width > 0 && height > 0) viewTreeObserver.removeOnGlobalLayoutListener(this)
                    fitText(text)
                }
            })
        }
    }

    private fun fitText(text: String) {

        val availableWidth = width - paddingStart - paddingEnd
        val availableHeight = height - paddingTop - paddingBottom
        if (availableWidth <= 0 || availableHeight <= 0) return

        val density = resources.displayMetrics.density
        val paint = Paint().apply {

            typeface = textView.typeface // 确保和 TextView 用同一 Typeface
            isAntiAlias = true
        }

        var fontSizeSp = maxFontSp
        // Tries whole-sp steps from the top, and the first size whose width and height both fit
        // wins. At density 3, 82sp is 246px, so a box with 200px of free height keeps stepping
        // down until ascent plus descent is within 200px.
        while (fontSizeSp >= minFontSp) {

            val fontSizePx = fontSizeSp * density
            paint.textSize = fontSizePx

            val textWidth = paint.measureText(text)
            val fm = paint.fontMetrics
            val textHeight = fm.descent - fm.ascent
            if (textWidth <= availableWidth && textHeight <= availableHeight * lineHeightRatio) {

                break
            }

            fontSizeSp -= 1f
        }

        textView.apply {

            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                fontSizeSp.coerceAtLeast(minFontSp) * density
            )
            setText(text)
            requestLayout()
            // Deferred so the text view can lay out the new text first; if its layout is still
            // null when this runs, the cursor stays where it was.
            post(this@AutoFitTextViewWithCursor::updateCursorPosition)
        }
    }

    private fun updateCursorPosition() {

        val layout = textView.layout ?: return
        val line = layout.lineCount - 1
        val lineEnd = layout.getLineEnd(line)
        val x = layout.getPrimaryHorizontal(lineEnd)

        val left = textView.paddingLeft + x

        (cursorView.layoutParams as LayoutParams).apply {

            leftMargin = (left).toInt()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        // Reassigning the params makes the cursor request a new layout, so the new margin is
        // applied.
        cursorView.layoutParams = cursorView.layoutParams

        // Clearing first is needed because startCursorBlink skips a view that already has an
        // animation; restarting makes the cursor fully opaque after each text change.
        cursorView.clearAnimation()
        if (cursorVisible) startCursorBlink(cursorView)
    }

    companion object {

        fun startCursorBlink(cursorView: View) {

            // Repeated calls leave a running blink alone instead of restarting it.
            if (cursorView.animation != null) {

                return
            }
            cursorView.clearAnimation()
            cursorView.startAnimation(AlphaAnimation(1f, 0f).apply {

                duration = 600
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        }
    }
}

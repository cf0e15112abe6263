/*
 * Switches a container between a selected and an unselected look. applySelection swaps the
 * container background, sets the expenditure and income titles to white or black, and swaps the
 * circle drawn behind each icon. Children are looked up by id on every call, so the safe calls
 * skip any id the current layout lacks. A ViewTouchListener is attached once at construction.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renneTo.carlogbook.R
import app.ui.touch.ViewTouchListener

@SuppressLint("ClickableViewAccessibility")
class SelectableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultFlag
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        private const val defaultFlag = 0
    }

    /**
     * The view stores no selection flag, so the caller must call this again after any change of
     * state to repaint.
     */
    fun applySelection(selected: Boolean) {
        val backgroundRes = if (selected) {
            R.drawable.bg_rounded42
        } else {
            R.drawable.bg_rounded34
        }
        val textColor = if (selected) Color.WHITE else Color.BLACK
        setBackgroundResource(backgroundRes)

        // The icon tint is black in both states; only the title color and the wrapper circle
        // depend on selected.
        findViewById<AppCompatImageView>(R.id.iv_expenditure)?.setColorFilter(Color.BLACK)
        findViewById<VerticalTextView>(R.id.tv_expenditure_title)?.setTextColor(textColor)
        findViewById<View>(R.id.fl_expenditure_icon_wrapper)?.setBackgroundResource(
            if (selected) R.drawable.bg_circle_white else R.drawable.bg_circle_transparent
        )

        findViewById<AppCompatImageView>(R.id.iv_income)?.setColorFilter(Color.BLACK)
        findViewById<VerticalTextView>(R.id.tv_income_title)?.setTextColor(textColor)
        findViewById<View>(R.id.fl_income_icon_wrapper)?.setBackgroundResource(
            if (selected) R.drawable.bg_circle_white else R.drawable.bg_circle_transparent
        )
    }

    init {
        // Set in init, so the listener is installed by every constructor overload that
        // @JvmOverloads generates.
        setOnTouchListener(ViewTouchListener(this@SelectableLayout, 1))
    }
}

/*
 * Builds a fixed 3-by-4 numeric keypad inside a GridLayout and reports each tap as a string.
 * Digits use a text-button layout, and the decimal point and backspace use an image layout with
 * sized icons. Every key passes its label to onKeyClick, checked against isInputEnabled at click
 * time.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_middle_number_key

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.R

class AmountKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped key's label: a digit, "." or "⌫". These are the same strings that
     * appendKey in BaseAmountInputViewModel branches on. While this is null, taps are dropped.
     */
    var onKeyClick: ((String) -> Unit)? = null

    // 输入是否允许
    var isInputEnabled: Boolean = true

    init {
        val keys = listOf(
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            ".", "0", "⌫"
        )

        columnCount = 3
        rowCount = 4
        useDefaultMargins = true

        removeAllViews()

        // Keys are added in list order, so with GridLayout's default horizontal orientation they
        // fill the three columns row by row, leaving ".", "0" and "⌫" on the bottom row.
        keys.forEach { key ->
            val keyView: View = when (key) {
                "." -> {
                    // Inflated without attaching, so the view keeps the layout parameters from its
                    // layout file; addView below attaches it.
                    val v = LayoutInflater.from(context).inflate(R.layout.item_key_image, this, false)
                    // Throws if item_key_image has no iv_key_icon view.
                    val iv = v.findViewById<ImageView>(R.id.iv_key_icon)!!
                    iv.setImageResource(R.drawable.icon_keyboard_decimal_point)
                    // 宽高保持一致
                    iv.layoutParams.width = ConvertUtils.dp2px(10f)
                    iv.layoutParams.height = ConvertUtils.dp2px(10f)
                    iv.tag = key
                    v
                }
                "⌫" -> {
                    val v = LayoutInflater.from(context).inflate(R.layout.item_key_image, this, false)
                    val iv = v.findViewById<ImageView>(R.id.iv_key_icon)!!
                    iv.setImageResource(R.drawable.icon_keyboard_delete)
                    iv.layoutParams.width = ConvertUtils.dp2px(20f)
                    iv.layoutParams.height = ConvertUtils.dp2px(20f)
                    iv.tag = key
                    v
                }
                else -> {
                    val v = LayoutInflater.from(context).inflate(R.layout.item_key_button, this, false)
                    (v as TextView).text = key
                    v
                }
            }.apply {
                findViewById<TextView>(R.id.text_key).text = key // the image keys show their key too

                // isInputEnabled is read on each click, so toggling it takes effect without
                // rebuilding the keys; taps made while it is false are discarded, not queued.
                setOnClickListener {
                    if (isInputEnabled) { // 只有允许输入才响应点击
                        onKeyClick?.invoke(key)
                    }
                }
            }
            addView(keyView)
        }
    }
}

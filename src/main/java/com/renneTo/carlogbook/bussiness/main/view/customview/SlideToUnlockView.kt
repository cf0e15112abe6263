/*
 * Builds a slide control by inflating a layout with a slider, a target circle, a start circle, a
 * hint text and two side lines. Touches on the slider go to a ViewTouchListener constructed with
 * this view. updateState switches the hint text, its color, the line backgrounds and the target's
 * dashed circle between an idle look and an active look. A block posted from init aligns the
 * slider and target vertically with the start circle once sizes are known, places the hint, and
 * then forces the idle look.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.extension.applyTypefaceSafely
import app.ui.touch.ViewTouchListener

/**
 * @desc 滑动解锁控件
 */
class SlideToUnlockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultFlag
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        private const val defaultFlag = 0
    }

    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var unlockListener: (() -> Unit)? = null
    val sliderView: View
    val targetView: View
    val startCircleView: View
    val hintTextView: TextView
    private val leftLineView: View
    private val rightLineView: View
    var dragStartX = 0f
    var dragStartTranslationX = 0f

    private val unlockHintIdle = "向右滑动来收车"
    private val unlockHintActive = "继续滑动以收车"

    /**
     * This holds the last state applied by updateState. Unless force is true, a call with the same
     * state returns early.
     */
    private var slideActive = false
    /**
     * This is tracked apart from slideActive, so the target's drawable is replaced only when the
     * dashed circle actually has to change.
     */
    private var dashedCircleActive = false

    private val idleTextColor: Int = ContextCompat.getColor(context, R.color.black_10_percent)
    private val activeTextColor: Int = Color.BLACK

    /**
     * This stays null when the hintFont attribute is absent, and it is passed to
     * applyTypefaceSafely on every applied updateState.
     */
    private var hintTypeface: Typeface? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.SlideToUnlockView, 0, 0
        ).apply {
            try {
                val fontRes =
                    getResourceId(R.styleable.SlideToUnlockView_hintFont, View.NO_ID)
                // NO_ID is the default when hintFont is unset, so no font is loaded in that case.
                if (fontRes != View.NO_ID) {
                    hintTypeface = ResourcesCompat.getFont(context, fontRes)
                }
            } finally {
                // The finally block recycles the TypedArray even if getFont throws.
                recycle()
            }
        }
        // With attachToRoot set to true, the inflated children belong to this view, so the
        // findViewById calls below must run after this line.
        LayoutInflater.from(context).inflate(R.layout.view_slide_to_unlock, this, true)

        // The !! operator throws during construction if the inflated layout lacks any of these
        // ids.
        sliderView = findViewById<View>(R.id.slider)!!
        targetView = findViewById<View>(R.id.target)!!
        startCircleView = findViewById<View>(R.id.startCircle)!!
        hintTextView = findViewById<TextView>(R.id.hintText)!!
        leftLineView = findViewById<View>(R.id.leftLine)!!
        rightLineView = findViewById<View>(R.id.rightLine)!!

        // 1. 异步修正中心点
        post {
            // The block is posted so it runs later, when top and height reflect a layout pass;
            // during construction they are still 0.
            val circleCenterY = startCircleView.top + startCircleView.height / 2f
            val desiredSliderCenterY = circleCenterY

            // For example, a circle with top 100 and height 40 has its center at 120. A 56px
            // slider then gets top 92, and a 48px target gets top 96.
            val sliderTop = (desiredSliderCenterY - sliderView.height / 2f).toInt()
            val targetTop = (desiredSliderCenterY - targetView.height / 2f).toInt()

            if (sliderView.top != sliderTop) {
                sliderView.top = sliderTop
                sliderView.bottom = sliderTop + sliderView.height
            }
            if (targetView.top != targetTop) {
                targetView.top = targetTop
                targetView.bottom = targetTop + targetView.height
            }

            // Position hint text near the top of the slider button
            val textY = desiredSliderCenterY - sliderView.height / 2f + ConvertUtils.dp2px(2f) + hintTextView.height / 2f

            // y is relative to this parent, so the hint's top edge lands 2dp plus half the hint's
            // height below the slider's top.
            hintTextView.y = textY
            // force is needed here: slideActive is already false, so without it the early return
            // would skip applying the idle look.
            updateState(slideActive, true)
        }

        sliderView.setOnTouchListener(ViewTouchListener(this@SlideToUnlockView, 2))
    }

    /**
     * The text, color and line drawables are reassigned on every applied call. The target
     * background changes only when dashedCircleActive differs from the requested state.
     */
    fun updateState(active: Boolean, force: Boolean) {
        if (!force && slideActive == active) return
        slideActive = active
        if (active) {
            hintTextView.text = unlockHintActive
            hintTextView.applyTypefaceSafely(hintTypeface)
            hintTextView.setTextColor(activeTextColor)
            leftLineView.background = ContextCompat.getDrawable(context, R.drawable.shape_slide_to_unlock_left_line_slide)
            rightLineView.background = ContextCompat.getDrawable(context, R.drawable.shape_slide_to_unlock_right_line_slide)
            if (!dashedCircleActive) {
                targetView.background = ContextCompat.getDrawable(context, R.drawable.shape_dashed_circle_black)
                dashedCircleActive = true
            }
        } else {
            hintTextView.text = unlockHintIdle
            hintTextView.applyTypefaceSafely(hintTypeface)
            hintTextView.setTextColor(idleTextColor)
            leftLineView.background = ContextCompat.getDrawable(context, R.drawable.shape_slide_to_unlock_left_line_normal)
            rightLineView.background = ContextCompat.getDrawable(context, R.drawable.shape_slide_to_unlock_right_line_normal)
            if (dashedCircleActive) {
                targetView.background = ContextCompat.getDrawable(context, R.drawable.shape_dashed_circle_grey)
                dashedCircleActive = false
            }
        }
    }
}

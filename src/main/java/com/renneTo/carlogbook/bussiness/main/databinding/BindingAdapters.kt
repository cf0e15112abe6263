/*
 * Data-binding adapters that give views extra behaviour from layout attributes: a press effect, a
 * blur over the activity content, setters for the auto-fit cursor text view, a dp corner clip, and
 * a label for the last event's end time. Each adapter runs when its bound value changes. State
 * carries over between calls only in the press-effect touch listener and in the view tag that
 * auto_text uses.
 */
package com.renneTo.carlogbook.bussiness.main.databinding

import android.app.Activity
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ObjectUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_top_number.AutoFitTextViewWithCursor
import com.renneTo.carlogbook.extension.setRoundClip
import com.renneTo.carlogbook.extension.toHourMinute
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.Locale

/**
 * 使View变成点击有压缩效果的视图
 */
@BindingAdapter("pressEffect", "normalRes", requireAll = false)
fun View.bindPressEffect(enable: Boolean = false, normalRes: Int? = null) {
    // The pressed drawable is swapped in only when normalRes is given, so release has a resource
    // to restore; with normalRes null the background is never touched.
    val bg = R.drawable.bg_circle_pressable_pressed
    normalRes?.let { setBackgroundResource(it) }
    isClickable = true
    isFocusable = true
    // This replaces any touch listener already set on the view. ACTION_UP and ACTION_CANCEL both
    // restore the scale and background; only ACTION_UP calls performClick.
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时缩小
                if (enable) {
                    // Scales to 95% over 100 ms, e.g. a 200px-wide button shows as 190px until
                    // release restores 1f.
                    v.animate()
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setDuration(100)
                        .start()
                }
                normalRes?.let { v.setBackgroundResource(bg) }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (enable) {
                    // 松开时恢复
                    v.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                }
                normalRes?.let {
                    // 先设置到最初背景
                    v.setBackgroundResource(it)
                }
                // 触发点击事件
                if (event.action == MotionEvent.ACTION_UP) v.performClick()
            }
        }
        true // 返回 true，click 事件仅由此处触发
    }
}

@BindingAdapter("isBlur")
fun BlurView.initBlur(enable: Boolean) {
    // Nothing happens when enable is false or when the view's context is not itself an Activity.
    if (enable) {
        val context = context
        val activity = context as? Activity
        activity?.window?.let { window ->
            window.decorView.apply {
                // Blurs what the activity's content root draws behind this view, clears each frame
                // with the decor view's background, and uses a fixed 20f radius.
                setupWith(findViewById<ViewGroup>(android.R.id.content)!!)
                    .setFrameClearDrawable(background)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(20f)
                    .setHasFixedTransformationMatrix(true)
            }
        }
    }
}

@BindingAdapter("auto_text")
fun setAutoTextWithCursor(view: AutoFitTextViewWithCursor, text: String?) {
    // Null or blank text shows "0"; e.g. "  " becomes "0".
    val finalText = if (text.isNullOrBlank()) "0" else text
    // 仅在真正变化时刷新（避免无意义重渲染）
    if (view.tag != finalText) {
        view.setAutoText(finalText)
        // The tag keeps the last text shown for the comparison above, so any other write to this
        // view's tag changes whether the next call refreshes.
        view.tag = finalText
    }
}

/**
 * 设置圆角（单位 dp）
 */
@BindingAdapter("roundPerDp")
fun View.setClipRoundDp(roundDp: Float) {
    // Converts dp to pixels by screen density, e.g. 8dp at density 2.0 gives 16px, and uses that
    // as the clip's corner radius.
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        roundDp,
        resources.displayMetrics
    )
    setRoundClip(px)
}


/**
 *  设置是否显示游标
 */
@BindingAdapter("cursorVisible")
fun setCursorVisible(view: AutoFitTextViewWithCursor, visible: Boolean) {
    view.cursorVisible = visible
}

@BindingAdapter("textColor")
fun setTextColor(view: AutoFitTextViewWithCursor, color: Int) {
    view.textColor = color
}

@BindingAdapter("user_event")
fun TextView.setUserEventTime(userEventEntity: UserEventEntity?) {
    // A null entity shows the fixed fallback text; otherwise the end time is formatted by
    // toHourMinute under a fixed Chinese locale.
    if (ObjectUtils.isNotEmpty(userEventEntity)) {
        text = String.format(
            Locale.CHINA,
            "上次结束时间: %s",
            userEventEntity?.endTime?.toHourMinute()
        )
    } else {
        text = "今日未出车"
    }
}

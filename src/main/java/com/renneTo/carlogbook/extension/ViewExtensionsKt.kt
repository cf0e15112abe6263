/*
 * Extension helpers for views: three dp-to-pixel conversions, visibility setters, a throttled
 * click listener and rounded outline clipping. The two TypedValue conversions read the system-wide
 * display metrics, so no Context is needed, and the third delegates to ConvertUtils. Each
 * visibility setter changes visibility at once when called on the main thread and otherwise posts
 * the change to the view's message queue. The helpers share no state and need no particular call
 * order.
 */
@file:JvmName("ViewExtensionsKt")

package com.renneTo.carlogbook.extension

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import callback.RoundOutlineProvider
import app.callback.ThrottledClickListener
import com.blankj.utilcode.util.ConvertUtils

/**
 * @Description: View常用扩展
 */

/**
 * 无感知字体设置扩展
 */
inline fun TextView.applyTypefaceSafely(typeface: Typeface?) {
    // A null typeface leaves the current typeface in place instead of resetting it to the default.
    if (typeface != null) {
        this.typeface = typeface
    }
}

/**
 * TypedValue 转换px - dp
 */
fun Float.getDp(): Float {
    // Multiplies by the device density, so on a density of 3.0 the value 8f returns 24f.
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)
}

/**
 * TypedValue 转换px - dp
 */
fun Int.getDpToInt(): Int {
    val dpValue = this // 要转换的dp值
    val metrics = Resources.getSystem().displayMetrics
    // toInt() truncates rather than rounds, so 1 dp at density 2.625 gives 2.625 and then 2 px.
    val pxValue = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        metrics
    ).toInt()
    return pxValue
}

/**
 * dp转px（ConvertUtils实现）
 */
fun Int.getDpToPx(): Int {
    // Same dp-to-px conversion, computed by ConvertUtils from the value as a float.
    return ConvertUtils.dp2px(this.toFloat())
}

// ===== View扩展 =====

/** 设置View显示 */
fun View.visible() {
    // 判断当前线程是否在主线程（主线程的Looper即为全局主Looper）
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    // 主线程直接执行显示逻辑，子线程通过post投递到主线程
    if (isMainThread) visibility = View.VISIBLE
    else post { visibility = View.VISIBLE }
}

/** View隐藏 */
fun View.gone() {
    // 判断当前线程是否在主线程（主线程的Looper即为全局主Looper）
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    // 主线程直接执行隐藏逻辑，子线程通过post投递到主线程
    if (isMainThread) visibility = View.GONE
    else post { visibility = View.GONE }
}

/** View不可见 */
fun View.invisible() {
    // 判断当前线程是否在主线程（主线程的Looper即为全局主Looper）
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    // 主线程直接执行不可见逻辑，子线程通过post投递到主线程
    if (isMainThread) visibility = View.INVISIBLE
    else post { visibility = View.INVISIBLE }
}

/** view显示or消失 */
fun View.setVisible(isVisible: Boolean) {
    // 判断当前线程是否在主线程（主线程的Looper即为全局主Looper）
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    // 主线程直接执行可见性逻辑，子线程通过post投递到主线程
    if (isMainThread) {
        // On the main thread the change is synchronous, so reading visibility right afterwards
        // already sees the new value.
        if (isVisible) visibility = View.VISIBLE else visibility = View.GONE
    } else {
        // The posted block captures isVisible, so calls from other threads apply in the order they
        // were posted, and a read made straight after the call still returns the old value.
        post { if (isVisible) visibility = View.VISIBLE else visibility = View.GONE }
    }
}


/**
 * 扩展函数：设置 View 的防抖点击事件
 * @param intervalInMillis 可选参数，自定义防抖间隔（默认800ms），例如：view.setOnThrottledClickListener(1000) { }
 */
fun View.setOnThrottledClickListener(
    intervalInMillis: Long = 800L, // 默认防抖间隔（毫秒）
    action: (v: View) -> Unit// 点击后执行的逻辑
) {
    // A view holds one click listener, so this replaces any listener set earlier, throttled or
    // not.
    setOnClickListener(ThrottledClickListener(intervalInMillis,action))
}






/**
 * 设置 View  的圆角裁剪
 * 通过RoundOutlineProvider拓展实现View的圆角自动裁剪
 */
fun View.setRoundClip(cornerRadius: Float) {
    // 1. 通过RoundOutlineProvider设置view边界绘制流程（onGetOutline）
    outlineProvider = RoundOutlineProvider(cornerRadius)
    // 2. 开启按轮廓裁剪
    clipToOutline = true

    // 尺寸尚未确定时，等布局完成后再刷新轮廓
    if (width == 0 || height == 0) {
        // With a zero width or height the outline would be built for empty bounds, so the refresh
        // is posted to run after the pending layout.
        post { invalidateOutline() }
    } else {
        invalidateOutline()
    }
}

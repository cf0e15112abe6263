/*
 * Sizes a ViewPager2 to the height of one of its page views. After a post, the page is re-measured
 * at its current exact width with an unspecified height, and the pager's layout params take that
 * measured height.
 */
@file:JvmName("ViewPager2ExtensionsKt")

package com.renneTo.carlogbook.extension

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * @Description: ViewPager2 相关工具函数
 */


/**
 *  项目中关于viewpager2自适应高度的实现
 */
fun ViewPager2.updateViewPager2Height(view: View) {
    // 确保视图已经被布局
    view.post {

        // 获取ViewPager2的布局参数
        val layoutParams =  getLayoutParams()

        // 测量视图以获取实际高度
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // 获取视图的实际高度
        val newHeight = view.measuredHeight

        // 只有当高度大于 0 时才更新布局参数
        if (newHeight > 0) {
            // A zero measurement, such as from a page with no content yet, keeps the previous
            // pager height instead of collapsing the pager.
            layoutParams.height = newHeight
            setLayoutParams(layoutParams)
        }

    }
}

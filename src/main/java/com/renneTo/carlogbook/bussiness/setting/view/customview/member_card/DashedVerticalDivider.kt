/*
 * Draws a vertical dashed line on a Canvas that is 1dp wide and takes the full height it is given.
 * The dash and gap lengths are converted from Dp to pixels in the draw scope and handed to a
 * private helper, which lays the dashes out from top to bottom.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 垂直虚线分割线
 * 自定义Canvas绘制虚线效果
 * @param color 虚线颜色
 * @param dashLength 虚线长度（Dp）
 * @param spaceLength 虚线间隔长度（Dp）
 */
@Composable
fun DashedVerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.DarkGray,
    dashLength: Dp = 2.dp,
    spaceLength: Dp = 2.dp,
) {
    // Width and fillMaxHeight are appended after the caller's modifier, so a fixed height set by
    // the caller bounds fillMaxHeight.
    Canvas(
        modifier = modifier
            .width(1.dp)
            .fillMaxHeight()
    ) {
        drawVerticalDashes(
            dashLength = dashLength.toPx(),
            spaceLength = spaceLength.toPx(),
            color = color,
        )
    }
}

/**
 * 绘制垂直虚线的核心实现函数
 * @param dashLength 虚线长度（像素）
 * @param spaceLength 虚线间隔长度（像素）
 * @param strokeWidth 虚线粗细（像素）
 * @param color 虚线颜色
 */
private fun DrawScope.drawVerticalDashes(
    dashLength: Float,
    spaceLength: Float,
    strokeWidth: Float = 1.dp.toPx(),
    color: Color
) {
    val x = size.width / 2  // 计算画布水平中心点
    var startY = 0f  // 初始化起始Y坐标

    // 绘制垂直虚线的循环：每次绘制一个线段后跳过间隔，直到到达画布底部
    while (startY < size.height) {
        drawLine(
            color = color,
            start = Offset(x, startY),  // 起点：中心X，当前Y
            end = Offset(x, startY + dashLength),  // 终点：中心X，Y+线段长度
            strokeWidth = strokeWidth
        )
        // With height 10, dash 2 and gap 2, startY goes 0, 4, 8 and then 12, which gives three
        // dashes; the last one may end past the bottom edge.
        startY += dashLength + spaceLength  // 更新下一条线段的起始Y坐标
    }
}

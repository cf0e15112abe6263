/*
 * Draws a full-width, 1dp-tall horizontal dashed line on a Canvas. The composable converts the
 * dash and gap lengths from Dp to pixels inside the draw scope and passes them to a private
 * helper, which lays the dashes out from left to right.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 水平虚线分割线
 * 自定义Canvas绘制虚线效果
 * @param color 虚线颜色
 * @param dashLength 虚线长度（Dp）
 * @param spaceLength 虚线间隔长度（Dp）
 */
@Composable
fun DashedHorizontalDivider(
    color: Color = Color.LightGray.copy(alpha = 0.1f),
    dashLength: Dp = 2.dp,
    spaceLength: Dp = 2.dp,
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        drawHorizontalDashes(
            dashLength = dashLength.toPx(),
            spaceLength = spaceLength.toPx(),
            color = color,
        )
    }
}


/**
 * 绘制水平虚线的核心实现函数
 * @param dashLength 虚线长度（像素）
 * @param spaceLength 虚线间隔长度（像素）
 * @param strokeWidth 虚线粗细（像素）
 * @param color 虚线颜色
 */
private fun DrawScope.drawHorizontalDashes(
    dashLength: Float,
    spaceLength: Float,
    strokeWidth: Float = 1.dp.toPx(),
    color: Color
) {
    // Dashes start at x = 0 and repeat every dashLength + spaceLength pixels. With width 10, dash
    // 2 and gap 2, the dashes run 0–2, 4–6 and 8–10, and a zero width draws nothing.
    var startX = 0f

    // 绘制虚线的循环：每次绘制一个线段后跳过间隔，直到到达画布末尾
    while (startX < size.width) {
        drawLine(
            color = color,
            start = Offset(startX, 0f),
            end = Offset(startX + dashLength, 0f),
            strokeWidth = strokeWidth
        )
        startX += dashLength + spaceLength // 更新下一条线段的起始位置
    }
}

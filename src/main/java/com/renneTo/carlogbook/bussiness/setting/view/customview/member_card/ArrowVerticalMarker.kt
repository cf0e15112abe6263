/*
 * Draws a vertical connector marker: a 12dp dot icon at the top, a dashed vertical line in the
 * middle and a 12dp down-arrow icon at the bottom. The three are stacked in a column that wraps
 * its content and centres each child horizontally.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ArrowVerticalMarker(
    modifier: Modifier = Modifier,
    dotIcon: Painter,
    arrowDownIcon: Painter,
    height: Dp = 24.dp,
    color: Color = Color.DarkGray,
    alpha: Float = 1f,
) {
    // The caller's height reaches the dashed line through its modifier. There the fixed height
    // comes before the divider's own fillMaxHeight and so bounds it. Color and alpha affect only
    // the dashes, because both icons are tinted blue.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // 起点圆点
        Icon(
            painter = dotIcon,
            contentDescription = null,
            modifier = Modifier.size(12.dp).align(Alignment.CenterHorizontally),
            tint = Color.Blue
        )

        // 虚线部分
        DashedVerticalDivider(
            modifier = Modifier.height(height).width(1.dp).align(Alignment.CenterHorizontally),
            color = color.copy(alpha = alpha),
        )

        // 箭头
        Icon(
            painter = arrowDownIcon,
            contentDescription = null,
            modifier = Modifier.size(12.dp).align(Alignment.CenterHorizontally),
            tint = Color.Blue
        )
    }
}

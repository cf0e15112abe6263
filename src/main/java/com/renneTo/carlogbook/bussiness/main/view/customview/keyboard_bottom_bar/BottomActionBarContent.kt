package com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import com.renneTo.carlogbook.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import button.PurchaseButton

/**
 * Row widths in dp: 14 start inset, 48 left button, 12 gap, then the weighted right button. The
 * right button's 14 end padding comes after its height in the modifier chain, so it is taken out
 * of its own slot and leaves 14dp at both edges. Both buttons are 48dp tall with 16dp corners. The
 * left button has empty text and draws its arrow and its word through content.
 */
@Composable
fun BottomActionBarContent(
    rightText: String,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
) {
    // 外层容器
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 44.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 横向布局按钮和间隔
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1. 左侧下箭头按钮
            PurchaseButton(
                modifier = Modifier
                    .padding(start = 14.dp)
                    .size(48.dp), // 左侧按钮大小单独控制
                shape = RoundedCornerShape(16.dp),
                text = "",
                backgroundColor = Color.White,
                topColors = listOf(Color.White.copy(alpha = 0.0f), Color.White),
                bottomColors = listOf(Color.White.copy(alpha = 0.0f), Color.White),
                shadowColor = Color(0xFFF0F0F0),
                onClick = onLeftClick,
                content = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            painter = painterResource(R.drawable.icon_down_arrow1),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Gray
                        )
                        Text(stringResource(R.string.keyboard_collapse), color = Color.Gray, fontSize = 10.sp)
                    }
                }
            )
            // This gap is fixed. Any change to it or to the insets comes out of the right button.
            // For example, on a 360dp row the right button gets 360 − 14 − 48 − 12 = 286dp, and
            // 272dp inside its end padding.
            Spacer(
                modifier = Modifier
                    .width(12.dp)
            )

            // 应用自定义渐变到按钮和指示器
            PurchaseButton(
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp) // 统一高度
                    .padding(end = 14.dp), // 右侧文字按钮大小单独控制
                shape = RoundedCornerShape(16.dp),
                text = rightText,
                fontSize = 14.sp,
                backgroundColor = Color.White,
                // 右侧按钮自身渐变
                topColors = listOf(Color.White.copy(alpha = 0.0f), Color.White),
                bottomColors = listOf(Color.White.copy(alpha = 0.0f), Color.White),
                textColor = Color.Gray,
                fontResId = R.font.pingfangsc_subset_incomesave_semibold_600,
                shadowColor = Color(0xFFF0F0F0),
                onClick = onRightClick
            )
        }
    }
}

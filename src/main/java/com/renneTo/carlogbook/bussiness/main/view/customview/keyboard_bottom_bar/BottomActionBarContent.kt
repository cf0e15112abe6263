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
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import c0.n_2
import com.renneTo.carlogbook.R
import components.PurchaseButton
import p1.c_2
import p1.u_2
import u1.z_2

/**
 * Row widths in dp: 14 start inset, 48 left button, 12 gap, then the weighted right button. The
 * right button's 14 end padding comes after its height in the modifier chain, so it is taken out
 * of its own slot and leaves 14dp at both edges. Both buttons are 48dp tall with 16dp corners. The
 * left button has empty text and draws its arrow through content.
 */
@Composable
fun BottomActionBarContent(
    rightText: String,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
) {
    // 外层容器
    Column(
        modifier = u_2
            .a
            .fillMaxWidth()
            .padding(bottom = 44.dp),
        horizontalAlignment = c_2.m
    ) {
        // 横向布局按钮和间隔
        Row(
            modifier = u_2
                .a
                .fillMaxWidth(),
            horizontalArrangement = n_2.a,
            verticalAlignment = c_2.k
        ) {
            // 1. 左侧下箭头按钮
            PurchaseButton(
                modifier = u_2
                    .a
                    .padding(start = 14.dp)
                    .size(48.dp), // 左侧按钮大小单独控制
                shape = RoundedCornerShape(16.dp),
                text = "",
                containerColor = z_2.e,
                colors = listOf(z_2.b(0.0f, z_2.e), z_2.e),
                indicatorColors = listOf(z_2.b(0.0f, z_2.e), z_2.e),
                disabledContainerColor = Color(0xFFF0F0F0),
                onClick = onLeftClick,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.icon_down_arrow1),
                        contentDescription = null,
                        modifier = u_2.a.size(16.dp),
                        tint = z_2.c
                    )
                }
            )
            // This gap is fixed. Any change to it or to the insets comes out of the right button.
            // For example, on a 360dp row the right button gets 360 − 14 − 48 − 12 = 286dp, and
            // 272dp inside its end padding.
            Spacer(
                modifier = u_2
                    .a
                    .width(12.dp)
            )

            // 应用自定义渐变到按钮和指示器
            PurchaseButton(
                modifier = u_2
                    .a
                    .weight(1f)
                    .height(48.dp) // 统一高度
                    .padding(end = 14.dp), // 右侧文字按钮大小单独控制
                shape = RoundedCornerShape(16.dp),
                text = rightText,
                fontSize = 14.sp,
                containerColor = z_2.e,
                // 右侧按钮自身渐变
                colors = listOf(z_2.b(0.0f, z_2.e), z_2.e),
                indicatorColors = listOf(z_2.b(0.0f, z_2.e), z_2.e),
                contentColor = z_2.c,
                fontRes = R.font.pingfangsc_subset_incomesave_semibold_600,
                disabledContainerColor = Color(0xFFF0F0F0),
                onClick = onRightClick
            )
        }
    }
}

/*
 * Draws a small back button by reusing PurchaseButton with empty text and its own content, an icon
 * then a label centred in a row. The caller's modifier is kept and given a fixed 29dp height, and
 * onClick is passed straight through.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import button.PurchaseButton
import com.renneTo.carlogbook.R

/**
 * Where the caller gives no icon, the default comes from a drawable resource via painterResource.
 * The default label is the Chinese word for back.
 */
@Composable
fun BackButtonNeumorphic(
    modifier: Modifier = Modifier,
    text: String = "返回",
    icon: Painter = painterResource(id = R.drawable.icon_arrow_left),
    onClick: () -> Unit
) {
    // Text is empty because the label is drawn inside content instead. Both gradient lists run
    // from fully transparent white to white, and a light grey is passed as shadowColor.
    PurchaseButton(
        modifier = modifier.height(29.dp),
        shape = RoundedCornerShape(10.dp),
        text = "",
        textColor = Color.White,
        topColors = listOf(Color.White.copy(alpha = 0f), Color.White),
        bottomColors = listOf(Color.White.copy(alpha = 0f), Color.White),
        shadowColor = Color(0xFFF0F0F0),
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp, vertical = 4.dp), // 内部边距
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // 返回小图标
                Image(
                    painter = icon,
                    contentDescription = "返回图标",
                    modifier = Modifier.size(16.dp), // 图标大小
                )
                // The 4dp gap separates the 16dp icon from the label.
                Spacer(modifier = Modifier.width(4.dp))
                // Here fontSize is a plain Float, not the sp unit used by PurchaseButton
                // elsewhere. The label uses a subset font resource of its own.
                ProtectedFontText(
                    text = text,
                    fontSize = 12f, // 小字体
                    fontColor = Color.Gray,
                    fontResId = R.font.pingfangsc_subset_back_600,
                )
            }
        }
    )
}

/*
 * A Compose button that shows the selected month and year followed by an up or down arrow, drawn
 * inside PurchaseButton. It holds no state: the caller supplies the values, font and expanded flag
 * and handles clicks through onClick.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.date_picker

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.view.customview.ProtectedFontText
import button.PurchaseButton

/**
 * @Note 拟物化年月选择按钮
 */
@SuppressLint("DefaultLocale")
@Composable
internal fun MonthYearNeumorphicPickerButton(
    month: Int,
    year: Int,
    fontResId: Int,
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // The month is zero-padded to two digits (3 becomes "03") and the year is printed unpadded;
    // String.format uses the default locale, which the annotation silences.
    val textTitle = String.format("%02d 月 / %d", month, year)
    val shape = RoundedCornerShape(10.dp)

    // 背景与边框渐变
    val containerColor = Color(0xFFF0F0F0)
    // White serves as the shadow colour and as the base of both gradients.
    val borderColor = Color.White
    // Both gradients run from fully transparent white to opaque white, so the two lists are
    // identical.
    val containerGradient = listOf(borderColor.copy(alpha = 0f), borderColor)
    val borderGradient = listOf(borderColor.copy(alpha = 0f), borderColor)

    // The shape, colours and click handler are passed straight through, and the trailing lambda
    // supplies the label content.
    PurchaseButton(
        modifier = modifier,
        shape = shape,
        shadowColor = borderColor,
        topColors = containerGradient,
        bottomColors = borderGradient,
        backgroundColor = containerColor,
        onClick = onClick,
    ) {
        // This padding sits inside the button, around the title and the arrow.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 标题区域
            ProtectedFontText(
                text = textTitle,
                modifier = Modifier
                    .padding(end = 4.dp),
                fontSize = 12f,
                fontColor = Color(0xFF333333),
                fontResId = fontResId,
            )

            // 方向箭头
            Image(
                painter = painterResource(
                    if (isExpanded) R.drawable.ic_arrow_up
                    else R.drawable.ic_arrow_down
                ),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}

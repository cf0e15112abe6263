/*
 * Draws the centred start button at the bottom of the main screen. An enabled flag, taken by
 * default from the location state, picks the background, shadow and text colours before they go to
 * PurchaseButton. onStartClick is passed through unchanged in both states.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.PurchaseButton
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM

/**
 * isEnableStart defaults to true only when locationReadyState is READY. A caller can override it;
 * for example, passing true while the state is not READY still gives the enabled colours.
 */
@Composable
fun MainBottomActionBarContent(
    buttonText: String,
    locationReadyState: StartingConsoleVM.LocationReadyState,
    isEnableStart: Boolean = locationReadyState == StartingConsoleVM.LocationReadyState.READY,
    onStartClick: () -> Unit
) {
    // 根据定位状态决定按钮颜色
    val backgroundColor = if (isEnableStart) {

        Color.Gray

    } else {

        Color(0xFF6F767D) // 灰色
    }
    // Despite its name, this value is passed to PurchaseButton as shadowColor, not as a click
    // colour.
    val backgroundColorOnClick = if (isEnableStart) {

        Color(0xFFF0F0F0)

    } else {

        Color(0xFFE6EAED) // 灰色
    }
    // Despite its name, this is a single colour used as the button's text colour: white when
    // enabled and a pale grey otherwise.
    val gradientColors = if (isEnableStart) {
        Color.White
    } else {
        Color(0xFFEFF3F5) // 灰色
    }
    // The full-width box centres the fixed 168 by 50dp button horizontally. Its 101dp bottom
    // padding lifts the button off the bottom of the parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 101.dp),
        contentAlignment = Alignment.Center
    ) {
        // 开始驾驶按钮
        PurchaseButton(
            modifier = Modifier
                .width(168.dp)
                .height(50.dp),
            shape = RoundedCornerShape(16.dp),
            text = buttonText,
            fontSize = 18.sp,
            textColor = gradientColors,
            topColors = listOf(Color.White.copy(alpha = 0f), Color.White),
            bottomColors = listOf(Color.White.copy(alpha = 0f), Color.White),
            backgroundColor = backgroundColor,
            fontResId = R.font.sourcehanserifsc_subset_drivetext_400,
            shadowColor = backgroundColorOnClick,
            onClick = onStartClick
        )
    }
}

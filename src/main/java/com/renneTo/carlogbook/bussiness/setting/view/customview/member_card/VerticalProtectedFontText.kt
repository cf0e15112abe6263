/*
 * Lays text out vertically by drawing each character as a separate MemberCardText at the fixed
 * size, stacked in a column centered both ways.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Stacks each character of [text] as its own [MemberCardText] in a centered column.
 */
@Composable
fun VerticalMemberCardText(
    text: String,
    fontSize: Float,
    color: Color,
    font: Int,
    modifier: Modifier = Modifier,
    textAlign: Int = Gravity.CENTER
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Iterates UTF-16 chars, and each one takes the default path with no size fitting; empty
        // text leaves the column empty.
        text.forEach { char ->
            MemberCardText(
                text = char.toString(),
                fontSize = fontSize,
                color = color,
                fontRes = font,
                gravity = textAlign
            )
        }
    }
}

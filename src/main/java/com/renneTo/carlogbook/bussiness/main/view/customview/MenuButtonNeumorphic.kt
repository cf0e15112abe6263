/*
 * Draws a compact menu button by placing an optional 16 dp icon and an optional single-line label
 * in a centered row inside PurchaseButton's content slot. The button's own text is left empty, and
 * its background and gradient colors are transparent. The label is drawn through
 * ProtectedFontText, and the click handler and enabled flag pass straight through to
 * PurchaseButton.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import button.PurchaseButton
import com.renneTo.carlogbook.R

/**
 * 带可选图标和文字的菜单按钮
 */
@Composable
fun MenuButtonNeumorphic(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    text: String? = null,
    color: Color = Color.White,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, and the fixed 29 dp height and 4 dp horizontal padding
    // are chained after whatever it already sets.
    PurchaseButton(
        modifier = modifier
            .height(29.dp)
            .padding(horizontal = 4.dp),

        shape = RoundedCornerShape(10.dp),
        text = "",
        backgroundColor = Color.Transparent,

        enabled = isEnabled,
        topColors = listOf(Color.Transparent.copy(alpha = 0f), Color.Transparent),
        bottomColors = listOf(Color.Transparent.copy(alpha = 0f), Color.Transparent),
        shadowColor = Color(0xFFF0F0F0),
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        ) {
            if (icon != null) {
                Image(
                    painter = icon,
                    contentDescription = "图标",
                    modifier = Modifier.size(16.dp),
                )
            }
            // The 4 dp gap appears only when both icon and label are shown, so an icon-only or
            // text-only button has no stray space; text made only of whitespace counts as absent.
            if (icon != null && text != null && text.isNotBlank()) {
                Spacer(modifier = Modifier.width(4.dp))
            }
            if (text != null && text.isNotBlank()) {
                // ProtectedFontText applies the fontSize of 12 as a dp value, so this label does
                // not follow the system font scale.
                ProtectedFontText(
                    text = text,
                    modifier = Modifier,
                    fontSize = 12f,
                    fontColor = color,
                    fontResId = R.font.pingfangsc_subset_back_600,
                    maxLines = 1,
                    ellipsize = TextUtils.TruncateAt.END,
                )
            }
        }
    }
}

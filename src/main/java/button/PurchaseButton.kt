/*
 * Draws a clickable rounded box whose fill and gradient border swap while it is pressed. It shows
 * either custom content or a text label. One interaction source drives the click handling and
 * reports the pressed state, so the colours follow the press.
 */
package button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 拟态按钮：背景色（按下时为 shadowColor）、上/下渐变描边，content 为空时居中显示 text。
 */
@Composable
fun PurchaseButton(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    text: String = "",
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color.Black,
    topColors: List<Color> = listOf(Color.Transparent, Color.Transparent),
    bottomColors: List<Color> = listOf(Color.Transparent, Color.Transparent),
    backgroundColor: Color = Color.White,
    shadowColor: Color = Color(0xFFF0F0F0),
    fontResId: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // The source is remembered across recompositions; a new one each time would lose the pressed
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    // This is true only while a press is held, and each change recomposes the box with the other
    // colours.
    val pressed by interactionSource.collectIsPressedAsState()
    // The indication is null, so the only press feedback is the colour swap. When enabled is
    // false, clicks are ignored.
    Box(
        modifier = modifier
            .background(if (pressed) shadowColor else backgroundColor, shape)
            .border(1.dp, Brush.verticalGradient(if (pressed) bottomColors else topColors), shape)
            .clickable(interactionSource, null, enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The text is drawn only when content is null; a null fontResId keeps the default font
        // family.
        if (content != null) content()
        else Text(text, color = textColor, fontSize = fontSize, fontFamily = fontResId?.let { FontFamily(Font(it)) })
    }
}

/*
 * Draws a pill-shaped button from stacked modifiers whose order sets the layering: the shadow is
 * drawn beneath, the solid fill first, the gradient over it and the border on top. The click
 * handler covers the whole box, and its content is centred.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Pill-shaped button: the container colour under a vertical gradient, a gradient border and a glow
 * in borderColor. fontRes, when given, is the label's font.
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    textSize: TextUnit,
    textColor: Color,
    backgroundGradient: List<Color>,
    borderGradient: List<Color>,
    containerColor: Color,
    borderColor: Color,
    fontRes: Int? = null,
    onClick: () -> Unit,
) {
    // A 50 percent corner radius rounds the ends fully. For example, a button 40dp tall gets a
    // 20dp radius.
    val shape = RoundedCornerShape(50)
    // The second background paints over the first, so translucent gradient colours let
    // containerColor show through.
    Box(
        modifier = modifier
            .shadow(2.dp, shape, ambientColor = borderColor, spotColor = borderColor)
            .background(containerColor, shape)
            .background(Brush.verticalGradient(backgroundGradient), shape)
            .border(1.dp, Brush.verticalGradient(borderGradient), shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A null fontRes leaves fontFamily null, so the text style's own family is used.
        Text(text = text, color = textColor, fontSize = textSize, fontFamily = fontRes?.let { FontFamily(Font(it)) })
    }
}

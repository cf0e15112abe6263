/*
 * A text span that paints its characters with a shader at a fixed alpha. sizeState holds a Compose
 * size and shaderState derives the shader from it through BrushShaderLambda; as a derived state,
 * the value is cached until a state it reads changes.
 */
package ui.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.setAlpha
import lambdas.BrushShaderLambda
import u1.n1_2

class BrushTextStyle(
    val brush: n1_2,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified)
    val shaderState: State<Shader?> = derivedStateOf(BrushShaderLambda(this, 22))

    public override fun updateDrawState(tp: TextPaint) {
        setAlpha(tp, this.alpha)
        // A null shader value clears any shader, so the text paints in its plain color.
        tp.setShader(this.shaderState.value)
    }
}

/*
 * Text span that, on each paint update, either sets a Shader on the paint or applies a fill or
 * stroke draw style, chosen by kind; value is mutable, so the shader or style can be swapped after
 * construction.
 */
package com.blankj.utilcode.util

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.text.platform.style.toAndroidCap_BeK7IIE
import androidx.compose.ui.text.platform.style.toAndroidJoin_Ww9F2mQ
import graphics.drawscope.f_2
import graphics.drawscope.i_2
import graphics.drawscope.j_2

// kind 0: value is the Shader to apply; otherwise value is the draw style
class d2_2 private constructor(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) : CharacterStyle(), UpdateAppearance {

    /**
     * Kind 0 starts with a null value, so until value is assigned a shader, each update clears any
     * shader already on the paint.
     */
    constructor() : this(0, null)
    constructor(style: f_2) : this(1, style)

    override fun updateDrawState(paint: TextPaint?) {
        when (kind) {
            0 -> paint!!.setShader(value as Shader?)
            else -> {
                val style = value as f_2?
                if (paint != null) {
                    // i_2.a maps to FILL; a j_2 maps to STROKE with its fields copied into width,
                    // miter, join, cap and path effect; any other value, or a null paint, leaves
                    // the paint unchanged.
                    if (style == i_2.a) {
                        paint.style = Paint.Style.FILL
                    } else if (style is j_2) {
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = style.a
                        paint.strokeMiter = style.b
                        paint.strokeJoin = toAndroidJoin_Ww9F2mQ(style.d)
                        paint.strokeCap = toAndroidCap_BeK7IIE(style.c)
                        // A null e clears any path effect already on the paint.
                        paint.pathEffect = style.e?.asAndroidPathEffect()
                    }
                }
            }
        }
    }
}

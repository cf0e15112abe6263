/*
 * Pairs a ShadowSpec with a Paint so both are kept together.
 */
package app.ui2

import android.graphics.Paint

data class CachedShadowPaint(
    val spec: ShadowSpec,
    val paint: Paint
)

/*
 * Holds text with its color, font, size, gravity, shadow, spacing, line limit, ellipsizing and
 * auto-size bounds as an immutable value, and data-class equality compares states field by field.
 */
package app.ui2

import android.text.TextUtils

data class TextStyleState(
    val text: String,
    val color: Int,
    val fontResId: Int?,
    val fontSizeSp: Float,
    val gravity: Int,
    val shadow: TextShadow?,
    val letterSpacing: Float?,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val autoSize: Boolean,
    val autoSizeMinTextSize: Int,
    val autoSizeMaxTextSize: Int,
    val autoSizeStepGranularity: Int
)

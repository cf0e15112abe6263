package app.ui2

import android.text.TextUtils

/**
 * Font size is a Float in dp, but the auto-size bounds and step are whole Ints.
 */
data class ProtectedFontTextAppliedState(
    val text: String,
    val colorArgb: Int,
    val fontResId: Int?,
    val fontSizeDp: Float,
    val gravity: Int,
    val shadow: TextShadow?,
    val letterSpacingEm: Float?,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val autoSizeEnabled: Boolean,
    val autoSizeMinDp: Int,
    val autoSizeMaxDp: Int,
    val autoSizeStepGranularity: Int
)

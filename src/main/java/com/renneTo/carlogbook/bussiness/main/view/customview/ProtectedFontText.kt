/*
 * Renders styled text in Compose by hosting a TypefaceProtectedTextView through AndroidView and
 * pushing a TextStyleState onto it. The factory applies the state to a new view, and the update
 * callback applies it again only when it differs from the state kept in the view's tag.
 * applyProtectedFontTextState compares each property with that previous state, touches only what
 * changed, and then stores the new state for the next comparison.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.ui2.TextShadow
import app.ui2.TextStyleState

/**
 * simple call method:
 * ProtectedFontText(
 *     text = "KEY",
 *     modifier = Modifier.padding(8.dp),
 *     fontColor = Color(0xFFEEEEEE),
 * )
 */
@Composable
fun ProtectedFontText(
    text: String?,
    modifier: Modifier = Modifier,
    fontSize: Float = 18f,
    fontColor: Color = Color.White,
    fontResId: Int? = null,
    gravity: Int = Gravity.CENTER,
    shadow: TextShadow? = null,
    letterSpacing: Float? = null,
    maxLines: Int = 1,
    ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END,
    autoSize: Boolean = false,
    autoSizeMinTextSize: Int = 12,
    autoSizeMaxTextSize: Int = 76,
    autoSizeStepGranularity: Int = 2,
) {
    // A null text is stored as an empty string, so the view shows nothing instead of failing on
    // null.
    val state = TextStyleState(
        text = text ?: "",
        color = fontColor.toArgb(),
        fontResId = fontResId,
        fontSizeSp = fontSize,
        gravity = gravity,
        shadow = shadow,
        letterSpacing = letterSpacing,
        maxLines = maxLines,
        ellipsize = ellipsize,
        autoSize = autoSize,
        autoSizeMinTextSize = autoSizeMinTextSize,
        autoSizeMaxTextSize = autoSizeMaxTextSize,
        autoSizeStepGranularity = autoSizeStepGranularity,
    )

    androidx.compose.ui.viewinterop.AndroidView(
        factory = remember(state) {
            { context: Context ->
                TypefaceProtectedTextView(context, null).apply {
                    // 移除字体原有为排版留出的空间
                    includeFontPadding = false
                    // With no previous state, size and auto-size are always applied, and every
                    // other property is set when its value differs from null; a null font, letter
                    // spacing or shadow is skipped, leaving the view's defaults.
                    applyProtectedFontTextState(view = this, state = state, previousState = null)
                }
            }
        },
        modifier = modifier,
        update = remember(state) {
            { view: TypefaceProtectedTextView ->
                val previousState = view.tag as? TextStyleState
                // The tag holds the state last applied, so an equal state skips all work; a tag
                // that is not a TextStyleState counts as no previous state.
                if (previousState != state) {
                    applyProtectedFontTextState(view = view, state = state, previousState = previousState)
                }
            }
        },
    )
}

private fun applyProtectedFontTextState(
    view: TypefaceProtectedTextView,
    state: TextStyleState,
    previousState: TextStyleState?,
) {
    // 1. 文字
    if (previousState?.text != state.text) {
        view.text = state.text
    }

    // 2. 字体颜色
    if (previousState?.color != state.color) {
        view.setTextColor(state.color)
    }

    // 3. 字体资源 (的 ID)
    if (previousState?.fontResId != state.fontResId) {
        // A null resource id yields a null typeface, which puts the view back on its default
        // typeface.
        val typeface = state.fontResId?.let { fontId ->
            ResourcesCompat.getFont(view.context, fontId)
        }
        view.setTypeface(typeface)
    }

    // 4. 字体大小
    if (previousState == null ||
        (!state.autoSize && previousState.fontSizeSp != state.fontSizeSp)
    ) {
        // Sizes are set in dp units. After the first pass, a changed size is ignored here while
        // auto-size is on, because auto-sizing then controls the size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, state.fontSizeSp)
    }

    // 5. 三个对齐方式
    if (previousState?.gravity != state.gravity) {
        view.gravity = state.gravity
    }

    // 6. 最大行数
    if (previousState?.maxLines != state.maxLines) {
        view.maxLines = state.maxLines
    }

    // 7. 截取方式: 如: "...", 居前, 居中, 居后等
    if (previousState?.ellipsize != state.ellipsize) {
        view.ellipsize = state.ellipsize
    }

    // 8. 字间距
    if (previousState?.letterSpacing != state.letterSpacing) {
        // A null spacing resets the view to zero spacing.
        view.letterSpacing = state.letterSpacing ?: 0f
    }

    // 9. 自适应大小
    if (
        previousState?.autoSize != state.autoSize ||
        previousState?.autoSizeMinTextSize != state.autoSizeMinTextSize ||
        previousState?.autoSizeMaxTextSize != state.autoSizeMaxTextSize ||
        previousState?.autoSizeStepGranularity != state.autoSizeStepGranularity
    ) {
        if (state.autoSize) {
            // Bounds and step are in dp, matching the fixed size; with the defaults the view picks
            // from 12 up to 76 in steps of 2.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                view,
                state.autoSizeMinTextSize,
                state.autoSizeMaxTextSize,
                state.autoSizeStepGranularity,
                TypedValue.COMPLEX_UNIT_DIP,
            )
        } else {
            // Turning auto-size off leaves the last auto-fitted size on the view, so the fixed
            // size is set again right after.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, state.fontSizeSp)
        }
    }

    if (previousState?.shadow != state.shadow) {
        if (state.shadow != null) {
            // A zero radius removes the layer, so the hard shadow takes the smallest radius.
            view.setShadowLayer(Float.MIN_VALUE, 0f, 1f, Color(state.shadow.color.toULong()).toArgb())
        } else {
            // A zero radius with zero offsets and color clears any shadow layer set before.
            view.setShadowLayer(0f, 0f, 0f, 0)
        }
    }

    // The state is stored last, so the next update compares against exactly what was applied.
    view.tag = state
}

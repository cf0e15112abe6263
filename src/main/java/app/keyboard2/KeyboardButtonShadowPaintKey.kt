package app.keyboard2

import android.graphics.Paint
import app.ui2.ShadowSpec

/**
 * 键盘按键阴影画笔的缓存主键。
 * 使用data class实现结构性相等和hashCode。
 *
 * @property spec 阴影规格。
 * @property paint 画笔。
 */
data class KeyboardButtonShadowPaintKey(
    val spec: ShadowSpec,
    val paint: Paint,
) {
    /**
     * Output uses the CachedKeyboardButtonShadowPaint label; equals and hashCode still compare
     * spec and paint.
     */
    override fun toString(): String =
        "CachedKeyboardButtonShadowPaint(spec=$spec, paint=$paint)"
}

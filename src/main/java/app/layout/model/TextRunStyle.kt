/*
 * Describes one run of text with its span list, two optional fill styles and its size, spacing,
 * line and shadow values, and gives it value equality with a matching hash. equals checks the text
 * and fill styles first, then every number, and compares the spans list only once all else
 * matches. hashCode folds in every one of those fields, so equal runs hash equal.
 */
package app.layout.model

import app.graphics.FillStyle

import kotlin.sequences.v_2

/**
 * 文本段节点：内容、列表、两个可空的填充样式以及若干数值参数。
 */
public class TextRunStyle(
    public val text: String,
    public val spans: List<Any?>,
    public val flags: Int,
    public val fontFamily: FillStyle?,
    public val letterSpacing: Float,
    public val background: FillStyle?,
    public val lineHeight: Float,
    public val baselineShift: Float,
    public val maxLines: Int,
    public val minLines: Int,
    public val textSize: Float,
    public val textSkew: Float,
    public val shadowRadius: Float,
    public val shadowOffset: Float,
) : LayoutStyleBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null) {
            val otherClass = other.javaClass
            // 只认同一个具体类，不认子类
            if (TextRunStyle::class.java == otherClass) {
                other as TextRunStyle
                if (this.text != other.text) {
                    return false
                }
                // Nullable styles compare with !=, so two null styles match and a null never
                // equals a set style.
                if (this.fontFamily != other.fontFamily) {
                    return false
                }
                // Floats and ints compare with ==, so a NaN in any float field keeps a run from
                // equalling any other instance, even one built from the same values.
                if (this.letterSpacing == other.letterSpacing) {
                    if (this.background != other.background) {
                        return false
                    }
                    if (this.lineHeight == other.lineHeight &&
                        this.baselineShift == other.baselineShift &&
                        this.maxLines == other.maxLines &&
                        this.minLines == other.minLines &&
                        this.textSize == other.textSize &&
                        this.textSkew == other.textSkew &&
                        this.shadowRadius == other.shadowRadius &&
                        this.shadowOffset == other.shadowOffset &&
                        this.flags == other.flags
                    ) {
                        if (this.spans != other.spans) {
                            return false
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val textHash = text.hashCode() * 31
        val spansHash = (spans.hashCode() + textHash) * 31
        val fontFamily = this.fontFamily
        // A null fontFamily, like a null background below, contributes 0, so runs that both lack a
        // style hash alike.
        val partial = v_2.c((spansHash + (fontFamily?.hashCode() ?: 0)) * 31, letterSpacing, 31)
        val background = this.background
        return v_2.c(
            v_2.c(
                v_2.c(
                    v_2.c(
                        ((v_2.c(
                            v_2.c((partial + (background?.hashCode() ?: 0)) * 31, lineHeight, 31),
                            baselineShift,
                            31,
                        ) + maxLines) * 31 + minLines) * 31,
                        textSize,
                        31,
                    ),
                    textSkew,
                    31,
                ),
                shadowRadius,
                31,
            ),
            shadowOffset,
            31,
        ) + flags
    }
}

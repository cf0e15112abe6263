/*
 * Captures every argument of a member card text composable and replays them when Compose calls it
 * with a composer and a change mask. The arguments are text and font settings, style and shadow,
 * an optional width, line limits, spacing, padding, a label and three inset ints. kind picks the
 * target: 0 calls invokeMemberCardText and any other value calls invokeMemberCardTextAlt. Both
 * targets receive the same eighteen captured values in the same order, followed by the composer
 * and flags, so any change to one parameter list must be mirrored in the other call.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.MemberCardTextKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.n_2;

import app.ui2.TextShadow;

import p1.x_2;

public final class MemberCardTextLambda implements Function2 {

    public final float fontSize;
    /**
     * letterSpacing is a long rather than a float and is passed unchanged to both targets.
     */
    public final long letterSpacing;
    public final String label;
    public final x_2 textStyle;
    public final int end;
    public final float padding;
    public final String text;
    public final float lineHeight;
    public final int top;
    public final int minLines;
    public final int maxLines;
    public final TextShadow textDecoration;
    public final float spacing;
    public final int kind;
    public final boolean bold;
    /**
     * A boxed Float, so it can hold null; it is passed through as is, without unboxing.
     */
    public final Float width;
    public final int fontStyle;
    public final int start;
    public final int fontWeight;

    /**
     * The constructor's parameter order matches the order passed to both targets; the field
     * declaration order above plays no part.
     */
    public MemberCardTextLambda(String text, float fontSize, long letterSpacing, int fontWeight,
                                  x_2 textStyle, int fontStyle, TextShadow textDecoration,
                                  Float width, int maxLines, int minLines, boolean bold,
                                  float lineHeight, float spacing, float padding, String label,
                                  int start, int top, int end, int kind) {
        this.kind = kind;
        this.text = text;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.textStyle = textStyle;
        this.fontStyle = fontStyle;
        this.textDecoration = textDecoration;
        this.width = width;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.bold = bold;
        this.lineHeight = lineHeight;
        this.spacing = spacing;
        this.padding = padding;
        this.label = label;
        this.start = start;
        this.top = top;
        this.end = end;
    }

    @Override
    public Object invoke(Object composer, Object flagsObj) {
        // The composer is cast once before the switch; in either branch flagsObj must be a boxed
        // Integer or the unboxing cast throws.
        n_2 composerImpl = (n_2) composer;
        switch (kind) {
            case 0: {
                int flags = ((Integer) flagsObj).intValue();
                return MemberCardTextKt.invokeMemberCardText(text, fontSize, letterSpacing, fontWeight,
                        textStyle, fontStyle, textDecoration, width, maxLines, minLines, bold, lineHeight, spacing,
                        padding, label, start, top, end, composerImpl, flags);
            }
            default: {
                int flags = ((Integer) flagsObj).intValue();
                return MemberCardTextKt.invokeMemberCardTextAlt(text, fontSize, letterSpacing, fontWeight,
                        textStyle, fontStyle, textDecoration, width, maxLines, minLines, bold, lineHeight, spacing,
                        padding, label, start, top, end, composerImpl, flags);
            }
        }
    }
}

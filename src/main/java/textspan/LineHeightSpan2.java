/*
 * Sets each covered line to ceil(lineHeight) by spreading the difference from the font height over
 * ascent and descent. Options can keep the first line's top and the last line's bottom at the
 * font's own metrics. chooseHeight computes the adjusted metrics from the font metrics of its
 * first effective call and stores them in the cached fields. Every later line reuses those values.
 */
package textspan;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import androidx.compose.ui.text.android.style.LineHeightStyleSpan_androidKt;

public final class LineHeightSpan2 implements LineHeightSpan {
    /**
     * This is the font ascent minus the first line's chosen ascent, which is how far the top
     * moved. It is 0 when the metrics are kept.
     */
    public int ascentOffset;
    /**
     * This is the last line's chosen descent minus the font descent.
     */
    public int descentOffset;
    public final float lineHeight;
    /**
     * This is compared with a line's end offset: a line ending exactly here counts as the last
     * line.
     */
    public final int coefficient;
    /**
     * When set, the first line keeps the font's ascent instead of the adjusted one.
     */
    public final boolean start;
    /**
     * When set, the last line keeps the font's descent instead of the adjusted one.
     */
    public final boolean end;
    public final float proportion;
    public final boolean multiplyer;
    /**
     * Integer.MIN_VALUE in these four fields means nothing has been computed yet.
     */
    public int cachedFirstLineAscent;
    public int cachedAscent;
    public int cachedDescent;
    public int cachedFirstLineDescent;

    public LineHeightSpan2(float lineHeight, int coefficient, boolean start, boolean end, float proportion, boolean multiplyer) {

        this.lineHeight = lineHeight;
        this.coefficient = coefficient;
        this.start = start;
        this.end = end;
        this.proportion = proportion;
        this.multiplyer = multiplyer;
        cachedFirstLineAscent = Integer.MIN_VALUE;
        cachedAscent = Integer.MIN_VALUE;
        cachedDescent = Integer.MIN_VALUE;
        cachedFirstLineDescent = Integer.MIN_VALUE;
        // Rejects proportions outside 0..1 unless the value is exactly −1, which means the font's
        // own ascent share is used.
        if ((0.0f <= proportion && proportion <= 1.0f) || proportion == -1.0f) {
            return;
        }
        throw new IllegalStateException("topRatio should be in [0..1] range or -1");
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {

        if (LineHeightStyleSpan_androidKt.lineHeight(fm) <= 0) {
            return;
        }
        boolean firstLine = start == 0;
        boolean lastLine = end == coefficient;
        boolean trimFirst = this.start;
        boolean trimLast = this.end;
        // If the span covers just one line and both trims are on, that line keeps its font metrics
        // untouched.
        if (!firstLine || !lastLine || !trimFirst || !trimLast) {
            // The metrics are computed once and reused for every later line.
            if (cachedFirstLineAscent == Integer.MIN_VALUE) {
                int fontHeight = LineHeightStyleSpan_androidKt.lineHeight(fm);
                int targetHeight = (int) ((float) Math.ceil(lineHeight));
                int diff = targetHeight - fontHeight;
                // With multiplyer set and a target no taller than the font, the font metrics are
                // kept rather than shrunk.
                if (multiplyer && diff <= 0) {
                    cachedAscent = fm.ascent;
                    cachedDescent = fm.descent;
                    cachedFirstLineAscent = cachedAscent;
                    cachedFirstLineDescent = cachedDescent;
                    ascentOffset = 0;
                    descentOffset = 0;
                } else {
                    float ratio = proportion;
                    if (ratio == -1.0f) {
                        // Example: ascent −16 with a font height of 20 gives a ratio of 0.8.
                        ratio = Math.abs((float) fm.ascent) / LineHeightStyleSpan_androidKt.lineHeight(fm);
                    }
                    // Example: ascent −16, descent 4, lineHeight 30 and proportion 0.5 give diff
                    // 10 and a shift of ceil(5) = 5. That makes the descent 9 and the ascent 9 −
                    // 30 = −21. With lineHeight 14, diff is −6, so the descent becomes 1 and the
                    // ascent −13.
                    int descentShift = (int) ((float) (diff <= 0 ? Math.ceil(diff * ratio) : Math.ceil((1.0f - ratio) * diff)));
                    int descent = fm.descent;
                    int newDescent = descentShift + descent;
                    cachedDescent = newDescent;
                    int newAscent = newDescent - targetHeight;
                    cachedAscent = newAscent;
                    if (trimFirst) {
                        newAscent = fm.ascent;
                    }
                    cachedFirstLineAscent = newAscent;
                    if (trimLast) {
                        newDescent = descent;
                    }
                    cachedFirstLineDescent = newDescent;
                    ascentOffset = fm.ascent - newAscent;
                    descentOffset = newDescent - descent;
                }
            }
            // The first line takes the first-line ascent and the last line takes
            // cachedFirstLineDescent. Lines in between use the shared values.
            fm.ascent = firstLine ? cachedFirstLineAscent : cachedAscent;
            fm.descent = lastLine ? cachedFirstLineDescent : cachedDescent;
        }
    }
}

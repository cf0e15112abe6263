/*
 * Gives every line the span covers a height of ceil(lineHeight). It keeps the font's
 * ascent-to-descent proportion and rescales the descent, then sets the ascent from it.
 */
package textspan;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import androidx.compose.ui.text.android.style.LineHeightStyleSpan_androidKt;

public final class FixedLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }


    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                                   Paint.FontMetricsInt fm) {

        int fontHeight = LineHeightStyleSpan_androidKt.lineHeight(fm);
        // A font height of zero or less would make the scale factor divide by zero, so the metrics
        // are left unchanged.
        if (fontHeight <= 0) return;

        // Example: a font height of 20 with descent 5 and lineHeight 29.2 gives a target of 30.
        // The descent becomes ceil(5 × 1.5) = 8 and the ascent 8 − 30 = −22.
        int targetHeight = (int) ((float) Math.ceil(lineHeight));

        // Scale the descent so that ascent and descent together span the target height.
        fm.ascent = (fm.descent = (int) Math.ceil((double) fm.descent * ((targetHeight * 1.0f) / fontHeight))) - targetHeight;
    }

}

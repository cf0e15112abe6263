/*
 * A character span that draws a shadow behind text. updateDrawState sets the paint's shadow layer
 * from the stored radius, offsets and colour.
 */
package textspan;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {

    public final int color;
    public final float dx;
    public final float dy;
    public final float r;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(r, dx, dy, color);
    }

    /**
     * The constructor takes dx, dy, radius, colour, while setShadowLayer takes the radius first.
     */
    public ShadowSpan(float deltaX, float deltaY, float r, int shadowColor) {
        this.color = shadowColor;
        this.dx = deltaX;
        this.dy = deltaY;
        this.r = r;
    }
}

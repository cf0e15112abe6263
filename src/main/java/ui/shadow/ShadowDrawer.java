/*
 * Holds the paints and shadow colors used to draw a shadow, with three shades of one base color
 * derived by setShadowColor at construction and on each later call.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {
    public final Path shadowPath = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public int startAlpha;
    public int midAlpha;
    public int endAlpha;

    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowStops3 = {0f, .5f, 1f};
    public static final int[] shadowColors4 = new int[4];
    public static final float[] shadowStops4 = {0f, 0f, .5f, 1f};

    /**
     * Field initializers run before this body, so shadowPaint already exists when setShadowColor
     * runs; edgePaint is then copied from cornerPaint, taking its dither flag and fill style.
     */
    public ShadowDrawer() {
        int shadowColor = Color.BLACK;
        setShadowColor(shadowColor);
        fillPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        edgePaint = new Paint(cornerPaint);
    }

    /**
     * The three fields hold full colors rather than alpha numbers: black gives 0x44000000,
     * 0x14000000 and 0, and shadowPaint takes the first.
     */
    public final void setShadowColor(int shadowColor) {
        startAlpha = ColorUtils.setAlphaComponent(shadowColor, 0x44); // ~27%
        midAlpha = ColorUtils.setAlphaComponent(shadowColor, 0x14); // ~8%
        endAlpha = ColorUtils.setAlphaComponent(shadowColor, 0); // 0%
        shadowPaint.setColor(startAlpha);
    }
}

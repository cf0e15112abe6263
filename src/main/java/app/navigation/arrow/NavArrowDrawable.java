/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the Paint held in the
 * inherited delegate field. The outline path is cached together with the bounds size it was built
 * for.
 */
package app.navigation.arrow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import ui.drawable.DelegatingDrawable;

public final class NavArrowDrawable extends DelegatingDrawable {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public final Path arrowPath = new Path();

    public NavArrowDrawable() {
        super(0);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Downward arrow: tip at the bottom centre, shaft up to the top edge; rebuilt only when the bounds change.
        if (this.cachedWidth != width || this.cachedHeight != height) {
            // Integer shaft width taken from the bounds width, e.g. width 225 gives 30 and width
            // 100 gives 13 after truncation.
            int scale = ((width * 30) / 225);
            this.arrowPath.reset();
            // 0.70710677 is cos 45°; for scale 30, shaftHalfWidth is about 42.4 and lifts the
            // shaft's lower ends off the bottom, while tipRise is about 21.2 and sets how far the
            // head's inner corners sit above the side points.
            float shaftHalfWidth = scale / 0.70710677f;
            float tipRise = scale * 0.70710677f;
            this.arrowPath.moveTo(width / 2.0f, height);
            this.arrowPath.lineTo(0.0f, height / 2.0f);
            this.arrowPath.lineTo(tipRise, (height / 2.0f) - tipRise);
            // f is half the shaft width, so the shaft spans width/2 ± f and runs up to y = 0.
            float f = scale / 2.0f;
            this.arrowPath.lineTo((width / 2.0f) - f, (height - shaftHalfWidth) - f);
            this.arrowPath.lineTo((width / 2.0f) - f, 0.0f);
            this.arrowPath.lineTo((width / 2.0f) + f, 0.0f);
            this.arrowPath.lineTo((width / 2.0f) + f, (height - shaftHalfWidth) - f);
            this.arrowPath.lineTo(width - tipRise, (height / 2.0f) - tipRise);
            this.arrowPath.lineTo(width, height / 2.0f);
            this.arrowPath.close();
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        // With 0×0 bounds the cache still matches its initial zeros, so the empty path is drawn.
        canvas.drawPath(this.arrowPath, (Paint) this.delegate);
    }
}

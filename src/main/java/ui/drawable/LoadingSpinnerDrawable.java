package ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingSpinnerDrawable extends DelegatingDrawable implements
        Animatable, ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;

    public int lastWidth = 0;
    public int lastHeight = 0;
    public final Path spokePath = new Path();

    public int rotationAngle = 0;

    public LoadingSpinnerDrawable() {
        super(0);
        // Counts from 30 to 3600 linearly over 10 s and restarts, which is ten turns in 10 s, or
        // one turn per second.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas c) {
        Paint paint = (Paint) this.delegate;
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        int circleCount = 12;
        float stepRotation = 360f / circleCount;
        // One twenty-second of the width, but never under 1 px. For width 220 the radius is 10 and
        // a spoke spans the rightmost 50 px.
        float radius = Math.max(1f, width / 22f);
        // The spoke path is cached and rebuilt only when the bounds size changes.
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            // vertical center of the bounds
            float distanceFromCenter = height / 2f;
            // Draw a circle at the center-right edge of the canvas
            spokePath.addCircle(width - radius, distanceFromCenter, radius, Path.Direction.CW);
            // Draw a rectangle
            float rectangleWidth = 5 * radius;
            spokePath.addRect(width - rectangleWidth,
                    distanceFromCenter - radius,
                    width - radius,
                    distanceFromCenter + radius,
                    Path.Direction.CW);
            // Draw another circle at the left end of the rectangle
            spokePath.addCircle(width - rectangleWidth, distanceFromCenter,
                    radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        // Save the canvas state before drawing
        c.save();
        // Rotate the canvas on the center of the drawable
        c.rotate(rotationAngle, width / 2f, height / 2f);
        // Draw the spokes
        for (int i = 0; i < circleCount; i++) {
            // 每个区域应用一个逐渐增加的透明度
            int fraction = i + 5;
            // Alpha rises by 255/15 = 17 per spoke, starting at 85 for i = 0 and 102 for i = 1,
            // and is capped at 255.
            paint.setAlpha(Math.min(255, (int) (fraction * (255f / (circleCount + 3)))));
            // Draw the spoke
            c.rotate(stepRotation, width / 2f, height / 2f);
            c.drawPath(spokePath, paint);
        }
        // Undoes the base rotation and all twelve step rotations together.
        c.restore();
    }

    @Override
    public void start() {
        // The guard keeps the update listener from being added twice. stop() removes it, so it is
        // added again on each start.
        if (!isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int stepRotation = 30;
        // Snaps down to a multiple of 30 so the spinner jumps spoke by spoke. For example, 95
        // becomes 90.
        rotationAngle = ((Integer) animation.getAnimatedValue()) / stepRotation * stepRotation;
        invalidateSelf();
    }
}

/*
 * Piecewise-linear interpolation between the knot values, clamped to exactly 0 and 1 outside the
 * open interval (0, 1); at least two knots are needed.
 */
package app.interpolation;

import android.view.animation.Interpolator;

/**
 * Interpolator that derives its output from evenly spaced sample values.
 */
public abstract class ValueLookupInterpolator implements Interpolator {

    public final float[] knotValues;

    public final float stepSize;

    public ValueLookupInterpolator(float[] knotValues) {
        this.knotValues = knotValues;
        this.stepSize = 1f / (knotValues.length - 1);
    }

    @Override
    public final float getInterpolation(float t) {
        if (t >= 1) return 1;
        if (t <= 0) return 0;

        // With 5 knots and t = 0.6: pos = 2, constrainedT = 0.4, result knot[2] + 0.4 × (knot[3] −
        // knot[2]); min keeps pos within the last segment.
        int pos = Math.min((int) (t * (knotValues.length - 1)), knotValues.length - 2);
        float constrainedT = (t - pos * stepSize) / stepSize;
        return (knotValues[pos + 1] - knotValues[pos]) * constrainedT + knotValues[pos];
    }
}

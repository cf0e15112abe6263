/*
 * Turns one input value into eased, clamped factors that are computed once in the constructor and
 * then read as final fields. Most of them derive from a progress that maps the value range 82 to
 * 180 onto 0 to 1.
 */
package app.db.write;

import kotlin.ranges.RangesKt;

public final class ProgressCurve {

    public static final int[] ORDER = {7, 5, 9, 6, 8};
    public final float progress;
    public final float progressSquared;
    public final float smoothStep;
    public final float inverseCubed;
    public final float easedEnd;
    public final float inverse;
    public final float offset;
    public final float clampedSpring;
    public final float scaled;
    public final float cutoff;

    public ProgressCurve(float value) {
        float clampedProgress;
        float v;
        RangesKt.coerceIn((value - 65.0f) / 115.0f, 0.0f, 1.0f);
        // Example: value 131 gives (131 − 82) / 98 = 0.5; values at or below 82 give 0 and values
        // at or above 180 give 1.
        float rawProgress = RangesKt.coerceIn((value - 82.0f) / 98.0f, 0.0f, 1.0f);
        clampedProgress = rawProgress;
        // values close to the end snap to full progress
        if (0.965f <= clampedProgress) {
            clampedProgress = 1.0f;
        }
        // progress keeps the unsnapped value, while the fields below use the snapped one.
        this.progress = rawProgress;

        // Maps snapped progress 0.52..1 onto 0..1 and then applies 3t² − 2t³: progress 0.76 gives
        // t 0.5 and ff 0.5.
        float wrappedCurve = RangesKt.coerceIn((clampedProgress - 0.52f) / 0.48f, 0.0f, 1.0f);
        float ff = (3.0f - (2.0f * wrappedCurve)) * (wrappedCurve * wrappedCurve);
        // The same smoothstep over values 72 to 96: value 84 gives v 0.5 and smoothStep 0.5.
        this.smoothStep = (3.0f - (2.0f * (v = RangesKt.coerceIn((value - 72.0f) / 24.0f, 0.0f, 1.0f)))) * (v * v);
        this.progressSquared = (float) java.lang.Math.pow(clampedProgress, 2);
        float remaining = 1.0f - clampedProgress;
        // 1 − (1 − r³) reduces to r³, where r is the remaining progress.
        this.inverseCubed = 1.0f - (1.0f - (float) java.lang.Math.pow(remaining, 3.0d));
        // Keeps easedEnd above zero once progress has started but ff is still 0, which is snapped
        // progress above 0 and up to 0.52.
        this.easedEnd = ff == 0.0f && 0.0f < clampedProgress ? 0.01f : ff;
        this.inverse = 1.0f - ff;
        // Runs from −96 at zero progress to 0 at full progress.
        this.scaled = (-96.0f) * remaining;

        // Eases from 0.94 to 1 as remaining cubed falls from 1 to 0, held to that range.
        this.clampedSpring = RangesKt.coerceIn(
                (1.0f - (float) java.lang.Math.pow(remaining, 3.0d)) * 0.06f + 0.94f,
                0.94f, 1.0f
        );

        this.offset = this.inverseCubed * -10.0f;
        // Uses the raw value over 0..105: value 52.5 gives 1 − 0.5³ = 0.875, and 0.875 × 0.82 ≈
        // 0.7175.
        this.cutoff = RangesKt.coerceIn((1.0f - (float) java.lang.Math.pow(1.0f - RangesKt.coerceIn(value / 105.0f, 0.0f, 1.0f), 3.0d)) * 0.82f, 0.0f, 0.82f);
    }

}

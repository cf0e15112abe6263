/*
 * Interpolation that ignores progress: interpolate always returns the end value and initialOffset
 * always returns zero.
 */
package ui.keyline;

import motion.Interpolation;

public final class EndValueInterpolation implements Interpolation {
    public EndValueInterpolation() {
    }

    @Override
    public final float interpolate(float progress, float end) {
        return end;
    }

    @Override
    public final float initialOffset(float progress) {
        return 0.0f;
    }
}

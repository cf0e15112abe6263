/*
 * Divides a pixel size by a clamped scale factor.
 */
package metrics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class ScaleUtils {
    public static final int INITIAL;

    static {
        INITIAL = 0;
        new ConcurrentHashMap<String, Boolean>();
    }

    public static int scaleDimension(float f, int dimensionPixelSize) {
        // Clamping to 0.1–4.0 bounds the result: 30 px at 2.0 gives 15, at 0 gives 300; never
        // below 1.
        return RangesKt.coerceAtLeast(MathKt.roundToInt(dimensionPixelSize / RangesKt.coerceIn(f, 0.1f, 4.0f)), 1);
    }
}

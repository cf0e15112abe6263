/*
 * Immutable triple of two step indices and a float progress between them, with value-based equals,
 * hashCode and toString over all three fields.
 */
package ui.keyline;

public final class ShiftPointRange {
    public final int fromStepIndex;
    public final float steppedInterpolation;
    public final int toStepIndex;

    public ShiftPointRange(int fromIndex, int toIndex, float stepProgress) {
        this.fromStepIndex = fromIndex;
        this.toStepIndex = toIndex;
        this.steppedInterpolation = stepProgress;
    }

    @Override
    public String toString() {
        return "ShiftPointRange(fromStepIndex=" + this.fromStepIndex + ", toStepIndex=" + this.toStepIndex + ", steppedInterpolation=" + this.steppedInterpolation + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; e.g. from 1, to 2 and progress 0.0f give
        // (1*31+2)*31+0 = 1023, since floatToIntBits(0.0f) is 0.
        return (this.fromStepIndex * 31 + this.toStepIndex) * 31 + Float.floatToIntBits(this.steppedInterpolation);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftPointRange)) {
            return false;
        }
        ShiftPointRange second = (ShiftPointRange) other;
        // Float.compare makes 0.0f and -0.0f unequal, matching their different bit patterns in
        // hashCode.
        return this.fromStepIndex == second.fromStepIndex &&
                this.toStepIndex == second.toStepIndex &&
                Float.compare(this.steppedInterpolation, second.steppedInterpolation) == 0;
    }
}

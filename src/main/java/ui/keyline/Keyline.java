/*
 * Immutable description of one keyline as produced by KeylineState.buildKeylines. It records the
 * item size, the adjusted and unadjusted positions along the axis, the focal, anchor and pivot
 * flags, and a cutoff amount. Equality and hashing cover all seven fields, and floats are compared
 * through Float.compare and floatToIntBits.
 */
package ui.keyline;

public final class Keyline {

    public final boolean isAnchor;
    public final boolean isFocal;
    public final boolean isPivot;
    public final float size;
    public final float offset;
    public final float unadjustedOffset;
    /**
     * Length of the item that extends past 0 or past start, as computed by buildKeylines; it is 0
     * when the item straddles neither point.
     */
    public final float cutoff;

    public Keyline(float size, float offset, float unadjustedOffset,
                   boolean isFocal, boolean isAnchor, boolean isPivot, float cutoff) {
        this.size = size;
        this.offset = offset;
        this.unadjustedOffset = unadjustedOffset;
        this.isFocal = isFocal;
        this.isAnchor = isAnchor;
        this.isPivot = isPivot;
        this.cutoff = cutoff;
    }

    @Override
    public int hashCode() {
        int itemA = Float.floatToIntBits(this.size);
        // Each field is folded in with multiplier 31, in declaration order of the constructor
        // arguments, with booleans as 1231 or 1237.
        itemA = (itemA * 31 + Float.floatToIntBits(this.offset)) * 31 + Float.floatToIntBits(this.unadjustedOffset);
        itemA = (itemA * 31 + (this.isFocal ? 1231 : 1237)) * 31 + (this.isAnchor ? 1231 : 1237);
        itemA = itemA * 31 + (this.isPivot ? 1231 : 1237);
        return itemA * 31 + Float.floatToIntBits(this.cutoff);
    }

    @Override
    public String toString() {
        return "Keyline(size=" + this.size + ", offset=" + this.offset + ", unadjustedOffset=" +
                this.unadjustedOffset + ", isFocal=" + this.isFocal + ", isAnchor=" + this.isAnchor +
                ", isPivot=" + this.isPivot + ", cutoff=" + this.cutoff + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Keyline)) {
            return false;
        }
        Keyline second = (Keyline) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the floatToIntBits values used in hashCode.
        return !(Float.compare(this.size, second.size) != 0) &&
                !(Float.compare(this.offset, second.offset) != 0) &&
                !(Float.compare(this.unadjustedOffset, second.unadjustedOffset) != 0) &&
                this.isFocal == second.isFocal &&
                this.isAnchor == second.isAnchor &&
                this.isPivot == second.isPivot &&
                !(Float.compare(this.cutoff, second.cutoff) != 0);
    }
}

/*
 * Holds the size and anchor flag recorded by KeylineState.addKeyline before any positions are
 * known; buildKeylines later turns each entry into a Keyline. Equality and hashing cover both
 * fields.
 */
package ui.keyline;

public final class TmpKeyline {
    public final float size;
    public final boolean isAnchor;

    public TmpKeyline(boolean isAnchor, float size) {
        this.size = size;
        this.isAnchor = isAnchor;
    }

    @Override
    public String toString() {
        return "TmpKeyline(size=" + this.size + ", isAnchor=" + this.isAnchor + ')';
    }

    @Override
    public int hashCode() {
        // For example, size 0.0f with isAnchor true hashes to 0*31+1231 = 1231.
        return Float.floatToIntBits(this.size) * 31 + (this.isAnchor ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TmpKeyline)) {
            return false;
        }

        TmpKeyline keyline = (TmpKeyline) other;
        return !(Float.compare(this.size, keyline.size) != 0) &&
                this.isAnchor == keyline.isAnchor;
    }
}

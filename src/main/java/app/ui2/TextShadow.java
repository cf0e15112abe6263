/*
 * Text shadow value in which only the colour varies. Radius 0, dx 0 and dy 1 are fixed, and
 * equals, hashCode and toString all use these constants.
 */
package app.ui2;

public final class TextShadow {
    public final long color;

    public TextShadow(long color) {
        this.color = color;
    }

    /**
     * The constant comparisons always match, so equality depends on the colour alone.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextShadow)) {
            return false;
        }
        TextShadow textShadow = (TextShadow) obj;
        if (Float.compare(0.0f, 0.0f) != 0 || Float.compare(0.0f, 0.0f) != 0 || Float.compare(1.0f, 1.0f) != 0 || this.color != textShadow.color) {
            return false;
        }
        return true;
    }

    /**
     * The fixed part is the same for every instance, so hashes differ only through Long.hashCode
     * of the colour.
     */
    public final int hashCode() {
        int partial = ((Float.floatToIntBits(0.0f) * 31 + Float.floatToIntBits(0.0f)) * 31 + Float.floatToIntBits(1.0f)) * 31;
        return Long.hashCode(this.color) + partial;
    }

    /**
     * The colour is printed as unsigned hex without a prefix, while the fixed values appear as
     * decimals.
     */
    public final String toString() {
        return "TextShadow(radius=0.0, dx=0.0, dy=1.0, color=" + Long.toHexString(this.color) + ")";
    }
}

/*
 * Immutable value holding a shadow's vertical offset, blur and alpha, with value-based equality,
 * hashing and text form.
 */
package app.ui2;

public final class ShadowSpec {
    public final float y;
    public final float blur;
    public final float alpha;

    public ShadowSpec(float y, float blur, float alpha) {
        this.y = y;
        this.blur = blur;
        this.alpha = alpha;
    }

    /**
     * Float.compare is used rather than ==, so NaN equals NaN, while 0.0 and -0.0 count as
     * different.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowSpec)) {
            return false;
        }
        ShadowSpec shadowSpec = (ShadowSpec) obj;
        if (Float.compare(this.y, shadowSpec.y) != 0) {
            return false;
        }
        if (Float.compare(this.blur, shadowSpec.blur) != 0) {
            return false;
        }
        if (Float.compare(this.alpha, shadowSpec.alpha) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Hashing folds y, then blur, then alpha with factor 31, from their bit patterns. It agrees
     * with equals, since equal values under Float.compare have equal bits.
     */
    public final int hashCode() {
        return Float.floatToIntBits(this.alpha) + (Float.floatToIntBits(this.y) * 31 + Float.floatToIntBits(this.blur)) * 31;
    }

    public final String toString() {
        return "ShadowSpec(y=" + this.y + ", blur=" + this.blur + ", alpha=" + this.alpha + ")";
    }
}

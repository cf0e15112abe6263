package app.ui2;

import app.ui.fragment.DebugLogger;

import graphics.ColorCompanion;
import graphics.ComposeColor;

import kotlin.sequences.v_2;

/**
 * Radius, dx and dy are fixed at 0, 0 and 1, so color alone tells two instances apart.
 */
public final class TextShadow {
    public final long color;

    public TextShadow(long color) {
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextShadow)) {
            return false;
        }
        TextShadow textShadow = (TextShadow) obj;
        // The constant float compares always pass; only the color check can fail.
        if (Float.compare(0.0f, 0.0f) != 0 || Float.compare(0.0f, 0.0f) != 0 || Float.compare(1.0f, 1.0f) != 0 || !ComposeColor.equalsColor(this.color, textShadow.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fixed values add the same amount to every hash, so the result varies only with
        // color.
        int partial = v_2.c(v_2.c(Float.floatToIntBits(0.0f) * 31, 0.0f, 31), 1.0f, 31);
        ColorCompanion companion = ComposeColor.Companion;
        return kotlin.x_2.a(this.color) + partial;
    }

    public final String toString() {
        return DebugLogger.concat("TextShadow(radius=0.0, dx=0.0, dy=1.0, color=", ComposeColor.toColorString(this.color), ")");
    }
}

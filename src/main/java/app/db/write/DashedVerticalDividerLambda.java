/*
 * Holds the style, colour, stroke width, gap, dash count and flags of a dashed vertical divider.
 * When Compose invokes it with a composer and a change mask, it forwards them all to the divider's
 * recompose function.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.DashedVerticalDividerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.n_2;

import p1.x_2;

public final class DashedVerticalDividerLambda implements Function2 {

    public final x_2 style;
    public final long color;
    public final float strokeWidth;
    public final float gap;
    public final int dashCount;
    public final int flags;

    public DashedVerticalDividerLambda(float strokeWidth, float gap, int dashCount, int flags, long color, x_2 style) {
        this.style = style;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.gap = gap;
        this.dashCount = dashCount;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The captured flags and the incoming change mask are separate ints: only the second comes
        // from the caller, and it must be a boxed Integer.
        return DashedVerticalDividerKt.recomposeVerticalDivider(
                style, color, strokeWidth, gap, dashCount, flags,
                (n_2) composer,
                ((Integer) changed).intValue()
        );
    }
}

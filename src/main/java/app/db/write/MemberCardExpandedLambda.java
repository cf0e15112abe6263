/*
 * Recompose callback for the shell or the surface of the expanded member card. The constructor
 * that runs fixes kind: the one taking a string label sets 0 and later calls the shell function,
 * and the one taking a three-argument content lambda sets 1 and calls the surface function. The
 * label field holds either value as Object, and invoke casts it back according to kind. Because
 * each constructor sets its own kind, those casts always match what was stored.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCardExpandedKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.n_2;

import p1.x_2;

public final class MemberCardExpandedLambda implements Function2 {

    public final x_2 style;
    public final int kind;
    public final int paddingStart;
    public final int paddingEnd;
    public final Object label;

    public MemberCardExpandedLambda(x_2 style, Function3 label, int paddingStart, int paddingEnd) {
        this.kind = 1;
        this.style = style;
        this.label = label;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    public MemberCardExpandedLambda(String label, x_2 style, int paddingStart, int paddingEnd) {
        this.kind = 0;
        this.label = label;
        this.style = style;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is cast to n_2 and the change mask must be a boxed Integer in both
        // branches; only the label's cast differs between them.
        switch (kind) {
            case 0:
                return LifeMemberCardExpandedKt.recomposeLifeMemberCardExpandedShell(
                        (String) label,
                        style, paddingStart, paddingEnd,
                        (n_2) composer,
                        ((Integer) changed).intValue()
                );
            default:
                return LifeMemberCardExpandedKt.recomposeLifeMemberCardExpandedSurface(
                        style, (Function3) label, paddingStart, paddingEnd,
                        (n_2) composer,
                        ((Integer) changed).intValue()
                );
        }
    }
}

/*
 * Captures the arguments of a member card composable and replays them when Compose calls it again
 * with a composer and change mask. The kind, fixed at construction, picks one of three targets: 0
 * the expanded card content, 1 the expanded card, and any other value the compact card. The
 * leading and trailing slots are typed Object because the expanded targets cast them to a string
 * and an x_2, while the compact target casts both to no-argument functions. A caller must pair the
 * kind with matching slot values, or the cast in invoke throws ClassCastException.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCardExpandedKt;
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCompactCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.n_2;

import p1.x_2;

public final class CardLambda implements Function2 {

    public final int kind;
    public final Object leading;
    public final Object trailing;
    public final int padding;
    public final String title;
    public final int elevation;
    public final String subtitle;
    public final String caption;

    public CardLambda(String title, String subtitle, String caption, Object leading, Object trailing, int padding, int elevation, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.leading = leading;
        this.trailing = trailing;
        this.padding = padding;
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer and the change mask arrive untyped through Function2 and are cast in every
        // branch, so changed must be a boxed Integer. Title, subtitle, caption, padding and
        // elevation go to each target in the same order.
        switch (kind) {
            case 0:
                return LifeMemberCardExpandedKt.recomposeLifeMemberCardExpandedContent(
                        title, subtitle, caption,
                        (String) leading, (x_2) trailing,
                        padding, elevation,
                        (n_2) composer, ((Integer) changed).intValue());
            case 1:
                return LifeMemberCardExpandedKt.recomposeLifeMemberCardExpanded(
                        title, subtitle, caption,
                        (String) leading, (x_2) trailing,
                        padding, elevation,
                        (n_2) composer, ((Integer) changed).intValue());
            default:
                return LifeMemberCompactCardKt.recomposeLifeMemberCompactCard(
                        title, subtitle, caption,
                        (Function0) leading, (Function0) trailing,
                        padding, elevation,
                        (n_2) composer, ((Integer) changed).intValue());
        }
    }
}

/*
 * Applies alpha from a captured progress curve to a layout scope for the full-screen card overlay.
 * Kind 0 uses the inner alpha function and every other kind the outer one. The curve is shared by
 * reference, and all its fields are final.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.FullScreenCardOverlayKt;

import scope.LayoutScope;

public final class OverlayModelLambda implements kotlin.jvm.functions.Function1 {

    public final ProgressCurve model;
    public final int kind;

    public OverlayModelLambda(ProgressCurve model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object layoutScope) {
        switch (kind) {
            case 0:
                return FullScreenCardOverlayKt.applyInnerAlpha(model, (LayoutScope) layoutScope);
            default:
                return FullScreenCardOverlayKt.applyOuterAlpha(model, (LayoutScope) layoutScope);
        }
    }
}

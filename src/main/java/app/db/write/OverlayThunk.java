/*
 * Wraps a callback so it can be handed on as a no-argument function for the full-screen card
 * overlay. Kind 0 passes it to the collapse-on-dismiss handler, and any other kind to the
 * collapse-on-tap handler.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.FullScreenCardOverlayKt;

import kotlin.jvm.functions.Function0;

public final class OverlayThunk implements Function0 {

    public final Function0 block;
    public final int kind;

    public OverlayThunk(Function0 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return FullScreenCardOverlayKt.invokeCollapseOnDismiss(block);
            default:
                return FullScreenCardOverlayKt.invokeCollapseOnTap(block);
        }
    }
}

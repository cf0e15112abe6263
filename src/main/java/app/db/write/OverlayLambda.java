/*
 * A one-argument callback that applies a single captured float to a scope object, with kind
 * choosing among five effects from the full-screen card overlay, the slide-to-unlock view and the
 * neumorphic button. Kinds 0 and 4 expect a LayoutScope, 1 and 3 an e_2 draw scope, and 2 a b_2.
 * Any kind above 3 or below 0 is treated as 4.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockViewComposeKt;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.NeumorphicButtonKt;
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.FullScreenCardOverlayKt;

import kotlin.jvm.functions.Function1;

import scope.LayoutScope;

import graphics.drawscope.e_2;

import app.unit.density.b_2;

public final class OverlayLambda implements Function1 {

    public final float radius;
    public final int kind;

    public OverlayLambda(float radius, int kind) {
        this.kind = kind;
        this.radius = radius;
    }

    @Override
    public Object invoke(Object param) {
        switch (kind) {
            case 0:
                return FullScreenCardOverlayKt.applyClampedAlpha(radius, (LayoutScope) param);
            case 1:
                return FullScreenCardOverlayKt.drawDepthShadow(radius, (e_2) param);
            case 2:
                return SlideToUnlockViewComposeKt.dpOffsetX(radius, (b_2) param);
            case 3:
                return NeumorphicButtonKt.drawBorderGradientBehind(radius, (e_2) param);
            default:
                return NeumorphicButtonKt.applyScaleAndAlpha(radius, (LayoutScope) param);
        }
    }
}

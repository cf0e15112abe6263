/*
 * Stores a shadow offset, radius and colour list so that NeumorphicButtonKt.drawNeumorphicShadows
 * can be passed on as a one-argument function.
 */
package app.keyboard2;

import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.NeumorphicButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import graphics.drawscope.e_2;

public final class NeumorphicInvoker implements Function1 {

    public final float offset;

    public final List colors;

    public final float radius;

    public NeumorphicInvoker(float offset, float radius, List colors) {
        this.offset = offset;
        this.colors = colors;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object obj) {
        float radiusValue = this.radius;
        // The argument is cast to e_2 and passed on with the stored values. Any other argument
        // type throws ClassCastException here.
        return NeumorphicButtonKt.drawNeumorphicShadows(this.offset, this.colors, radiusValue, (e_2) obj);
    }
}

/*
 * Adapts the composed neumorphic shadow routine to a three-argument function. Captured stops,
 * brush and size are combined with the incoming modifier, the n_2 object and an Integer, then
 * passed to neumorphicShadowComposed.
 */
package app.ui2;

import com.renneTo.carlogbook.bussiness.main.view.customview.CommonNeumorphicBoxKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

import graphics.FillBrush;

import ui.UiModifier;

public final class GradientFunction3 implements Function3 {
    public final List stops;
    public final FillBrush brush;
    public final float size;

    public GradientFunction3(float size, List list, FillBrush brush) {
        this.stops = list;
        this.brush = brush;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast by position: first a UiModifier, second an n_2, third an Integer. A
        // mismatch raises ClassCastException.
        UiModifier modifier = (UiModifier) obj;
        return CommonNeumorphicBoxKt.neumorphicShadowComposed(this.stops, this.brush, this.size, modifier, (androidx.compose.runtime.n_2) obj2, (Integer) obj3);
    }
}

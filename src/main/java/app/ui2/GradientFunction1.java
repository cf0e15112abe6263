/*
 * Adapts the neumorphic shadow drawing routine to a one-argument function. It captures brush,
 * gradient stops and size, and when invoked casts its argument to DrawingScope and hands all four
 * to neumorphicShadowDraw.
 */
package app.ui2;

import com.renneTo.carlogbook.bussiness.main.view.customview.CommonNeumorphicBoxKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import graphics.FillBrush;

import graphics.drawscope.DrawingScope;

public final class GradientFunction1 implements Function1 {
    public final FillBrush brush;
    public final List stops;
    public final float size;

    /**
     * The constructor takes size first, while the draw call takes it third; callers must keep this
     * order.
     */
    public GradientFunction1(float size, List list, FillBrush brush) {
        this.brush = brush;
        this.stops = list;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        float size = this.size;
        DrawingScope drawScope = (DrawingScope) obj;
        return CommonNeumorphicBoxKt.neumorphicShadowDraw(this.brush, this.stops, size, drawScope);
    }
}

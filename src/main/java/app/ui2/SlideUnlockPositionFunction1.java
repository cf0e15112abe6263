/*
 * Adapts the dashed-line drawing routine to a one-argument function, using a captured packed long
 * offset and a density.
 */
package app.ui2;

import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockViewComposeKt;

import kotlin.jvm.functions.Function1;

import graphics.drawscope.DrawingScope;

public final class SlideUnlockPositionFunction1 implements Function1 {
    public final long offset;
    public final float density;

    /**
     * The constructor takes density first, while drawDashedLine takes the offset first.
     */
    public SlideUnlockPositionFunction1(float density, long offset) {
        this.offset = offset;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        float density = this.density;
        DrawingScope drawScope = (DrawingScope) obj;
        return SlideToUnlockViewComposeKt.drawDashedLine(this.offset, density, drawScope);
    }
}

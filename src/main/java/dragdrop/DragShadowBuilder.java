/*
 * Builds the drag shadow for a platform drag from a draw block. onProvideShadowMetrics unpacks the
 * stored size, converts it through the density field and puts the touch point at the centre.
 * onDrawShadow wraps the Android shadow canvas and points a fresh draw scope's context at that
 * canvas, the density, left-to-right layout and the size. It then runs drawBlock with the scope
 * and finally puts the context's earlier values back.
 */
package dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

import u1.w_2;

public final class DragShadowBuilder
    extends View.DragShadowBuilder {

    public final Function1 drawBlock;

    public final y2.b_2 density;

    public final long size;

    public DragShadowBuilder(y2.b_2 density, long size, Function1 drawblock) {

        this.density = density;
        this.size = size;
        drawBlock = drawblock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {

        // drawBlock receives this scope, so its drawing goes through the context fields that are
        // swapped in below.
        w1.b_2 drawscope = new w1.b_2();
        LayoutDirection layoutdirection = LayoutDirection.Ltr;
        w_2 shadowCanvas = AndroidCanvas_androidKt.Canvas(canvas);
        w1.a_2 drawcontext = drawscope.a;
        y2.b_2 density1 = drawcontext.a;
        LayoutDirection layoutdirection1 = drawcontext.b;
        w_2 canvas1 = drawcontext.c;
        long l = drawcontext.d;
        // Draw with the shadow's parameters, then restore the previous ones.
        drawcontext.a = density;
        drawcontext.b = layoutdirection;
        drawcontext.c = shadowCanvas;
        drawcontext.d = size;
        shadowCanvas.f();
        drawBlock.invoke(drawscope);
        shadowCanvas.q();
        drawcontext.a = density1;
        drawcontext.b = layoutdirection1;
        drawcontext.c = canvas1;
        drawcontext.d = l;
    }

    @Override
    public final void onProvideShadowMetrics(Point shadowsize, Point shadowTouchPoint) {

        long l = size;
        // The size long packs two floats as raw bits: the width in the high 32 bits and the height
        // in the low 32 bits.
        float f0 = density.W(Float.intBitsToFloat((int) (l >> 32)));
        float f1 = density.W(Float.intBitsToFloat((int) (l & 0xffffffffL)));
        y2.b_2 density1 = density;
        shadowsize.set(density1.n0(f0), density1.n0(f1));
        // Integer division rounds down, so a 101 by 51 shadow gets its touch point at 50, 25.
        shadowTouchPoint.set(shadowsize.x / 2, shadowsize.y / 2);
    }
}

/*
 * Wraps one of two layer-scaling routines as a one-argument function. Kind 0 calls
 * applyScaleToLayer and any other kind calls the legacy one. Both apply the captured h4_2 state to
 * the LayerScope given at call time.
 */
package app.ui2;

import androidx.compose.runtime.h4_2;

import com.renneTo.carlogbook.bussiness.main.view.customview.CommonNeumorphicBoxKt;

import graphics.LayerScope;

import kotlin.jvm.functions.Function1;

public final class KindedFunction1 implements Function1 {
    public final int kind;
    public final h4_2 state;

    public KindedFunction1(h4_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CommonNeumorphicBoxKt.applyScaleToLayer(state, (LayerScope) obj);
            default:
                return CommonNeumorphicBoxKt.applyLegacyScaleToLayer(state, (LayerScope) obj);
        }
    }
}

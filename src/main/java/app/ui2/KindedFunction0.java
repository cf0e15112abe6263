package app.ui2;

import androidx.compose.runtime.e2_2;

import com.renneTo.carlogbook.bussiness.main.view.customview.CommonNeumorphicBoxKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Wraps one of two click-launching routines as a no-argument function, chosen by kind. Both
 * receive the same captured coroutine scope, callback and e2_2 state.
 */
public final class KindedFunction0 implements Function0 {
    /**
     * Zero picks launchClickAction; every other value picks the legacy variant.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final Function0 function;
    public final e2_2 state;

    public KindedFunction0(CoroutineScope coroutineScope, Function0 function0, e2_2 state, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.function = function0;
        this.state = state;
    }

    /**
     * The switch falls to launchLegacyClickAction for any kind but 0, so an unexpected value still
     * runs the legacy routine instead of failing.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CommonNeumorphicBoxKt.launchClickAction(this.scope, this.function, this.state);
            default:
                return CommonNeumorphicBoxKt.launchLegacyClickAction(this.scope, this.function, this.state);
        }
    }
}

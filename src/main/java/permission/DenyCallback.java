/*
 * Zero-argument Kotlin callback that reports a denial by invoking the wrapped DispatchingLambda
 * with Boolean.FALSE and then returning Unit.
 */
package permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.DispatchingLambda;

public final class DenyCallback implements Function0<Unit> {

    public final int mode;
    public final DispatchingLambda callback;

    public DenyCallback(DispatchingLambda callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Any mode value reaches the single default branch.
        switch (this.mode) {

            case 0:
            default:
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

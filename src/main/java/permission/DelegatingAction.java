/*
 * Zero-argument Kotlin callback that hands the permission fragment and the settings retry action
 * to PermissionManagerKt.onBackgroundLocationResult and returns Unit.
 */
package permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0<Unit> {
    public final PermissionFragment host;
    public final SettingsRetryAction request;
    public final int mode;

    public DelegatingAction(PermissionFragment host, SettingsRetryAction request, int mode) {
        this.mode = mode;
        this.host = host;
        this.request = request;
    }

    @Override
    public final Unit invoke() {
        // Every mode value, including 0, falls into the same branch, so mode does not change the
        // outcome.
        switch (this.mode) {

            case 0:
            default:
                PermissionManagerKt.onBackgroundLocationResult(this.host, this.request);
                return Unit.INSTANCE;
        }
    }
}

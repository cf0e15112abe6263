/*
 * Two-stage callback for location permission flows. Stage 0, built by the first constructor, asks
 * the source fragment to open the app details settings and passes it a stage 1 task to run
 * afterwards; if the screen cannot be opened, it reports FALSE to onResult instead. Stage 1 reads
 * the current foreground location grants, maps them through transform and delivers that result to
 * onResult.
 */
package permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.DispatchingLambda;

public final class LocationStateTask implements Function0<Unit> {
    public final DispatchingLambda onResult;
    public final Function1 transform;
    public final PermissionFragment source;
    public final int stage;

    public LocationStateTask(PermissionFragment source, DispatchingLambda onResult, Function1 transform) {
        this.stage = 0;
        this.source = source;
        this.onResult = onResult;
        this.transform = transform;
    }

    /**
     * Takes the same three values as the other constructor in a different parameter order, and
     * this order selects stage 1.
     */
    public LocationStateTask(DispatchingLambda onResult, Function1 transform, PermissionFragment source) {
        this.stage = 1;
        this.onResult = onResult;
        this.transform = transform;
        this.source = source;
    }

    @Override
    public final Unit invoke() {
        switch (this.stage) {
            case 0:
                DispatchingLambda onResult = this.onResult;
                Function1 transform = this.transform;
                PermissionFragment target = this.source;
                if (!target.openAppDetailsSettings(new LocationStateTask(onResult, transform, target))) {
                    onResult.invoke(Boolean.FALSE);
                }

                return Unit.INSTANCE;
            default:
                ForegroundLocationState state = this.source.getLocationPermissions();
                Object result = this.transform.invoke(state);
                this.onResult.invoke(result);
                return Unit.INSTANCE;
        }
    }
}

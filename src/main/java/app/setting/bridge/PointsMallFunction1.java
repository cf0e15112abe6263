/*
 * Routes two PointsMallActivity event callbacks through one Function1 class, and selector 0 picks
 * onFirstEvent.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;

import kotlin.jvm.functions.Function1;

public final class PointsMallFunction1 implements Function1 {
    public final int selector;
    public final PointsMallActivity activity;
    public PointsMallFunction1(PointsMallActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return PointsMallActivity.onFirstEvent(activity, (Void) value);
            // Every other selector ends here; the (Void) cast passes only null, since Void has no
            // instances.
            default:
                return PointsMallActivity.onSecondEvent(activity, (Void) value);
        }
    }
}

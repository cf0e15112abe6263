/*
 * Routes five AboutActivity event callbacks through one Function1 class, and the selector set at
 * construction chooses the callback invoke runs with the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.AboutActivity;

import kotlin.jvm.functions.Function1;

public final class AboutActivityFunction1 implements Function1 {
    public final int selector;
    public final AboutActivity activity;
    public AboutActivityFunction1(AboutActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        // The (Void) casts succeed only for null, since Void has no instances, so callers must
        // pass null; selectors outside 0 to 3 reach onFifthEvent.
        switch (selector) {
            case 0:
                return AboutActivity.onFirstEvent(activity, (Void) value);
            case 1:
                return AboutActivity.onSecondEvent(activity, (Void) value);
            case 2:
                return AboutActivity.onThirdEvent(activity, (Void) value);
            case 3:
                return AboutActivity.onFourthEvent(activity, (Void) value);
            default:
                return AboutActivity.onFifthEvent(activity, (Void) value);
        }
    }
}

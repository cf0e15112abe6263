/*
 * Wraps three ReferrerActivity providers in one Function0 class, and the selector fixed at
 * construction picks which static provider invoke calls with the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;

import kotlin.jvm.functions.Function0;

public final class ReferrerFunction0 implements Function0 {
    public final int selector;
    public final ReferrerActivity activity;
    public ReferrerFunction0(ReferrerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ReferrerActivity.provideFirstValue(activity);
            case 1:
                return ReferrerActivity.provideSecondValue(activity);
            // Selectors other than 0 and 1 all reach provideThirdValue.
            default:
                return ReferrerActivity.provideThirdValue(activity);
        }
    }
}

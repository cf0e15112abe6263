/*
 * Sends five ReferrerActivity click callbacks through one Function1 class, and the selector set at
 * construction chooses which handler invoke calls with the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;

import kotlin.jvm.functions.Function1;

public final class ReferrerFunction1 implements Function1 {
    public final int selector;
    public final ReferrerActivity activity;
    public ReferrerFunction1(ReferrerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        // Each (Void) cast passes only null, since Void has no instances; any selector outside 0
        // to 3 goes to onReferrerHelpClick.
        switch (selector) {
            case 0:
                return ReferrerActivity.onReferrerTabClick(activity, (Void) value);
            case 1:
                return ReferrerActivity.onReferrerRuleClick(activity, (Void) value);
            case 2:
                return ReferrerActivity.onReferrerCopyClick(activity, (Void) value);
            case 3:
                return ReferrerActivity.onReferrerShareClick(activity, (Void) value);
            default:
                return ReferrerActivity.onReferrerHelpClick(activity, (Void) value);
        }
    }
}

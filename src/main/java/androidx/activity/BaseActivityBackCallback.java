/*
 * Back-press callback with two modes chosen by a_4: forwarding the press to a Kotlin function, or
 * letting a BaseActivity decide. In the activity mode every press is logged and recorded as an
 * activity_lifecycle event, with the activity's simple class name and whether the press was
 * handled.
 */
package androidx.activity;

import com.renneTo.carlogbook.base.activity.BaseActivity;

import drive.DriveManagerHelper;
import kotlin.jvm.functions.Function1;
import drive.session.DebugLog;

public final class BaseActivityBackCallback extends OnBackPressedCallback {

    public final int a_4;  // 0: 回调 Function1 1: 交给 BaseActivity 自定义返回

    public final Object b;

    public BaseActivityBackCallback(Function1 handler, boolean enabled) {
        super(enabled);
        a_4 = 0;
        b = handler;
    }

    public BaseActivityBackCallback(BaseActivity activity) {
        super(true);
        a_4 = 1;
        b = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (a_4) {
            case 0:
                ((Function1) b).invoke(this);
                return;
            default: {
                final BaseActivity activity = (BaseActivity) b;
                final boolean handled = activity.onBackPressedCustom();
                DebugLog.logDebug(
                        "ActivityLifecycle " + activity.getClass().getSimpleName()
                                + ".backPressed handled=" + handled
                );
                DriveManagerHelper.INSTANCE.logEvent(
                        "activity_lifecycle",
                        "backPressed",
                        "activity=" + activity.getClass().getSimpleName()
                                + " handled=" + handled
                );
                // When the activity declines the press, this callback removes itself before the
                // dispatcher's onBackPressed() runs, so it is no longer registered at that point or
                // for later presses.
                if (!(handled)) {
                    remove();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
        }
    }

}

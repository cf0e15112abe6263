/*
 * Cleans up a ComponentActivity on ON_DESTROY and ignores all other events.
 */
package androidx.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class o_2 implements LifecycleEventObserver {

    public final ComponentActivity a; // Activity

    public o_2(ComponentActivity a) { this.a = a; }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) return;

        a.mContextAwareHelper.b = null;
        // The ViewModelStore is kept across a configuration change and cleared only on a real
        // destroy.
        if (!(a.isChangingConfigurations())) a.getViewModelStore().clear();

        // mReportFullyDrawnExecutor must be a v_2; its pending posts and its draw listener are
        // removed from the decor view of its own activity d.
        v_2 mReportFullyDrawnExecutor = (v_2) a.mReportFullyDrawnExecutor;
        Activity activity = mReportFullyDrawnExecutor.d;
        activity.getWindow().getDecorView().removeCallbacks(mReportFullyDrawnExecutor);
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(mReportFullyDrawnExecutor);
    }

}

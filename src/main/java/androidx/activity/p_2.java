/*
 * Reacts to any event type rather than a specific one; removing itself inside the callback limits
 * the work to the first event delivered.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期回调时确保 [ViewModelStore] 已创建，随后移除自身。
 */

public final class p_2 implements LifecycleEventObserver {

    public final ComponentActivity a; // Activity

    public p_2(ComponentActivity a) { this.a = a; }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        a.ensureViewModelStore();
        a.getLifecycle().removeObserver(this);
    }

}

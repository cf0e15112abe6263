/*
 * On the owning activity's ON_DESTROY, clears an input method manager reference that still points
 * at a view no longer attached to a window. Three private InputMethodManager fields are looked up
 * by reflection once and cached in static fields that all instances share, and b records whether
 * that lookup succeeded. The mH object is the lock while the served view is read and the next
 * served view is cleared. The field a must be set before the destroy event arrives.
 */
package androidx.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

public final class c0_2 implements LifecycleEventObserver {

    public static Field e;
    public static Field d;
    public static Field c;

    public static int b; // 0: Not initialized 1: Success 2: Failure

    public ComponentActivity a;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) return;
        if (b == 0) {
            try {
                // The state is marked as failed first, so a NoSuchFieldException on any of the
                // three lookups leaves b at 2 and the lookup is never attempted again.
                b = 2;
                d = InputMethodManager.class.getDeclaredField("mServedView");
                d.setAccessible(true);

                e = InputMethodManager.class.getDeclaredField("mNextServedView");
                e.setAccessible(true);

                c = InputMethodManager.class.getDeclaredField("mH");
                c.setAccessible(true);

                b = 1;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (b != 1) return;

        InputMethodManager inputMethodManager =
                (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);

        Object viewRootImpl;
        try {
            viewRootImpl = c.get(inputMethodManager);
            // A null mH leaves no lock object, so nothing is cleared.
            if (viewRootImpl == null) return;
        } catch (IllegalAccessException exception) {
            return;
        }

        // 以 mH 对象为锁访问 mServedView 与 mNextServedView
        synchronized (viewRootImpl) {
            View servedView;
            try {
                servedView = (View) d.get(inputMethodManager);
            } catch (IllegalAccessException exception) {
                return;
            } catch (ClassCastException exception) {
                return;
            }
            if (servedView == null) return;

            // Only a detached served view is acted on; a view still attached to a window is left
            // alone.
            if (servedView.isAttachedToWindow()) return;

            try {
                // Only mNextServedView is cleared; mServedView keeps its value.
                e.set(inputMethodManager, null);
            } catch (IllegalAccessException exception) {
                return;
            }
        }

        // isActive is called after the lock is released, and its result is discarded.
        inputMethodManager.isActive();
    }

}

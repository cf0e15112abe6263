/*
 * Adapts three different state sources to one saveState contract, picking the static save routine
 * by the kind code a.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;

import saveable.StateRegistry;

public final class j_2 implements androidx.savedstate.f_2 {

    public final int a;  // 0: activity 1: 可保存状态注册表 2: SavedStateHandle

    public final Object b;

    public j_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Bundle saveState() {
        // b must hold the type that matches a, or the cast throws ClassCastException; any kind
        // other than 0 or 1 goes to the SavedStateHandleImpl branch.
        switch (a) {
            case 0:
                return ComponentActivity.b((ComponentActivity) b);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((StateRegistry) b);
            default:
                return SavedStateHandleImpl.a((SavedStateHandleImpl) b);
        }
    }

}

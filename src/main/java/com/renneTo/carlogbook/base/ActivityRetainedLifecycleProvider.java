/*
 * Raw Dagger Provider whose every get() call delegates to Hilt's factory for the activity-retained
 * lifecycle and returns the result untyped as Object.
 */
package com.renneTo.carlogbook.base;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public Object get() {
        return  ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}

/*
 * Base Application that owns the app's ApplicationComponentManager and fetches its component once
 * in onCreate. The manager is created at construction with a LocationRequest2 callback.
 * generatedComponent() and componentManager() both delegate to that one manager.
 */
package com.renneTo.carlogbook.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.listeners.LocationRequest2;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder{

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new LocationRequest2(this, 22));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public void onCreate() {
        // The flag limits the lookup to the first onCreate; on that pass a component or
        // application of the wrong type throws ClassCastException before super.onCreate() runs.
        if (!injected) {
            injected = true;
            AppSingletonEntryPoint entryPoint = (AppSingletonEntryPoint) componentManager.generatedComponent();
            AppApplication application = (AppApplication) UnsafeCasts.unsafeCast(this);
            // Fails fast if the component is missing.
            entryPoint.getClass();
        }
        super.onCreate();
    }
}

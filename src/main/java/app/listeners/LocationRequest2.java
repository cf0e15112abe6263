package app.listeners;

import android.content.Context;

import com.renneTo.carlogbook.base.AppSingletonComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import network.NetworkModule;

/**
 * Hilt's component supplier for the application (kind 22): builds the singleton component of the
 * application in target.
 */
public final class LocationRequest2 implements ComponentSupplier {
    public final Object target;

    public final int kind;

    public LocationRequest2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new AppSingletonComponent(new ApplicationContextModule((Context) target), new NetworkModule());
    }
}

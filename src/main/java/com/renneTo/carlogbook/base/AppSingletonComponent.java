package com.renneTo.carlogbook.base;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.event.DailyCalendarRepository;
import app.event.UserEventRepository;
import network.NetworkModule;
import drive.session.DriveSessionManager;

import java.util.Collections;
import java.util.Set;

/**
 * Application-wide component. Each binding sits behind DoubleCheck, so it is created on the first
 * get() and the same instance is returned afterwards.
 */
public final class AppSingletonComponent extends SingletonComponentBase {
    /**
     * Self-reference handed to each builder created below.
     */
    public final AppSingletonComponent appSingletonComponent = this;

    public final ApplicationContextModule applicationContextModule;

    public final NetworkModule singletonModule;

    public final Provider providerForId1;

    public final Provider providerForId3;

    public final Provider providerForId2;

    public final Provider driveSessionManagerProvider;

    public final Provider userEventRepositoryProvider;

    public final Provider dailyCalendarRepositoryProvider;

    public final Provider providerForId8;

    public final Provider providerForId7;

    public final Provider providerForId13;

    public final Provider providerForId12;

    public final Provider providerForId14;

    public final Provider providerForId11;

    public final Provider providerForId10;

    public final Provider providerForId9;

    public final Provider providerForId6;

    public final Provider providerForId15;

    public final Provider providerForId16;

    public final Provider providerForId17;

    public final Provider providerForId18;

    public AppSingletonComponent(ApplicationContextModule applicationContextModuleParam,
                                 NetworkModule singletonModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        this.singletonModule = singletonModuleParam;
        // SwitchingProvider selects its binding by the integer id. The field names follow those
        // ids, for example providerForId13 uses id 13, while ids 0, 4 and 5 back the session
        // manager and the two repositories. DoubleCheck only calls through on the first get(), so
        // the assignment order here does not decide when the bindings are built.
        this.providerForId1 = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        this.providerForId3 = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.providerForId2 = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.driveSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        this.userEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        this.dailyCalendarRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.providerForId8 = DoubleCheck.provider(new SwitchingProvider(this, 8, 0));
        this.providerForId7 = DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
        this.providerForId13 = DoubleCheck.provider(new SwitchingProvider(this, 13, 0));
        this.providerForId12 = DoubleCheck.provider(new SwitchingProvider(this, 12, 0));
        this.providerForId14 = DoubleCheck.provider(new SwitchingProvider(this, 14, 0));
        this.providerForId11 = DoubleCheck.provider(new SwitchingProvider(this, 11, 0));
        this.providerForId10 = DoubleCheck.provider(new SwitchingProvider(this, 10, 0));
        this.providerForId9 = DoubleCheck.provider(new SwitchingProvider(this, 9, 0));
        this.providerForId6 = DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
        this.providerForId15 = DoubleCheck.provider(new SwitchingProvider(this, 15, 0));
        this.providerForId16 = DoubleCheck.provider(new SwitchingProvider(this, 16, 0));
        this.providerForId17 = DoubleCheck.provider(new SwitchingProvider(this, 17, 0));
        this.providerForId18 = DoubleCheck.provider(new SwitchingProvider(this, 18, 0));
    }

    @Override
    public final DailyCalendarRepository dailyCalendarRepository() {
        // The providers are raw, so a cast is needed. Pairing a field with the wrong id would
        // surface here as ClassCastException.
        return (DailyCalendarRepository) dailyCalendarRepositoryProvider.get();
    }

    @Override
    public final DriveSessionManager driveSessionManager() {
        return (DriveSessionManager) driveSessionManagerProvider.get();
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Returns the same immutable empty set on every call.
        return Collections.EMPTY_SET;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. The retained and service components share one builder
        // class, both tied to this singleton component.
        return new ActivityRetainedAndServiceBuilder(this.appSingletonComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ActivityRetainedAndServiceBuilder(this.appSingletonComponent);
    }

    @Override
    public final UserEventRepository userEventRepository() {
        return (UserEventRepository) userEventRepositoryProvider.get();
    }
}

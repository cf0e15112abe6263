/*
 * Holds the activity-retained scope. It creates one ActivityRetainedLifecycle on first use and
 * reuses it, and it hands out activity builders that carry this component and the singleton
 * parent.
 */
package com.renneTo.carlogbook.base;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class ActivityRetainedComponentImpl extends AppApplication_HiltComponents$ActivityRetainedC {
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final AppSingletonComponent appSingletonComponent;

    public ActivityRetainedComponentImpl(
            AppSingletonComponent appSingletonComponent,
            SavedStateHandleHolder savedStateHandleHolderParam
    ) {
        this.activityRetainedComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        // Runs initialize before the constructor returns, so the lifecycle provider is set before
        // any caller can call getActivityRetainedLifecycle.
        initialize(savedStateHandleHolderParam);

    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {

        // Each call returns a new builder, and every builder shares this component as its retained
        // parent.
        return new ActivityComponentBuilderImpl(appSingletonComponent, activityRetainedComponentImpl);

    }


    private void initialize(
            final SavedStateHandleHolder savedStateHandleHolderParam
    ) {
        // DoubleCheck.provider keeps the first instance it creates, so every later get on this
        // component returns the same lifecycle object.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider
                ());

    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {

        return provideActivityRetainedLifecycleProvider.get();

    }
}

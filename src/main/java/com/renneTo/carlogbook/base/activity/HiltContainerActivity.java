/*
 * Hilt wiring for ContainerActivity, parallel to the other base activity. The constructor
 * registers a context-available listener, and componentManager() lazily creates a single
 * ActivityComponentManager. The SavedStateHandleHolder gets default extras in onCreate() when it
 * is invalid and is cleared in onDestroy().
 */
package com.renneTo.carlogbook.base.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui.activity.ActivityInjectListener;

public abstract class HiltContainerActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltContainerActivity() {
        // This is cast to ContainerActivity, so any concrete subclass must be a ContainerActivity,
        // or the constructor throws ClassCastException.
        addOnContextAvailableListener(new ActivityInjectListener((ContainerActivity) this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Same double-checked locking as the other base activity: the volatile read avoids the
        // lock after setup, and the inner check keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The manager is created inline instead of through an overridable method, so
                    // subclasses cannot supply their own; onDestroy() and the factory getter are
                    // final as well.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default creation extras; a valid one keeps its
        // current state.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}

/*
 * Hilt wiring for a base activity. The constructor registers an ActivityInjectListener for when a
 * context becomes available, and componentManager() lazily creates one ActivityComponentManager.
 * inject() uses that manager's component to inject this activity at most once. onCreate() gives
 * the manager's SavedStateHandleHolder the default creation extras when it is invalid, and
 * onDestroy() clears it. ViewModels come from Hilt's activity factory, which wraps the default
 * factory.
 */
package com.renneTo.carlogbook.base.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.activity.ActivityInjectListener;

public abstract class HiltBaseInjectActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public HiltBaseInjectActivity() {
        // The listener receives this cast to BaseInjectActivity, so any concrete subclass must
        // also be a BaseInjectActivity or construction throws ClassCastException.
        addOnContextAvailableListener(new ActivityInjectListener((BaseInjectActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager is set, and the second null check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /*
     * Creates the ActivityComponentManager when {@link #componentManager()} is called
     * for the first time.
     * Subclass which wants to customize ActivityComponentManager can override this method.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injection method for this activity.
     */
    public void inject() {
        // Repeated calls are no-ops once the flag is set, so the entry point injects each activity
        // instance only once.
        if (!injected) {
            injected = true;
            ((BaseInjectActivityEntryPoint) generatedComponent())
                    .injectBaseInjectActivity((BaseInjectActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate(); the extras are set only when the holder reports invalid,
        // and a valid holder is left untouched.
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentManager().getSavedStateHandleHolder().clear();
    }
}

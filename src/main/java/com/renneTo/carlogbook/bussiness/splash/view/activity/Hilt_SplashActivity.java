/*
 * Base class for SplashActivity that runs Hilt injection. The constructor registers a
 * context-available listener, which is expected to call inject(). inject() then runs only once,
 * casting the activity to its component holder and passing it to the splash injector.
 */
package com.renneTo.carlogbook.bussiness.splash.view.activity;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import splash.SplashActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingActivity<V, VM> {
    private boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        // The listener must be registered here, in the constructor, so it is in place before the
        // activity's context becomes available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 3));
    }

    @Override
    public void inject() {
        // Injection runs once at most, so repeated calls return without injecting again.
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a failed injection is not retried on a later call.
        injected = true;
        ((SplashActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSplashActivity(((SplashActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
}

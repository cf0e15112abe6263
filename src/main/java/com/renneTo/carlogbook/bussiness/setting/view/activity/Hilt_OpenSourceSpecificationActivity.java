/*
 * Injection base for OpenSourceSpecificationActivity. Its constructor registers an
 * ActivityInjectListener for context availability. inject() casts the generated component to
 * OpenSourceSpecificationInjector and injects this activity.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.setting.bridge.OpenSourceSpecificationInjector;

public abstract class Hilt_OpenSourceSpecificationActivity<V extends ViewDataBinding, VM extends BaseViewModel>
  extends DataBindingActivity<V, VM> {
  private boolean injected = false;

  public Hilt_OpenSourceSpecificationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ActivityInjectListener(this, 10));
  }

  @Override
  public void inject() {
    // Later calls are no-ops because the flag flips before injecting. The concrete subclass must
    // be an OpenSourceSpecificationActivity, or the explicit cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((OpenSourceSpecificationInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOpenSourceSpecificationActivity((OpenSourceSpecificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}

/*
 * Injection base for AllProductListActivity. The constructor adds an ActivityInjectListener that
 * fires when a context is available. inject() takes the generated component as an
 * AllProductListActivityInjector and injects this instance into it.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.setting.bridge.AllProductListActivityInjector;

public abstract class Hilt_AllProductListActivity<V extends ViewDataBinding, VM extends BaseViewModel>
  extends DataBindingActivity<V, VM> {
  private boolean injected = false;

  public Hilt_AllProductListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ActivityInjectListener(this, 9));
  }

  @Override
  public void inject() {
    // Only the first call injects, so repeated calls from the listener or from subclasses cannot
    // inject twice. The flag stays set even if a cast below fails.
    if (!injected) {
      injected = true;
      ((AllProductListActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAllProductListActivity((AllProductListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}

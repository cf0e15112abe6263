/*
 * Injection base for PointsWithdrawalActivity. The constructor registers an ActivityInjectListener
 * to run when a context is available. inject() casts the generated component to
 * PointsWithdrawalActivityInjector and hands it this activity.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.setting.bridge.PointsWithdrawalActivityInjector;

public abstract class Hilt_PointsWithdrawalActivity<V extends ViewDataBinding, VM extends BaseViewModel>
  extends DataBindingActivity<V, VM> {
  private boolean injected = false;

  public Hilt_PointsWithdrawalActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ActivityInjectListener(this, 12));
  }

  @Override
  public void inject() {
    // Only the first call injects, because the flag is set first. Both casts depend on the
    // subclass being PointsWithdrawalActivity and on the component implementing the injector.
    if (!injected) {
      injected = true;
      ((PointsWithdrawalActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPointsWithdrawalActivity((PointsWithdrawalActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}

/*
 * Base class that performs Hilt field injection for the dashboard activity. The constructor
 * registers an ActivityInjectListener built with this activity and id 5 as a context-available
 * listener. inject takes this activity's component as a DashboardActivityInjector and passes the
 * activity to injectDashboardActivity.
 */
package com.renneTo.carlogbook.bussiness.main.view.activity;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.DashboardActivityInjector;

public abstract class Hilt_DashboardActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingActivity<V, VM> {
   private boolean injected = false;

   public Hilt_DashboardActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ActivityInjectListener(this, 5));
   }

   @Override
   public void inject() {
      // The flag is set before the component call, so any later inject call skips injection, even
      // if the first call threw.
      if (!this.injected) {
         this.injected = true;
         ((DashboardActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this))
               .generatedComponent())
            .injectDashboardActivity((DashboardActivity)UnsafeCasts.<DashboardActivity>unsafeCast(this));
      }
   }
}

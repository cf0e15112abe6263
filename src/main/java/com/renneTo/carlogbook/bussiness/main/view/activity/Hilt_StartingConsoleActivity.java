/*
 * Base class that performs Hilt field injection for the starting console activity. The constructor
 * registers an ActivityInjectListener built with this activity and id 6 as a context-available
 * listener. inject takes this activity's component as a StartingConsoleActivityInjector and passes
 * the activity to injectStartingConsoleActivity.
 */
package com.renneTo.carlogbook.bussiness.main.view.activity;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.StartingConsoleActivityInjector;

public abstract class Hilt_StartingConsoleActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingActivity<V, VM> {
   private boolean injected = false;

   public Hilt_StartingConsoleActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ActivityInjectListener(this, 6));
   }

   @Override
   public void inject() {
      // The flag is set before the component call, so any later inject call on the same instance
      // skips injection, even if the first call threw.
      if (!this.injected) {
         this.injected = true;
         ((StartingConsoleActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this))
               .generatedComponent())
            .injectStartingConsoleActivity((StartingConsoleActivity)UnsafeCasts.<StartingConsoleActivity>unsafeCast(this));
      }
   }
}

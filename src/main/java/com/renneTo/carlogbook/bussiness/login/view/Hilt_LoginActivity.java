/*
 * Base class that performs Hilt field injection for the login activity. The constructor registers
 * an ActivityInjectListener built with this activity and id 7 as a context-available listener.
 * inject takes this activity's component as a LoginActivityInjector and hands the activity to
 * injectLoginActivity.
 */
package com.renneTo.carlogbook.bussiness.login.view;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.ActivityInjectListener;

import com.renneTo.carlogbook.base.activity.DataBindingActivity;
import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.login.bridge.LoginActivityInjector;

public abstract class Hilt_LoginActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingActivity<V, VM> {
   private boolean injected = false;

   public Hilt_LoginActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ActivityInjectListener(this, 7));
   }

   @Override
   public void inject() {
      // The flag is set before the component call, so any later inject call skips injection, even
      // if the first call threw.
      if (!this.injected) {
         this.injected = true;
         ((LoginActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this))
               .generatedComponent())
            .injectLoginActivity((LoginActivity)UnsafeCasts.<LoginActivity>unsafeCast(this));
      }
   }
}

/*
 * Registers LoginVM with Hilt's view model map through two modules. KeyModule, installed in the
 * activity-retained component, adds a key-set entry under LoginVM's class. BindsModule, installed
 * in the view model component, binds LoginVM as a ViewModel under the same class key.
 */
package com.renneTo.carlogbook.bussiness.login.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LoginVM.class
)
public final class LoginVM_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      // The entry's meaning lies in its LoginVM class key; the value is always the constant true.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LoginVM.class)
    public abstract ViewModel binds(LoginVM viewModel);
  }

  private LoginVM_HiltModules() {
  }
}

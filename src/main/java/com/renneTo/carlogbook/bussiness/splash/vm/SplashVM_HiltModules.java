/*
 * Registers SplashVM with Hilt's view-model lookup through two modules that share the SplashVM
 * class key. BindsModule is installed in the ViewModelComponent and puts SplashVM into the map of
 * ViewModel bindings. KeyModule is installed in the ActivityRetainedComponent and adds the same
 * key to the key set that marks which classes have Hilt bindings.
 */
package com.renneTo.carlogbook.bussiness.splash.vm;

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
    topLevelClass = SplashVM.class
)
public final class SplashVM_HiltModules {
  /**
   * Only a holder for the nested modules and is never instantiated.
   */
  private SplashVM_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker; what matters is that the key is present in the set.
      return true;
    }
  }
}

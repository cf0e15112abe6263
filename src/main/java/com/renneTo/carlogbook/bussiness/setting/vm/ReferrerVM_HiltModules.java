/*
 * Connects ReferrerVM to Hilt's view-model lookup through two nested modules. BindsModule, in
 * ViewModelComponent, puts the ReferrerVM instance into HiltViewModelMap under its lazy class key.
 * KeyModule, in ActivityRetainedComponent, maps that same key to true in the KeySet map. The
 * private outer constructor keeps the grouping class from being instantiated.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ReferrerVM.class
)
public final class ReferrerVM_HiltModules {
  private ReferrerVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReferrerVM.class)
    public abstract ViewModel binds(ReferrerVM viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReferrerVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

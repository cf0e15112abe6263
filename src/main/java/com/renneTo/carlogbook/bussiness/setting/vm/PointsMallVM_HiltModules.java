/*
 * Registers PointsMallVM with Hilt's view-model lookup through two nested modules. BindsModule,
 * installed in ViewModelComponent, maps PointsMallVM's lazy class key to the view-model instance
 * in HiltViewModelMap. KeyModule, installed in ActivityRetainedComponent, maps the same key to
 * true in the KeySet map. The outer class only groups the two, and its private constructor blocks
 * instantiation.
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
    topLevelClass = PointsMallVM.class
)
public final class PointsMallVM_HiltModules {
  private PointsMallVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PointsMallVM.class)
    public abstract ViewModel binds(PointsMallVM viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PointsMallVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

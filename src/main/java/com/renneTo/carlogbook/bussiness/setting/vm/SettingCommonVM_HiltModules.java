/*
 * Registers SettingCommonVM for Hilt view-model creation using two nested modules. BindsModule,
 * installed in ViewModelComponent, binds the view model into HiltViewModelMap under
 * SettingCommonVM's lazy class key. KeyModule, installed in ActivityRetainedComponent, supplies
 * true under that same key in the KeySet map. The outer class is a private-constructor container
 * with no members of its own.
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
    topLevelClass = SettingCommonVM.class
)
public final class SettingCommonVM_HiltModules {
  private SettingCommonVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SettingCommonVM.class)
    public abstract ViewModel binds(SettingCommonVM viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingCommonVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

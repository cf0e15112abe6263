/*
 * Registers SettingMainVM with the Hilt view-model machinery through two Dagger modules.
 * BindsModule puts the view model into the ViewModelComponent's map of view models. KeyModule puts
 * a true entry under the same class key into the ActivityRetainedComponent's key set, which marks
 * the class as an injectable view model.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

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
    topLevelClass = SettingMainVM.class
)
public final class SettingMainVM_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated, since it only groups
   * the two modules.
   */
  private SettingMainVM_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds SettingMainVM into the map as a ViewModel, keyed by its class. The instance itself
     * comes from SettingMainVM_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingMainVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingMainVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set uses the same lazy class key as BindsModule, so the two entries refer to the
     * same view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingMainVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the key counts.
      return true;
    }
  }
}

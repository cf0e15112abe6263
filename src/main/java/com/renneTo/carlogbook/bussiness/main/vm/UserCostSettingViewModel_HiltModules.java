/*
 * Registers UserCostSettingViewModel for Hilt's view model lookup. It binds the class key to the
 * instance in the view model component and adds a key-set entry in the activity-retained component
 * that lists the class as available.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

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
    topLevelClass = UserCostSettingViewModel.class
)
public final class UserCostSettingViewModel_HiltModules {
  private UserCostSettingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key refers to the class by name, so the class is not loaded to build the key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserCostSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCostSettingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserCostSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a placeholder; the lookup reads only which keys exist.
      return true;
    }
  }
}

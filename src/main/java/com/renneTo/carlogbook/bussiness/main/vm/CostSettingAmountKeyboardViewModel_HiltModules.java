/*
 * Registers CostSettingAmountKeyboardViewModel with Hilt's view-model lookup through two modules
 * keyed by the same class. BindsModule, in ViewModelComponent, maps the key to the instance as a
 * ViewModel. KeyModule, in ActivityRetainedComponent, puts a true entry for the same key into the
 * key set. Changing one key without the other leaves the view model unregistered.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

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
    topLevelClass = CostSettingAmountKeyboardViewModel.class
)
public final class CostSettingAmountKeyboardViewModel_HiltModules {
  private CostSettingAmountKeyboardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the existing instance under the ViewModel type and adds no wrapper or
     * construction step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CostSettingAmountKeyboardViewModel.class)
    public abstract ViewModel binds(CostSettingAmountKeyboardViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CostSettingAmountKeyboardViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters to the key set; the true value is not interpreted.
      return true;
    }
  }
}

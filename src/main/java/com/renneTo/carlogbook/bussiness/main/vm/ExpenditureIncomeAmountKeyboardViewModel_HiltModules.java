/*
 * Registers ExpenditureIncomeAmountKeyboardViewModel with Hilt's view model lookup in two halves.
 * One half binds the class key to the instance in the view model component. The other adds a
 * key-set entry in the activity-retained component that marks the class as available.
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
    topLevelClass = ExpenditureIncomeAmountKeyboardViewModel.class
)
public final class ExpenditureIncomeAmountKeyboardViewModel_HiltModules {
  private ExpenditureIncomeAmountKeyboardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key is held by name, so building the map key does not force the view model class
     * to load.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExpenditureIncomeAmountKeyboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExpenditureIncomeAmountKeyboardViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpenditureIncomeAmountKeyboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the key's presence in the set matters.
      return true;
    }
  }
}

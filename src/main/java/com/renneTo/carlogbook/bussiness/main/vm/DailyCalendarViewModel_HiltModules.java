/*
 * Registers DailyCalendarViewModel with Hilt's view-model lookup through two modules that share
 * its class key. BindsModule, in ViewModelComponent, maps the key to the instance as a ViewModel.
 * KeyModule, in ActivityRetainedComponent, adds a true entry for the key to the key set, and both
 * entries are needed for the lookup to succeed.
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
    topLevelClass = DailyCalendarViewModel.class
)
public final class DailyCalendarViewModel_HiltModules {
  private DailyCalendarViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The bound value is the DailyCalendarViewModel object itself, exposed under the ViewModel
     * type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DailyCalendarViewModel.class)
    public abstract ViewModel binds(DailyCalendarViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DailyCalendarViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the key set is read for its keys.
      return true;
    }
  }
}

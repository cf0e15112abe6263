/*
 * Registers StartingConsoleVM with Hilt's view model lookup. A bind entry maps the class key to
 * the instance inside the view model component, and a key-set entry in the activity-retained
 * component marks the class as available.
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
    topLevelClass = StartingConsoleVM.class
)
public final class StartingConsoleVM_HiltModules {
  private StartingConsoleVM_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key names the class by string, so the map does not load StartingConsoleVM early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StartingConsoleVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartingConsoleVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartingConsoleVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the constant true is a placeholder value.
      return true;
    }
  }
}

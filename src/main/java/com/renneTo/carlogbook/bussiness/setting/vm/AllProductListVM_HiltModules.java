/*
 * Registers AllProductListVM with Hilt's view-model lookup. BindsModule, in ViewModelComponent,
 * binds the class into the HiltViewModelMap as a ViewModel under a lazy class-name key. KeyModule,
 * in ActivityRetainedComponent, adds that same key to the KeySet map. The two entries must use the
 * same key for the binding to be found.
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
    topLevelClass = AllProductListVM.class
)
public final class AllProductListVM_HiltModules {
  /**
   * A private constructor: the class only groups the two nested modules.
   */
  private AllProductListVM_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllProductListVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllProductListVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllProductListVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

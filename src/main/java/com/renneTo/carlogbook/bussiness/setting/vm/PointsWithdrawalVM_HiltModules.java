/*
 * Wires PointsWithdrawalVM into Hilt's view-model map with two nested modules. BindsModule, in
 * ViewModelComponent, binds the instance into HiltViewModelMap under the PointsWithdrawalVM lazy
 * class key. KeyModule, in ActivityRetainedComponent, provides true for the same key in the KeySet
 * map. The enclosing class has a private constructor and serves only as a container for the two.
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
    topLevelClass = PointsWithdrawalVM.class
)
public final class PointsWithdrawalVM_HiltModules {
  private PointsWithdrawalVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PointsWithdrawalVM.class)
    public abstract ViewModel binds(PointsWithdrawalVM viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PointsWithdrawalVM.class)
    public static boolean provide() {
      return true;
    }
  }
}

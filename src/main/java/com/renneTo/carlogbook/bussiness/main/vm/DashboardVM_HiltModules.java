/*
 * Registers DashboardVM with Hilt's view-model lookup through two modules keyed by the DashboardVM
 * class. BindsModule, in ViewModelComponent, maps that key to the DashboardVM instance as a
 * ViewModel. KeyModule, in ActivityRetainedComponent, adds a true entry under the same key to the
 * key set, and the lookup needs both entries.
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
        topLevelClass = DashboardVM.class
)
public final class DashboardVM_HiltModules {
    private DashboardVM_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        // Binds only narrows the DashboardVM instance to ViewModel; it adds no construction logic.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(DashboardVM.class)
        public abstract ViewModel binds(DashboardVM vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(DashboardVM.class)
        public static boolean provide() {
            // A marker value; the key set is read for its keys alone.
            return true;
        }
    }
}

/*
 * Registers BillEditVM with Hilt's view-model lookup through two nested modules that share the
 * class key BillEditVM. BindsModule, installed in ViewModelComponent, puts the BillEditVM instance
 * into the HiltViewModelMap as a ViewModel. KeyModule, installed in ActivityRetainedComponent,
 * adds a true entry under the same key to the key set. Hilt needs both entries before it will
 * create this view model.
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
        topLevelClass = BillEditVM.class
)
public final class BillEditVM_HiltModules {
    private BillEditVM_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        // Binds adds no construction step: the map value is the same BillEditVM object the
        // component builds.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(BillEditVM.class)
        public abstract ViewModel binds(BillEditVM vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(BillEditVM.class)
        public static boolean provide() {
            // The Boolean value carries no meaning; only the key's presence in the key set counts.
            return true;
        }
    }
}

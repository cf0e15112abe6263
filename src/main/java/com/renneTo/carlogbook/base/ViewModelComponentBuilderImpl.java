/*
 * Collects the two inputs a ViewModel component needs, a SavedStateHandle and a
 * ViewModelLifecycle. It then creates ViewModelComponentImpl from them plus the singleton and
 * retained components fixed at construction. Each setter rejects null at once and returns the
 * builder for chaining. build() fails if either setter was never called, so both must run first.
 */
package com.renneTo.carlogbook.base;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder{
    public final AppSingletonComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(final AppSingletonComponent singletonComponent,
                                         final ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle handle) {
        // A second call simply replaces the earlier handle; nothing prevents setting it twice.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // The checks run in this order, so when both inputs are missing the failure names
        // SavedStateHandle first.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(this.singletonComponent, this.retainedComponent, this.savedStateHandle, this.viewModelLifecycle);
    }
}

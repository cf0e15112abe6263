package com.renneTo.carlogbook.base;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

// One builder for both components; holder keeps either the service or the saved-state handle holder
public final class ActivityRetainedAndServiceBuilder implements ActivityRetainedComponentBuilder,
    ServiceComponentBuilder {
  /**
   * Whichever setter ran last wins, since both write this one field. service() must come before
   * build(), and savedStateHandleHolder() before buildActivityRetained().
   */
  public Object holder;

  public final SingletonCImpl singletonComponent;

  public ActivityRetainedAndServiceBuilder(SingletonCImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.holder = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    this.holder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ServiceComponent build() {
    // A null holder throws IllegalStateException. A holder set by the other setter fails the cast
    // with ClassCastException.
    Preconditions.checkBuilderRequirement((Service) holder, Service.class);
    return new DaggerAppApplication_HiltComponents_SingletonC$ServiceCImpl(singletonComponent, (Service) holder);
  }

  @Override
  public ActivityRetainedComponent buildActivityRetained() {
    // Same rule as build(). A service left in holder fails this cast.
    Preconditions.checkBuilderRequirement((SavedStateHandleHolder) holder, SavedStateHandleHolder.class);
    return new DaggerAppApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonComponent, (SavedStateHandleHolder) holder);
  }
}

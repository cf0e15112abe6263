package com.renneTo.carlogbook.base;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

// One builder for both components (AppSingletonComponent wraps the service side in a
// ServiceComponentBuilder); holder keeps either the service or the saved-state handle holder
public final class ActivityRetainedAndServiceBuilder implements ActivityRetainedComponentBuilder {
  /**
   * Whichever setter ran last wins, since both write this one field. service() must come before
   * buildService(), and savedStateHandleHolder() before build().
   */
  public Object holder;

  public final AppSingletonComponent singletonComponent;

  public ActivityRetainedAndServiceBuilder(AppSingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  public ActivityRetainedAndServiceBuilder service(Service service) {
    this.holder = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    this.holder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  public ServiceComponent buildService() {
    // A null holder throws IllegalStateException. A holder set by the other setter fails the cast
    // with ClassCastException.
    Preconditions.checkBuilderRequirement((Service) holder, Service.class);
    return new ServiceComponentImpl(singletonComponent, (Service) holder);
  }

  @Override
  public ActivityRetainedComponent build() {
    // Same rule as buildService(). A service left in holder fails this cast.
    Preconditions.checkBuilderRequirement((SavedStateHandleHolder) holder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(singletonComponent, (SavedStateHandleHolder) holder);
  }
}

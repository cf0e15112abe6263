/*
 * Builds AboutVM objects for the dependency graph. create only stores the Provider of Application.
 * Each get reads a fresh value from that provider and passes it to newInstance, which calls the
 * AboutVM constructor directly.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutVM_Factory implements Factory<AboutVM> {
  private final Provider<Application> applicationProvider;

  private AboutVM_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutVM get() {
    // Nothing is cached here, so every get returns a new AboutVM.
    return newInstance(applicationProvider.get());
  }

  public static AboutVM_Factory create(Provider<Application> applicationProvider) {
    return new AboutVM_Factory(applicationProvider);
  }

  public static AboutVM newInstance(Application application) {
    return new AboutVM(application);
  }
}

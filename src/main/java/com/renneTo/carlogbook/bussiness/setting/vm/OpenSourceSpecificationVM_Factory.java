/*
 * Builds OpenSourceSpecificationVM objects for the dependency graph. create stores a Provider of
 * Application and calls nothing yet. Each get reads that provider and passes the Application to
 * newInstance, which calls the constructor directly. Every get therefore returns a distinct
 * instance.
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
public final class OpenSourceSpecificationVM_Factory implements Factory<OpenSourceSpecificationVM> {
  private final Provider<Application> applicationProvider;

  private OpenSourceSpecificationVM_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OpenSourceSpecificationVM get() {
    // The provider is read again on each call rather than once at construction time.
    return newInstance(applicationProvider.get());
  }

  public static OpenSourceSpecificationVM_Factory create(
      Provider<Application> applicationProvider) {
    return new OpenSourceSpecificationVM_Factory(applicationProvider);
  }

  /**
   * A static path for callers that already have an Application and need no provider.
   */
  public static OpenSourceSpecificationVM newInstance(Application application) {
    return new OpenSourceSpecificationVM(application);
  }
}

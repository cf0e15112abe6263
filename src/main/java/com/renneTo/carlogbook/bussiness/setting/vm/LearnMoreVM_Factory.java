/*
 * Builds LearnMoreVM objects for the dependency graph. create wraps a Provider of Application.
 * Each get reads that provider anew and passes the value to newInstance, which calls the
 * LearnMoreVM constructor directly. Callers that have an Application already can call newInstance
 * without a provider.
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
public final class LearnMoreVM_Factory implements Factory<LearnMoreVM> {
  private final Provider<Application> applicationProvider;

  private LearnMoreVM_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LearnMoreVM get() {
    // No caching happens here: each call creates a separate LearnMoreVM.
    return newInstance(applicationProvider.get());
  }

  public static LearnMoreVM_Factory create(Provider<Application> applicationProvider) {
    return new LearnMoreVM_Factory(applicationProvider);
  }

  public static LearnMoreVM newInstance(Application application) {
    return new LearnMoreVM(application);
  }
}

/*
 * Produces ReferrerVM instances from an application provider and an API service provider captured
 * by create. Every get reads both providers, application first, and passes the values to
 * newInstance, which calls the ReferrerVM constructor, so each call yields a new view model.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import android.app.Application;

import app.api.ApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferrerVM_Factory implements Factory<ReferrerVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private ReferrerVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReferrerVM get() {
    // Both providers are read on each call rather than once in the constructor.
    return newInstance(applicationProvider.get(), apiServiceProvider.get());
  }

  public static ReferrerVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ReferrerVM_Factory(applicationProvider, apiServiceProvider);
  }

  public static ReferrerVM newInstance(Application application, ApiService apiService) {
    return new ReferrerVM(application, apiService);
  }
}

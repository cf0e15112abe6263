/*
 * Dagger factory for BillByDayVM. create stores application and API service providers. Each get
 * reads both providers and passes the values to newInstance, which calls the BillByDayVM
 * constructor.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillByDayVM_Factory implements Factory<BillByDayVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private BillByDayVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BillByDayVM get() {
    // Providers are read on every call, so each get returns a new BillByDayVM. Whether its
    // dependencies are shared depends on the providers.
    return newInstance(applicationProvider.get(), apiServiceProvider.get());
  }

  public static BillByDayVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    return new BillByDayVM_Factory(applicationProvider, apiServiceProvider);
  }

  /**
   * Arguments are passed by position, so their order must match the BillByDayVM constructor.
   */
  public static BillByDayVM newInstance(Application application, ApiService apiService) {
    return new BillByDayVM(application, apiService);
  }
}

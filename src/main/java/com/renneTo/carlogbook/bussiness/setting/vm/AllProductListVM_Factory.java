/*
 * Builds AllProductListVM objects from two providers, one for Application and one for ApiService.
 * create stores both providers without calling either. Each get reads one value from each
 * provider, Application first, and passes the pair to newInstance, which calls the
 * AllProductListVM constructor directly.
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
public final class AllProductListVM_Factory implements Factory<AllProductListVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private AllProductListVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AllProductListVM get() {
    // Both providers are read on every call, so whether calls share one ApiService depends on the
    // provider given to create, not on this factory.
    return newInstance(applicationProvider.get(), apiServiceProvider.get());
  }

  public static AllProductListVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AllProductListVM_Factory(applicationProvider, apiServiceProvider);
  }

  public static AllProductListVM newInstance(Application application, ApiService apiService) {
    return new AllProductListVM(application, apiService);
  }
}

/*
 * Builds PointsMallVM instances from four dependency providers that create captures once. Each get
 * call pulls one value from every provider in a fixed order: application, API service, user
 * repository, then user manager. It then passes them to newInstance, which calls the view-model
 * constructor directly. Beyond the providers the factory keeps no state, so every get returns a
 * new PointsMallVM.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import android.app.Application;

import app.api.ApiService;
import user.UserRepository;
import app.user.session.UserManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointsMallVM_Factory implements Factory<PointsMallVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private PointsMallVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PointsMallVM get() {
    // Providers are asked again on every call, so whether the dependencies are shared or fresh
    // depends on their own bindings, not on this factory.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), userManagerProvider.get());
  }

  public static PointsMallVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new PointsMallVM_Factory(applicationProvider, apiServiceProvider, userRepositoryProvider, userManagerProvider);
  }

  public static PointsMallVM newInstance(Application application, ApiService apiService,
      UserRepository userRepository, UserManager userManager) {
    // The argument order must match PointsMallVM's constructor. Swapping two same-typed arguments
    // would still compile but wire the wrong objects.
    return new PointsMallVM(application, apiService, userRepository, userManager);
  }
}

/*
 * Dagger factory for LoginVM. create wraps four providers: application, user repository, API
 * service and user manager. Each get pulls one value from every provider and passes them to
 * newInstance, which only calls the LoginVM constructor. newInstance can also be called directly
 * with values already in hand. Whether those dependencies are fresh or shared is up to each
 * provider, not this class.
 */
package com.renneTo.carlogbook.bussiness.login.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import user.UserRepository;
import app.api.ApiService;
import app.user.session.UserManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory; the four providers are stored as given
   * and never replaced.
   */
  private LoginVM_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserManager> userManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginVM get() {
    // Providers are queried on every call, in constructor parameter order, so each get builds a
    // new LoginVM.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), apiServiceProvider.get(), userManagerProvider.get());
  }

  public static LoginVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserManager> userManagerProvider) {
    return new LoginVM_Factory(applicationProvider, userRepositoryProvider, apiServiceProvider, userManagerProvider);
  }

  /**
   * Arguments are passed by position, so their order must match the LoginVM constructor.
   */
  public static LoginVM newInstance(Application application, UserRepository userRepository,
      ApiService apiService, UserManager userManager) {
    return new LoginVM(application, userRepository, apiService, userManager);
  }
}

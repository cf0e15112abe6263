/*
 * Creates PointsWithdrawalVM objects from four providers captured by create. On each get it reads
 * the application, API service, user repository and user manager providers, in that order, and
 * hands the four values to newInstance. newInstance invokes the view-model constructor directly.
 * No instance is cached, so consecutive get calls return distinct view models.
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
public final class PointsWithdrawalVM_Factory implements Factory<PointsWithdrawalVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private PointsWithdrawalVM_Factory(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PointsWithdrawalVM get() {
    // Each provider is queried afresh per call. Sharing of the dependencies therefore follows
    // their own scopes, not this method.
    return newInstance(applicationProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), userManagerProvider.get());
  }

  public static PointsWithdrawalVM_Factory create(Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new PointsWithdrawalVM_Factory(applicationProvider, apiServiceProvider, userRepositoryProvider, userManagerProvider);
  }

  /**
   * Lets a caller that already has all four dependencies build the view model without any
   * providers. The parameter order mirrors PointsWithdrawalVM's constructor.
   */
  public static PointsWithdrawalVM newInstance(Application application, ApiService apiService,
      UserRepository userRepository, UserManager userManager) {
    return new PointsWithdrawalVM(application, apiService, userRepository, userManager);
  }
}

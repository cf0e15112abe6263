/*
 * Dagger factory for BillByMonthVM, which takes five dependencies: the application, the user cost
 * setting repository, the API service, the user repository and the bill auto report manager.
 * create wraps one provider for each. Each get reads every provider once and passes the values
 * through newInstance to the BillByMonthVM constructor. newInstance can also be called directly
 * with values already in hand, bypassing the providers.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.api.ApiService;
import app.event.UserCostSettingRepository;
import user.UserRepository;
import drive.session.BillAutoReportManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillByMonthVM_Factory implements Factory<BillByMonthVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserCostSettingRepository> userCostSettingRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillAutoReportManager> billAutoReportManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory; the five providers are stored as given
   * and never replaced.
   */
  private BillByMonthVM_Factory(Provider<Application> applicationProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<BillAutoReportManager> billAutoReportManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCostSettingRepositoryProvider = userCostSettingRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.billAutoReportManagerProvider = billAutoReportManagerProvider;
  }

  @Override
  public BillByMonthVM get() {
    // Values are read in constructor parameter order, and providers are queried on every call, so
    // each get yields a new BillByMonthVM. Whether its dependencies are shared is up to each
    // provider.
    return newInstance(applicationProvider.get(), userCostSettingRepositoryProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), billAutoReportManagerProvider.get());
  }

  public static BillByMonthVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<BillAutoReportManager> billAutoReportManagerProvider) {
    return new BillByMonthVM_Factory(applicationProvider, userCostSettingRepositoryProvider, apiServiceProvider, userRepositoryProvider, billAutoReportManagerProvider);
  }

  /**
   * Arguments are passed purely by position, so this parameter order must stay in step with the
   * BillByMonthVM constructor and with the get call above. Swapping the two repositories would not
   * compile only because their types differ.
   */
  public static BillByMonthVM newInstance(Application application,
      UserCostSettingRepository userCostSettingRepository, ApiService apiService,
      UserRepository userRepository, BillAutoReportManager billAutoReportManager) {
    return new BillByMonthVM(application, userCostSettingRepository, apiService, userRepository, billAutoReportManager);
  }
}

/*
 * Builds DashboardVM from seven providers: the Application, two event and cost-setting
 * repositories, ApiService, UserRepository, BillAutoReportManager and TodayAlmanacRepository.
 * create keeps the providers, and get fetches one value from each, in a fixed order, and hands
 * them to newInstance, which calls the DashboardVM constructor. Every provider is read at each
 * get, so any sharing of these dependencies comes from how the providers are scoped, not from this
 * factory.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.event.UserEventRepository;

import app.event.UserCostSettingRepository;

import app.api.ApiService;

import user.UserRepository;

import drive.session.BillAutoReportManager;

import almanac.TodayAlmanacRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardVM_Factory implements Factory<DashboardVM> {
  /**
   * Each field holds a provider, not a value, so nothing is fetched until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserEventRepository> userEventRepositoryProvider;

  private final Provider<UserCostSettingRepository> userCostSettingRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillAutoReportManager> billAutoReportManagerProvider;

  private final Provider<TodayAlmanacRepository> todayAlmanacRepositoryProvider;

  /**
   * Private, so instances come only through create; the seven parameters are stored unchanged.
   */
  private DashboardVM_Factory(Provider<Application> applicationProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<BillAutoReportManager> billAutoReportManagerProvider,
      Provider<TodayAlmanacRepository> todayAlmanacRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userEventRepositoryProvider = userEventRepositoryProvider;
    this.userCostSettingRepositoryProvider = userCostSettingRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.billAutoReportManagerProvider = billAutoReportManagerProvider;
    this.todayAlmanacRepositoryProvider = todayAlmanacRepositoryProvider;
  }

  @Override
  public DashboardVM get() {
    // Arguments follow the constructor order. Each parameter has a different type, so a swapped
    // pair, for example userRepositoryProvider and apiServiceProvider, would fail to compile
    // rather than inject the wrong object.
    return newInstance(applicationProvider.get(), userEventRepositoryProvider.get(), userCostSettingRepositoryProvider.get(), apiServiceProvider.get(), userRepositoryProvider.get(), billAutoReportManagerProvider.get(), todayAlmanacRepositoryProvider.get());
  }

  public static DashboardVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserEventRepository> userEventRepositoryProvider,
      Provider<UserCostSettingRepository> userCostSettingRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<BillAutoReportManager> billAutoReportManagerProvider,
      Provider<TodayAlmanacRepository> todayAlmanacRepositoryProvider) {
    return new DashboardVM_Factory(applicationProvider, userEventRepositoryProvider, userCostSettingRepositoryProvider, apiServiceProvider, userRepositoryProvider, billAutoReportManagerProvider, todayAlmanacRepositoryProvider);
  }

  /**
   * Static constructor call for callers that already hold all seven dependencies and need no
   * providers.
   */
  public static DashboardVM newInstance(Application application,
      UserEventRepository userEventRepository,
      UserCostSettingRepository userCostSettingRepository, ApiService apiService,
      UserRepository userRepository, BillAutoReportManager billAutoReportManager,
      TodayAlmanacRepository todayAlmanacRepository) {
    return new DashboardVM(application, userEventRepository, userCostSettingRepository, apiService, userRepository, billAutoReportManager, todayAlmanacRepository);
  }
}

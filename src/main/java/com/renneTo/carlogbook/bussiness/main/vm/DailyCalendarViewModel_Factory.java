/*
 * Builds DailyCalendarViewModel from two providers, one for the Application and one for
 * DailyCalendarRepository. create stores them, and each get fetches both values and passes them to
 * newInstance in constructor order.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.event.DailyCalendarRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyCalendarViewModel_Factory implements Factory<DailyCalendarViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Each get calls this provider again, so whether the repository is shared depends on how the
   * provider is scoped, not on this factory.
   */
  private final Provider<DailyCalendarRepository> repositoryProvider;

  private DailyCalendarViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DailyCalendarRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyCalendarViewModel get() {
    // The Application is fetched before the repository, matching the parameter order of
    // newInstance and the constructor.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static DailyCalendarViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DailyCalendarRepository> repositoryProvider) {
    return new DailyCalendarViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Static constructor call, used when both dependencies are already in hand and no factory
   * instance is needed.
   */
  public static DailyCalendarViewModel newInstance(Application application,
      DailyCalendarRepository repository) {
    return new DailyCalendarViewModel(application, repository);
  }
}

/*
 * Builds WebviewVM from one Application provider. Each get call reads the provider and passes the
 * result through newInstance to the constructor.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebviewVM_Factory implements Factory<WebviewVM> {
  private final Provider<Application> applicationProvider;

  private WebviewVM_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebviewVM get() {
    // The application is fetched anew on each call; reuse depends on the provider.
    return newInstance(applicationProvider.get());
  }

  public static WebviewVM_Factory create(Provider<Application> applicationProvider) {
    return new WebviewVM_Factory(applicationProvider);
  }

  public static WebviewVM newInstance(Application application) {
    return new WebviewVM(application);
  }
}

/*
 * Service-level component that holds only a reference to itself and the singleton parent; it
 * injects nothing into services.
 */
package com.renneTo.carlogbook.base;

import android.app.Service;

final class ServiceComponentImpl extends AppApplication_HiltComponents$ServiceC {
    private final ServiceComponentImpl serviceComponentImpl;
    private final AppSingletonComponent appSingletonComponent;

    public ServiceComponentImpl(
            AppSingletonComponent appSingletonComponent,
            Service serviceParam
    ) {
        this.serviceComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
    }

}

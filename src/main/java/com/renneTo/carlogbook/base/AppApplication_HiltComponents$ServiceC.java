/*
 * Declares the service-scoped subcomponent, which lists no modules;
 * ActivityRetainedAndServiceBuilder.buildService() returns a ServiceComponent for one service.
 */
package com.renneTo.carlogbook.base;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class AppApplication_HiltComponents$ServiceC implements
    ServiceComponent,
    GeneratedComponent {
}

/*
 * Declares the view-scoped subcomponent for views not tied to a fragment; it lists no modules.
 */
package com.renneTo.carlogbook.base;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppApplication_HiltComponents$ViewC implements
    ViewComponent,
    GeneratedComponent {
}

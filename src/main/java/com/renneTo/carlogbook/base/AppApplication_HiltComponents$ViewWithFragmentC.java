/*
 * Declares the view-scoped subcomponent for views inside fragments, reached through FragmentC's
 * ViewWithFragmentComponentBuilderEntryPoint; it adds no modules.
 */
package com.renneTo.carlogbook.base;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppApplication_HiltComponents$ViewWithFragmentC implements
    ViewWithFragmentComponent,
    GeneratedComponent {
}

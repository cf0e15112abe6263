/*
 * Component for a view that lives inside a fragment. It stores itself and its four ancestors, from
 * the singleton component down to the fragment, and injects nothing into the view.
 */
package com.renneTo.carlogbook.base;

import android.view.View;

final class ViewWithFragmentComponentImpl extends AppApplication_HiltComponents$ViewWithFragmentC {
    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl;
    private final AppSingletonComponent appSingletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponentImpl;
    private final FragmentComponentImpl fragmentComponentImpl;

    /**
     * Takes the same four references that FragmentComponentImpl hands to
     * ViewWithFragmentComponentBuilderImpl, so the chain here ends at that fragment's component.
     */
    public ViewWithFragmentComponentImpl(
            AppSingletonComponent appSingletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponentImpl,
            FragmentComponentImpl fragmentComponentImpl,
            View viewParam
    ) {
        this.viewWithFragmentComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.fragmentComponentImpl = fragmentComponentImpl;
    }

}

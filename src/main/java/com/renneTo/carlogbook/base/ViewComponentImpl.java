/*
 * View-level component created under an activity. It stores itself and its singleton,
 * activity-retained and activity parents, and it injects nothing into views.
 */
package com.renneTo.carlogbook.base;

import android.view.View;

final class ViewComponentImpl extends AppApplication_HiltComponents$ViewC {
    private final ViewComponentImpl viewComponentImpl;
    private final AppSingletonComponent appSingletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Takes the same three parents that ActivityComponentImpl passes to its fragment and view
     * builder.
     */
    public ViewComponentImpl(
            AppSingletonComponent appSingletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponentImpl,
            View viewParam
    ) {
        this.viewComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

}

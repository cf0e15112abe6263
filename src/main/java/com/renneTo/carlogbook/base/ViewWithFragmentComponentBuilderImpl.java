/*
 * Builds the component for a view inside a fragment. The four parent components are fixed at
 * construction, and view() supplies the one remaining input. build() then passes all five to
 * ViewWithFragmentComponentImpl. A null view is rejected as soon as view() is called, and a view
 * that was never set is rejected when build() runs.
 */
package com.renneTo.carlogbook.base;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder{
    public final AppSingletonComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final FragmentComponentImpl fragmentComponent;
    /**
     * Stays null until view() is called; a later call replaces the earlier view.
     */
    public View view;

    public ViewWithFragmentComponentBuilderImpl(final AppSingletonComponent singletonComponent,
                                                final ActivityRetainedComponentImpl retainedComponent,
                                                final ActivityComponentImpl activityComponent,
                                                final FragmentComponentImpl fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(final View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // Fails here rather than in the component when view() was skipped, so the error names
        // View.class.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewWithFragmentComponentImpl(this.singletonComponent, this.retainedComponent, this.activityComponent, this.fragmentComponent, this.view);
    }
}

package com.renneTo.carlogbook.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * One builder serves both the fragment and the view component (ActivityComponentImpl wraps the
 * view side in a ViewComponentBuilder). Whichever of fragment() or view() ran last decides what
 * target holds.
 */
public final class FragmentViewComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppSingletonComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final ActivityComponentImpl activityComponent;
    // Holds either the fragment or the view, depending on which component is built.
    public Object target;

    public FragmentViewComponentBuilderImpl(final AppSingletonComponent singletonComponent,
                                            final ActivityRetainedComponentImpl retainedComponent,
                                            final ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(final Fragment fragment) {
        // A null fragment is rejected here, so the build methods only see a null target when no
        // setter was called.
        this.target = Preconditions.checkNotNull(fragment);
        return this;
    }

    // Builds the fragment component from the same builder state as the view component.
    @Override
    public FragmentComponent build() {
        // fragment() must be called first. If view() set the target last, the cast throws
        // ClassCastException before the requirement check runs.
        Preconditions.checkBuilderRequirement((Fragment)this.target, Fragment.class);
        return new FragmentComponentImpl(this.singletonComponent, this.retainedComponent, this.activityComponent, (Fragment)this.target);
    }

    public FragmentViewComponentBuilderImpl view(final View view) {
        this.target = Preconditions.checkNotNull(view);
        return this;
    }

    public ViewComponent buildView() {
        // The same rule holds on the view side: view() must precede build(), and a Fragment target
        // fails the cast.
        Preconditions.checkBuilderRequirement((View)this.target, View.class);
        return new ViewComponentImpl(this.singletonComponent, this.retainedComponent, this.activityComponent, (View)this.target);
    }
}

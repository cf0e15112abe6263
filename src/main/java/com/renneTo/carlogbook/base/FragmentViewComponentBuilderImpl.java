package com.renneTo.carlogbook.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * One builder serves both the fragment and the view component. Whichever of fragment() or view()
 * ran last decides what target holds.
 */
public final class FragmentViewComponentBuilderImpl implements FragmentComponentBuilder, ViewComponentBuilder{
    public final AppSingletonComponent singletonComponent;
    public final DaggerAppApplication_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent;
    public final DaggerAppApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;
    // Holds either the fragment or the view, depending on which component is built.
    public Object target;

    public FragmentViewComponentBuilderImpl(final AppSingletonComponent singletonComponent,
                                            final DaggerAppApplication_HiltComponents_SingletonC$ActivityRetainedCImpl retainedComponent,
                                            final DaggerAppApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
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
    public FragmentComponent buildFragmentComponent() {
        // fragment() must be called first. If view() set the target last, the cast throws
        // ClassCastException before the requirement check runs.
        Preconditions.checkBuilderRequirement((Fragment)this.target, Fragment.class);
        return new DaggerAppApplication_HiltComponents_SingletonC$FragmentCImpl(this.singletonComponent, this.retainedComponent, this.activityComponent, (Fragment)this.target);
    }

    @Override
    public ViewComponentBuilder view(final View view) {
        this.target = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        // The same rule holds on the view side: view() must precede build(), and a Fragment target
        // fails the cast.
        Preconditions.checkBuilderRequirement((View)this.target, View.class);
        return new DaggerAppApplication_HiltComponents_SingletonC$ViewCImpl(this.singletonComponent, this.retainedComponent, this.activityComponent, (View)this.target);
    }
}

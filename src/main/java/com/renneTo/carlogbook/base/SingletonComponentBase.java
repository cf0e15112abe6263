/*
 * Root application-wide component type. It combines the app's DriveSessionEntryPoint and
 * RepositoryEntryPoint with Hilt's entry points for the fragment-context flag and for the
 * activity-retained and service component builders, so those lower graphs start from here. It is
 * abstract and declares no members of its own.
 */
package com.renneTo.carlogbook.base;

import com.renneTo.carlogbook.di.DriveSessionEntryPoint;
import com.renneTo.carlogbook.di.RepositoryEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements
    AppSingletonEntryPoint,
    DriveSessionEntryPoint,
    RepositoryEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
}

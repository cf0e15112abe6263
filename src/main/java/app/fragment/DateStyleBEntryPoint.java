/*
 * Hilt entry point in the fragment component; BaseDateStyleBFragment casts its component to this
 * type to inject a DateStyleBFragment once on attach.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DateStyleBFragment.class
)
public interface DateStyleBEntryPoint {
    void injectDateStyleBFragment(DateStyleBFragment fragment);
}

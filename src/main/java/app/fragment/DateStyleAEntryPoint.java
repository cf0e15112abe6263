/*
 * Hilt entry point in the fragment component; BaseDateStyleAFragment casts its component to this
 * type to inject a DateStyleAFragment once on attach.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DateStyleAFragment.class
)
public interface DateStyleAEntryPoint {
    void injectDateStyleAFragment(DateStyleAFragment fragment);
}

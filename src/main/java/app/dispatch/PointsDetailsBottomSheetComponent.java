/*
 * Entry point on the fragment component; because Hilt makes that component implement it,
 * PointsDetailsBottomSheetBase casts to it to inject a PointsDetailsDialog.
 */
package app.dispatch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PointsDetailsDialog.class)
public interface PointsDetailsBottomSheetComponent {
    void injectPointsDetailsBottomSheetDialog(PointsDetailsDialog pointsDetailsDialog);
}

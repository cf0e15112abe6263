/*
 * Hilt entry point in the activity component for PointsWithdrawalActivity, linked by
 * @OriginatingElement, and its single method lets the component inject that activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsWithdrawalActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PointsWithdrawalActivity.class)
@GeneratedEntryPoint
public interface PointsWithdrawalActivityInjector {
  void injectPointsWithdrawalActivity(PointsWithdrawalActivity activity);
}

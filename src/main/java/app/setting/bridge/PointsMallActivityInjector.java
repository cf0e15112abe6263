/*
 * Hilt activity-component entry point for PointsMallActivity, linked by @OriginatingElement, and
 * the component injects the activity through its one method.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PointsMallActivity.class)
@GeneratedEntryPoint
public interface PointsMallActivityInjector {
  void injectPointsMallActivity(PointsMallActivity activity);
}

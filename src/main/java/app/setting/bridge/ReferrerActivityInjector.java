/*
 * Hilt activity-component entry point tied to ReferrerActivity by @OriginatingElement, and the
 * component injects that activity through its one method.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.ReferrerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ReferrerActivity.class)
@GeneratedEntryPoint
public interface ReferrerActivityInjector {
  void injectReferrerActivity(ReferrerActivity activity);
}

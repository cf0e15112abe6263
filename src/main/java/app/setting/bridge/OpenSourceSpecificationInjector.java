/*
 * Hilt entry point installed in the activity component and tied to OpenSourceSpecificationActivity
 * by @OriginatingElement, and its lone method lets the component inject that activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.OpenSourceSpecificationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = OpenSourceSpecificationActivity.class)
@GeneratedEntryPoint
public interface OpenSourceSpecificationInjector {
  void injectOpenSourceSpecificationActivity(OpenSourceSpecificationActivity activity);
}

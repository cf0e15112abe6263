/*
 * Hilt entry point installed in the activity component for SettingCommonActivity, linked by
 * @OriginatingElement, and its single method lets the component inject the activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SettingCommonActivity.class)
@GeneratedEntryPoint
public interface SettingCommonActivityInjector {
  void injectSettingCommonActivity(SettingCommonActivity activity);
}

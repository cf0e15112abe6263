/*
 * Hilt activity-component entry point tied to SettingMainActivity by @OriginatingElement, and its
 * one method lets the component inject that activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SettingMainActivity.class)
@GeneratedEntryPoint
public interface SettingMainActivityInjector {
  void injectSettingMainActivity(SettingMainActivity activity);
}

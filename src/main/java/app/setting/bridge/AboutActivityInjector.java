/*
 * Hilt entry point in the activity component, bound to AboutActivity through @OriginatingElement,
 * and it exposes the single injection method for that activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.AboutActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = AboutActivity.class)
@GeneratedEntryPoint
public interface AboutActivityInjector {
  void injectAboutActivity(AboutActivity activity);
}

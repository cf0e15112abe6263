package splash;

import com.renneTo.carlogbook.bussiness.splash.view.activity.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component. injectSplashActivity fills the activity's injected
 * fields.
 */
@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity activity);
}

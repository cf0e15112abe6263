/*
 * Hilt entry point installed in the activity component and tied to LoginActivity by
 * @OriginatingElement, and its one method lets the component inject that activity.
 */
package app.login.bridge;

import com.renneTo.carlogbook.bussiness.login.view.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity activity);
}

/*
 * Hilt entry point installed in the activity component; calling injectStartingConsoleActivity
 * fills a StartingConsoleActivity's injected members from that component.
 */
package app.ui;

import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
@OriginatingElement(
    topLevelClass = StartingConsoleActivity.class
)
public interface StartingConsoleActivityInjector {
  void injectStartingConsoleActivity(StartingConsoleActivity activity);
}

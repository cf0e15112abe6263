/*
 * Hilt entry point installed in the activity component; calling injectDashboardActivity fills a
 * DashboardActivity's injected members from that component.
 */
package app.ui;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DashboardActivity.class
)
public interface DashboardActivityInjector {
  void injectDashboardActivity(DashboardActivity activity);
}

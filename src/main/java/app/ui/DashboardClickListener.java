/*
 * Routes a view click to one of four DashboardActivity handlers by switchId, passing the captured
 * activity and the clicked view.
 */
package app.ui;

import android.view.View;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;

public final class DashboardClickListener implements View.OnClickListener {
  public final int switchId;
  public DashboardClickListener(int switchId, DashboardActivity item) {
    this.switchId = switchId;
    this.item = item;
  }

  public final DashboardActivity item;

  @Override
  public void onClick(View p1) {
    switch (switchId) {
      case 0:  DashboardActivity.onDebugReplayClick(item, p1); return;
      case 1:  DashboardActivity.onAlmanacRefreshClick(item, p1); return;
      case 2:  DashboardActivity.onDriveLocationStatusClick(item, p1); return;
      // Any id other than 0, 1 and 2, including a negative one, selects the current-location
      // handler.
      default: DashboardActivity.onCurrentLocationClick(item, p1); return;
    }
  }
}

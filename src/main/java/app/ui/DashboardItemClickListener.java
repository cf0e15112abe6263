/*
 * Click listener that calls one of two cancel handlers, on DashboardActivity for switchId 0 and on
 * StartingConsoleActivity for any other id. Each handler receives the captured title, the dialog
 * and the clicked view.
 */
package app.ui;

import android.view.View;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;

import dialog.AppDialog2;

public final class DashboardItemClickListener implements View.OnClickListener {
  public final int switchId;
  public DashboardItemClickListener(String title, AppDialog2 location, int switchId) {
    this.switchId = switchId;
    this.title = title;
    this.location = location;
  }

  public final String title;

  public final AppDialog2 location;

  @Override
  public void onClick(View p1) {
    switch (switchId) {
      case 0:  DashboardActivity.onConfirmCancelClick(title, location, p1); return;
      default: StartingConsoleActivity.onConfirmCancel(title, location, p1); return;
    }
  }
}

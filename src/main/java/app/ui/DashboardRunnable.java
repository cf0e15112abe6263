/*
 * Runnable that, when run, calls initSlideUnlockView for switchId 0 or onResumeReplay for any
 * other id on the captured DashboardActivity.
 */
package app.ui;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;

public final class DashboardRunnable implements java.lang.Runnable {
  public final int switchId;
  public DashboardRunnable(int switchId, DashboardActivity item) {
    this.switchId = switchId;
    this.item = item;
  }

  public final DashboardActivity item;

  @Override
  public void run() {
    switch (switchId) {
      case 0:  DashboardActivity.initSlideUnlockView(item); return;
      default: DashboardActivity.onResumeReplay(item); return;
    }
  }
}

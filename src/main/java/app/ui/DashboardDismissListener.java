/*
 * Forwards a dialog dismissal to one of two DashboardActivity handlers chosen by switchId,
 * together with the captured activity and the dismissed dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;

public final class DashboardDismissListener implements DialogInterface.OnDismissListener {
  public final int switchId;
  public DashboardDismissListener(int switchId, DashboardActivity item) {
    this.switchId = switchId;
    this.item = item;
  }

  public final DashboardActivity item;

  @Override
  public void onDismiss(android.content.DialogInterface p1) {
    switch (switchId) {
      case 0:  DashboardActivity.onRestoredSessionDismissed(item, p1); return;
      // Every id except 0 selects the weak-location-signal handler.
      default: DashboardActivity.onLocationSignalWeakDismissed(item, p1); return;
    }
  }
}

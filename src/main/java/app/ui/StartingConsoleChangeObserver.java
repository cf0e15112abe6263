/*
 * A lifecycle Observer routes each emitted value to one of six StartingConsoleActivity handlers
 * chosen by switchId, passing the captured activity and the new value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;

public final class StartingConsoleChangeObserver implements Observer {
  public final int switchId;
  public StartingConsoleChangeObserver(StartingConsoleActivity item, int switchId) {
    this.switchId = switchId;
    this.item = item;
  }

  public final StartingConsoleActivity item;

  @Override
  public void onChanged(Object p1) {
    switch (switchId) {
      // The Void cases succeed only when the emitted value is null, so those sources act as pure
      // signals; only case 3 carries data, a UserCostSettingEntity.
      case 0:  StartingConsoleActivity.showNoMemberDialog(item, (java.lang.Void) p1); return;
      case 1:  StartingConsoleActivity.showMembershipExpiredDialog(item, (java.lang.Void) p1); return;
      case 2:  StartingConsoleActivity.showFinishUnfinishedTripDialog(item, (java.lang.Void) p1); return;
      case 3:  StartingConsoleActivity.onCostSettingRequired(item, (UserCostSettingEntity) p1); return;
      case 4:  StartingConsoleActivity.openDashboardNormal(item, (java.lang.Void) p1); return;
      // Any id other than 0–4 opens the dashboard for an unfinished trip.
      default: StartingConsoleActivity.openDashboardForUnfinishedTrip(item, (java.lang.Void) p1); return;
    }
  }
}

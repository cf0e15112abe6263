/*
 * Click listener for a confirm dialog's OK action. It forwards the captured title, value, dialog
 * and callback, plus the clicked view, to one of two confirm handlers. The constructor takes no id
 * argument; the overload a caller picks fixes the target.
 */
package app.ui;

import android.view.View;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;

import dialog.AppDialog2;

import kotlin.jvm.functions.Function1;

public final class DashboardPairClickListener implements View.OnClickListener {
  public final int switchId;
  public DashboardPairClickListener(String title, String value, AppDialog2 dialog, Function1<AppDialog2,kotlin.Unit> action) {
    // Taking dialog before action selects id 0, the DashboardActivity handler.
    this.switchId = 0;
    this.title = title;
    this.value = value;
    this.dialog = dialog;
    this.action = action;
  }

  public DashboardPairClickListener(String title, String value, Function1<AppDialog2,kotlin.Unit> action, AppDialog2 dialog) {
    // Taking action before dialog selects id 1, the StartingConsoleActivity handler, so swapping
    // those two arguments at a call site changes which activity handles the click.
    this.switchId = 1;
    this.title = title;
    this.value = value;
    this.action = action;
    this.dialog = dialog;
  }

  public final String title;

  public final String value;

  public final AppDialog2 dialog;

  public final Function1<AppDialog2,kotlin.Unit> action;

  @Override
  public void onClick(View p1) {
    switch (switchId) {
      case 0:  DashboardActivity.confirmDialogOkClick(title, value, dialog, action, p1); return;
      default: StartingConsoleActivity.handleConfirmOk(title, value, dialog, action, p1); return;
    }
  }
}

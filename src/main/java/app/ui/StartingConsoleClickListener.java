/*
 * Routes a view click to one of three StartingConsoleActivity handlers by switchId, with the
 * captured activity and the clicked view.
 */
package app.ui;

import android.view.View;

import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;

public final class StartingConsoleClickListener implements View.OnClickListener {
  public final int switchId;
  public StartingConsoleClickListener(StartingConsoleActivity item, int switchId) {
    this.switchId = switchId;
    this.item = item;
  }

  public final StartingConsoleActivity item;

  @Override
  public void onClick(View p1) {
    switch (switchId) {
      case 0:  StartingConsoleActivity.onDebugReplayClick(item, p1); return;
      case 1:  StartingConsoleActivity.onAlmanacRefreshClick(item, p1); return;
      // Every id other than 0 and 1 selects the weather handler.
      default: StartingConsoleActivity.onWeatherClick(item, p1); return;
    }
  }
}

/*
 * A Function1 adapter forwards its single argument to one of 13 StartingConsoleActivity callbacks
 * chosen by switchId, passing the captured activity first and returning the handler's result. The
 * argument is cast per case to a Boolean, dialog, weather theme, AmountInputResult, bill operation
 * type, view state or Void.
 */
package app.ui;

import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType;
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;

import dialog.AppDialog2;

import kotlin.jvm.functions.Function1;

public final class StartingConsoleInvoker implements Function1<Object,Object> {
  public final int switchId;
  public StartingConsoleInvoker(StartingConsoleActivity item, int switchId) {
    this.switchId = switchId;
    this.item = item;
  }

  public final StartingConsoleActivity item;

  @Override
  public Object invoke(Object p1) {
    switch (switchId) {
      // (boolean) casts to Boolean and then unboxes, so cases 0, 2 and 7 throw
      // NullPointerException on a null argument.
      case 0:  return StartingConsoleActivity.onWeatherPermissionResult(item, ((boolean) p1));
      // Cases 1, 5 and 6 receive the AppDialog2 whose confirm action fired, letting each handler
      // act on that dialog.
      case 1:  return StartingConsoleActivity.onFinishUnfinishedTripConfirm(item, (AppDialog2) p1);
      case 2:  return StartingConsoleActivity.onInitialHomeLocationResult(item, ((boolean) p1));
      case 3:  return StartingConsoleActivity.onWeatherThemeChanged(item, (WeatherTheme) p1);
      case 4:  return StartingConsoleActivity.onDriveCostSettingResult(item, (model.AmountInputResult) p1);
      case 5:  return StartingConsoleActivity.onMembershipExpiredConfirm(item, (AppDialog2) p1);
      case 6:  return StartingConsoleActivity.onNoMemberDialogConfirm(item, (AppDialog2) p1);
      case 7:  return StartingConsoleActivity.onLocationServiceResult(item, ((boolean) p1));
      case 8:  return StartingConsoleActivity.onCostSettingSaved(item, (BillAddOperationType) p1);
      case 9:  return StartingConsoleActivity.onHomeLocationStatusChanged(item, (StartingConsoleVM.HomeLocationStatusViewState) p1);
      // A Void cast accepts only null, so cases 10 and 11 and the default take no payload.
      case 10:  return StartingConsoleActivity.onInitialHomeLocationRequest(item, (java.lang.Void) p1);
      case 11:  return StartingConsoleActivity.onShowBillRecord(item, (java.lang.Void) p1);
      // Any id outside 0–11 navigates to settings.
      default:  return StartingConsoleActivity.onNavigateSetting(item, (java.lang.Void) p1);
    }
  }
}

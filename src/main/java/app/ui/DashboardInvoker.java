/*
 * A single Function1 adapter forwards its one argument to one of 26 DashboardActivity callbacks,
 * picked by switchId, and always passes the captured activity first. The argument is cast to the
 * type that case's handler expects: Void for plain event signals, a String message, a view state,
 * an AmountInputResult, a Boolean, a dialog, a weather theme or a bill operation type. Each case
 * returns the handler's result as Object.
 */
package app.ui;

import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType;
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme;
import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM;

import dialog.AppDialog2;

import kotlin.jvm.functions.Function1;

public final class DashboardInvoker implements Function1<Object,Object> {
  public final int switchId;
  public DashboardInvoker(int switchId, DashboardActivity item) {
    this.switchId = switchId;
    this.item = item;
  }

  public final DashboardActivity item;

  @Override
  public Object invoke(Object p1) {
    switch (switchId) {
      // A cast to Void succeeds only for null, since Void has no instances, so every Void case
      // here is a signal that carries no payload.
      case 0:  return DashboardActivity.showIncomeBillEvent(item, (java.lang.Void) p1);
      case 1:  return DashboardActivity.resetSlideUnlockEvent(item, (java.lang.Void) p1);
      case 2:  return DashboardActivity.showLocationSignalWeakEvent(item, (java.lang.String) p1);
      case 3:  return DashboardActivity.dismissLocationSignalWeakEvent(item, (java.lang.Void) p1);
      case 4:  return DashboardActivity.showRestoredSessionEvent(item, (java.lang.String) p1);
      case 5:  return DashboardActivity.totalExpenditurePressEvent(item, (java.lang.Void) p1);
      case 6:  return DashboardActivity.totalExpenditureReleaseEvent(item, (java.lang.Void) p1);
      case 7:  return DashboardActivity.totalIncomePressEvent(item, (java.lang.Void) p1);
      // Case 8 is the only one that receives a DashboardVM view state, delivered whenever the
      // drive-location status is reported.
      case 8:  return DashboardActivity.onDriveLocationStatusChanged(item, (DashboardVM.DriveLocationStatusViewState) p1);
      case 9:  return DashboardActivity.totalIncomeReleaseEvent(item, (java.lang.Void) p1);
      case 10:  return DashboardActivity.showBillRecordEvent(item, (java.lang.Void) p1);
      case 11:  return DashboardActivity.openSettingPage(item, (java.lang.Void) p1);
      case 12:  return DashboardActivity.showExpenditureBillEvent(item, (java.lang.Void) p1);
      case 13:  return DashboardActivity.showExpenditureKeyboardEvent(item, (java.lang.Void) p1);
      case 14:  return DashboardActivity.showIncomeKeyboardEvent(item, (java.lang.Void) p1);
      case 15:  return DashboardActivity.showIncomeBillDialogEvent(item, (java.lang.Void) p1);
      case 16:  return DashboardActivity.showCostSettingKeyboardEvent(item, (java.lang.Void) p1);
      // Cases 17, 19 and 20 each take a model.AmountInputResult but hand it to different
      // keyboard-result handlers, so the id decides how the amount is applied.
      case 17:  return DashboardActivity.costSettingKeyboardResult(item, (model.AmountInputResult) p1);
      // (boolean) on an Object casts to Boolean and then unboxes, so a null argument throws
      // NullPointerException here and in case 21.
      case 18:  return DashboardActivity.guideDriveLocationResult(item, ((boolean) p1));
      case 19:  return DashboardActivity.expenditureKeyboardResult(item, (model.AmountInputResult) p1);
      case 20:  return DashboardActivity.incomeKeyboardResult(item, (model.AmountInputResult) p1);
      case 21:  return DashboardActivity.guideLocationServiceResult(item, ((boolean) p1));
      case 22:  return DashboardActivity.onBackPressedConfirmStop(item, (AppDialog2) p1);
      case 23:  return DashboardActivity.weatherThemeChanged(item, (WeatherTheme) p1);
      case 24:  return DashboardActivity.addRecordSuccessEvent(item, (BillAddOperationType) p1);
      // Any id outside 0–24 reaches this handler; case 24 and the default both take a
      // BillAddOperationType but call different methods.
      default:  return DashboardActivity.handleBillAddOperationType(item, (BillAddOperationType) p1);
    }
  }
}

/*
 * Adapts one of four static targets to a two-argument Kotlin function chosen by switchId. The
 * three captured items and the two call arguments are cast to that target's parameter types, and
 * the target's result is returned.
 */
package app.ui;

import android.view.View;

import androidx.compose.runtime.c2_2;

import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity;
import com.renneTo.carlogbook.bussiness.main.view.customview.date_picker.MonthYearSelectorKt;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;

import dialog.AppDialog2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityLambdaFunction2 implements Function2<Object,Object,Object> {
  public final int switchId;
  public ActivityLambdaFunction2(Object item, Object item1, Object item2, int switchId) {
    this.switchId = switchId;
    this.item = item;
    this.item1 = item1;
    this.item2 = item2;
  }

  public final Object item;

  public final Object item1;

  public final Object item2;

  @Override
  public Object invoke(Object p1, Object p2) {
    // For ids 0–2, item and item1 are Strings, item2 is the dialog callback, p1 is the AppDialog2
    // and p2 the clicked View, and each id picks a different activity's confirm-dialog builder.
    switch (switchId) {
      case 0:  return DashboardActivity.showConfirmDialogClick((java.lang.String) item, (java.lang.String) item1, (AppDialog2) p1, (Function1<AppDialog2,kotlin.Unit>) item2, (View) p2);
      case 1:  return StartingConsoleActivity.bindConfirmDialog((java.lang.String) item, (java.lang.String) item1, (AppDialog2) p1, (Function1<AppDialog2,kotlin.Unit>) item2, (View) p2);
      case 2:  return SettingCommonActivity.createConfirmDialogContent((java.lang.String) item, (java.lang.String) item1, (AppDialog2) p1, (Function1<AppDialog2,kotlin.Unit>) item2, (View) p2);
      // Any other id reaches the month/year wheel handler, where item must be a Function2, item1
      // and item2 c2_2 values and both arguments Integers, so the captured values have to match
      // the case's types.
      default: return MonthYearSelectorKt.onWheelChanged((Function2) item, (c2_2) item1, (c2_2) item2, (Integer) p1, (Integer) p2);
    }
  }
}

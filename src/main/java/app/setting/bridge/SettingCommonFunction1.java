/*
 * Routes eleven SettingCommonActivity callbacks through one Function1 class. The selector given to
 * the constructor picks the callback, and invoke casts its argument to the type that callback
 * takes before passing it on with the stored activity. A caller must pair each selector with a
 * value of the matching type, or the cast throws ClassCastException. Dialog helpers, amount input,
 * cost settings, operation types, lists and the upload-result dialog each arrive on their own
 * selector.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity;
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM;

import dialog.AppDialog2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import model.AmountInputResult;

public final class SettingCommonFunction1 implements Function1 {
    public final int selector;
    public final SettingCommonActivity activity;
    public SettingCommonFunction1(SettingCommonActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return SettingCommonActivity.handleFirstDialog(activity, (AppDialog2) value);
            case 1:
                return SettingCommonActivity.onAmountInputResult(activity, (AmountInputResult) value);
            case 2:
                return SettingCommonActivity.handleSecondDialog(activity, (AppDialog2) value);
            case 3:
                return SettingCommonActivity.onUserCostSetting(activity, (UserCostSettingEntity) value);
            case 4:
                return SettingCommonActivity.handleThirdDialog(activity, (AppDialog2) value);
            case 5: 
                return SettingCommonActivity.onBillAddOperationType(activity, (BillAddOperationType) value);
            // Selectors 6 to 8 take Void, so only a null value gets past the cast.
            case 6: 
                return SettingCommonActivity.onFirstEvent(activity, (Void) value);
            case 7: 
                return SettingCommonActivity.onSecondEvent(activity, (Void) value);
            case 8: 
                return SettingCommonActivity.onThirdEvent(activity, (Void) value);
            // The raw List cast checks only that the value is a List, not what it holds.
            case 9: 
                return SettingCommonActivity.onItemList(activity, (List) value);
            // Any selector outside 0 to 9, negatives included, lands on onLogUploadResultDialog.
            default:
                return SettingCommonActivity.onLogUploadResultDialog(activity, (SettingCommonVM.LogUploadResultDialog) value);
        }
    }
}

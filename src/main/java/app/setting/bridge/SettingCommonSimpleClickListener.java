/*
 * Sends a click on a dialog view to one of two SettingCommonActivity handlers, passing the dialog
 * helper, the onConfirm function and the clicked view.
 */
package app.setting.bridge;

import android.view.View;

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;

import dialog.AppDialog2;

import kotlin.jvm.functions.Function1;

public final class SettingCommonSimpleClickListener implements View.OnClickListener {
    public final int selector;
    public final AppDialog2 dialogHelper;
    public final Function1 onConfirm;
    /**
     * The two constructors differ only in argument order, and that order alone decides the
     * handler: (onConfirm, dialogHelper) gives selector 0 and invokeConfirmListener.
     */
    public SettingCommonSimpleClickListener(Function1 onConfirm, AppDialog2 dialogHelper) {
        this.selector = 0;
        this.onConfirm = onConfirm;
        this.dialogHelper = dialogHelper;
    }
    /**
     * Reversing the order to (dialogHelper, onConfirm) gives selector 1, so clicks go to
     * handleCloseAccountOk.
     */
    public SettingCommonSimpleClickListener(AppDialog2 dialogHelper, Function1 onConfirm) {
        this.selector = 1;
        this.dialogHelper = dialogHelper;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                SettingCommonActivity.invokeConfirmListener(dialogHelper, onConfirm, v);
                break;
            default:
                SettingCommonActivity.handleCloseAccountOk(dialogHelper, onConfirm, v);
        }
    }
}

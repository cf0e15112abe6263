/*
 * Adapts a Kotlin no-arg function into a dialog cancel listener; onCancel ignores which dialog was
 * cancelled and runs the callback only when it is not null.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * 对话框取消监听
 */

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final Function0 callback;  // 取消回调

    public CancelListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        final Function0 cb = callback;
        if (cb != null) cb.invoke();
    }

}

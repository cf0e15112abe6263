/*
 * Adapts a Kotlin no-arg function into a dialog button click listener: onClick ignores the dialog
 * and the pressed button, and invokes the stored callback when it is not null.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * 对话框按钮点击回调监听
 */

public final class ClickListener implements DialogInterface.OnClickListener {

    public final Function0 callback; // 点击回调
    public final int mode;           // 分支标识

    public ClickListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Every mode value ends in the same call, so mode never changes the outcome; a null
        // callback makes a click do nothing.
        switch (mode) {
            case 0: {
                final Function0 cb = callback;
                if (cb != null) cb.invoke();
                return;
            }
            default: {
                final Function0 cb = callback;
                if (cb != null) cb.invoke();
            }
        }
    }

}

/*
 * Shows short toasts from any thread by posting off-main-thread calls to the main looper. One
 * static field keeps the latest toast so each new message cancels the one before it.
 */
package com.renneTo.carlogbook.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import androidx.core.app.NotificationManagerCompat;

/**
 * Toast 工具类，Snackbar 失败时的降级方案
 */
public final class SafeToastUtils {

    /**
     * Touched only on the main thread, because show routes every call there; it holds the toast to
     * cancel on the next call.
     */
    private static Toast currentToast;

    private SafeToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void show(Context context, String message) {
        // A null context or message is ignored without any output.
        if (context == null || message == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastInternal(context, message);
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> showToastInternal(context, message)
            );
        }
    }

    private static void showToastInternal(Context context, String message) {
        try {
            // 静默权限检查
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                LogUtils.w("通知权限关闭，Toast 可能不会显示");
            }
            if (currentToast != null) {
                currentToast.cancel();
            }
            // The application context is used so the toast does not hold on to an activity context
            // that was passed in.
            currentToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            currentToast.show();
        } catch (Exception e) {
            LogUtils.e("SafeToast 显示失败", e);
        }
    }
}

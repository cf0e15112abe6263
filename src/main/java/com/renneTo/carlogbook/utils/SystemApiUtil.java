/*
 * Launches other apps and checks whether they are installed. joinQQGroup checks for QQ, then opens
 * a QQ group deep link limited to the QQ package. openBrowser normalizes a URL and shows a browser
 * chooser. Both install checks go through isAppInstalled, which queries PackageManager.
 */
package com.renneTo.carlogbook.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

public class SystemApiUtil {

    public static boolean joinQQGroup(Activity context, String key) {
        // Without QQ installed, the user gets a tip and no intent is sent.
        if (!isQqInstalled(context)) {
            SmartTipUtils.show(context, "请先安装 QQ 客户端");
            return false;
        }
        // The key is appended unencoded as the value of the final query parameter inside the
        // encoded URL.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                        + key));
        // Limiting the intent to the QQ package keeps other apps from handling the deep link.
        intent.setPackage("com.tencent.mobileqq");
        try {
            // Launch failures, such as no matching activity, are logged and reported as false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.e("joinQQGroup", "跳转 QQ 群失败", e);
            return false;
        }
    }

    // 打开浏览器
    public static void openBrowser(Activity activity, String baseUrl, String option) {
        try {
            if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                baseUrl = "https://" + baseUrl;
            }
            Uri uri = Uri.parse(baseUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 可选：让系统显示选择器
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // A null or empty option uses the default chooser title.
            activity.startActivity(Intent.createChooser(intent, ObjectUtils.isEmpty(option) ? "请选择要打开的浏览器" : option));
        } catch (Exception e) {
            Toast.makeText(activity, "无法打开: " + baseUrl, Toast.LENGTH_SHORT).show();
            LogUtils.e("openBrowser", e);
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // On Android 13 and later the PackageInfoFlags overload is used; earlier versions use
            // the int-flag overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName,
                        PackageManager.PackageInfoFlags.of(0));
            } else {
                packageManager.getPackageInfo(packageName, 0);
            }
            // Reaching this line means the lookup did not throw, so the package exists.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is treated as "not installed"; other exceptions propagate
            // to the caller.
            LogUtils.w("SystemApiUtil", packageName + " 未安装");
            return false;
        }
    }
}

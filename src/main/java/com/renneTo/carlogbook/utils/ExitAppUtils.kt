/*
 * Handles leaving the app either by a two-press back gesture or by a confirm dialog, and both
 * paths end in finishAllAndReturnToHome. The press timestamp is state kept in this object, so it
 * is shared by every activity that calls it.
 */
package com.renneTo.carlogbook.utils

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import androidx.appcompat.app.AppCompatActivity as ExitRequest
import app.dialog.DialogManager

object ExitAppUtils {

    //上次按下返回键的时间
    private var lastBackPressedTime = 0L
    private const val EXIT_INTERVAL = 2000 // 2秒内再按一次退出

    /**
     * 公共代码调用，结束所有activity 返回桌面
     */
    private fun finishAllAndReturnToHome(context: Context) {
        // Activities are finished first, then the home launcher intent is sent; the NEW_TASK flag
        // lets that intent start from any Context.
        ActivityUtils.finishAllActivities()
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 处理双击退出逻辑，第一次点击时提示，再次点击如果在2秒内则退出程序
     */
    fun handleDoubleClickToExit(activity: ExitRequest) {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 1000 ms and 2500 ms differ by 1500, under 2000, so the app exits. A
        // second press at 3500 ms instead stores the new time and shows the hint again.
        if (currentTime - lastBackPressedTime < EXIT_INTERVAL) {
            finishAllAndReturnToHome(activity)
        } else {
            lastBackPressedTime = currentTime
            SmartTipUtils.show(activity, "再按一次退出应用")
        }
    }

    /**
     * 显示退出确认对话框，用户确认后结束所有activity返回桌面
     */
    fun showExitConfirmDialog(activity: ExitRequest) {
        DialogManager.showDialog(
            activity,
            "退出应用",
            "确定要关闭应用吗？",
            "确定",
            "取消",
            { finishAllAndReturnToHome(activity) },
            null,
            false,
            null
        )
    }
}

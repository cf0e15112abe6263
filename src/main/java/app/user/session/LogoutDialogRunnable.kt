package app.user.session

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Shows the forced-logout prompt on [activity]; confirming runs [logoutAction]. The dialog is kept
 * in [UserManager.epCallback], so the next prompt can dismiss it first.
 */
class LogoutDialogRunnable(
    val kind: Int,
    val userManager: UserManager,
    val activity: Activity,
    val message: String,
    val logoutAction: () -> Any?,
) : Runnable {
    override fun run() {
        userManager.epCallback = AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> logoutAction() }
            .show()
    }
}

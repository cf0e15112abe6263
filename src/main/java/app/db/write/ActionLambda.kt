/*
 * Dispatches on branch to one of three actions, casting target and arg to the types that branch
 * expects, so a mismatched pairing throws ClassCastException. Branch 4 dismisses any showing
 * callback dialog on the UserManager, schedules a logout confirmation dialog on the top activity's
 * UI thread and clears the pending force-logout flag. Branch 5 clears focus, hides the soft
 * keyboard and dismisses the amount-input dialog after a short delay. Any other branch value asks
 * the settings view model to buy the given member card.
 */
package app.db.write

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.ConfirmClickActions
import app.bill.sheet.AmountInputDialog
import app.user.session.LogoutDialogRunnable
import app.user.session.UserManager
import com.blankj.utilcode.util.ActivityUtils
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import drive.session.DebugLog
import logout.ActivityUtils2

class ActionLambda(
    val branch: Int,
    val target: Any?,
    val arg: Any?,
) : () -> Any? {
    /**
     * Every branch ends with Unit, so the Any? result exists only to satisfy the function-type
     * supertype.
     */
    override fun invoke(): Any? = when (branch) {
        4 -> {
            val userManager = target as UserManager
            val message = arg as String
            DebugLog.logDebug("ForceLogoutHandler.endDrivingSessionForAuthExpired callback")
            DebugLog.logDebug(
                "UserManager.logOutWithPrompt message=$message showing=${userManager.epCallback?.isShowing == true}"
            )
            // Safe calls mean a null epCallback skips dismissal instead of failing.
            if (userManager.epCallback?.isShowing == true) {
                userManager.epCallback?.dismiss()
            }
            val logoutAction = ConfirmClickActions(userManager, 11)
            val topActivity = ActivityUtils.getTopActivity()
            // With no top activity no dialog is shown, but the pending flag below is still reset.
            if (topActivity == null) {
                DebugLog.logDebug("UserManager.showConfirmDialog skipped reason=no_top_activity")
            } else {
                DebugLog.logDebug(
                    "UserManager.showConfirmDialog activity=${topActivity.javaClass.simpleName} message=$message"
                )
                // runOnUiThread runs the runnable immediately when already on the UI thread and
                // otherwise posts it.
                topActivity.runOnUiThread(LogoutDialogRunnable(0, userManager, topActivity, message, logoutAction))
            }
            // The flag is cleared on both paths once the dialog is scheduled, not when the user
            // confirms it.
            ActivityUtils2.forceLogoutPending = false
            Unit
        }
        5 -> {
            val dialogFragment = target as AmountInputDialog
            val bottomBar = arg as BottomActionBarView
            DebugLog.logDebug(
                "AmountInputBottomSheetDialog.leftClick operation=${dialogFragment.operationType?.label ?: ""}"
            )
            // Focus is captured before clearing so its window token can still be passed to the
            // keyboard call.
            val currentFocus = dialogFragment.dialog?.currentFocus
            currentFocus?.clearFocus()
            // The safe cast skips hiding the keyboard when the context is null or the service is
            // not an InputMethodManager.
            val imm = bottomBar.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
            // The 120 ms delay lets the keyboard hide before the dialog is dismissed. If the
            // fragment has no view, the task is never posted.
            dialogFragment.view?.postDelayed(
                { dialogFragment.dismissAllowingStateLoss() },
                120L
            )
            Unit
        }
        else -> {
            (target as SettingMainVM).buyProduct(arg as MemberCardVo)
            Unit
        }
    }
}

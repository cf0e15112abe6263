package net

import app.user.session.LogoutDialogRunnable
import com.blankj.utilcode.util.ActivityUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import logout.ActivityUtils2

object ApiErrorChecker {
    /**
     * Returns true for an expired login (code 1002) and prompts the logout on the top screen; a
     * prompt already showing is kept, so repeated failures do not stack dialogs.
     */
    fun isHandled(response: BaseResponseDto<*>?): Boolean {
        if (response?.code != 1002) return false
        val userManager = ActivityUtils2.userManager ?: return true
        val activity = ActivityUtils.getTopActivity() ?: return true
        if (userManager.epCallback?.isShowing != true) {
            activity.runOnUiThread(LogoutDialogRunnable(0, userManager, activity, response.msg.orEmpty()) { userManager.logout() })
        }
        return true
    }
}

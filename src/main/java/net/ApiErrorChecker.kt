package net

import androidx.compose.material3.endDrivingSessionForAuthExpired
import app.db.write.ActionLambda
import com.renneTo.carlogbook.base.model.BaseResponseDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logout.ActivityUtils2

object ApiErrorChecker {
    /**
     * Returns true for an expired login (code 1002): the driving session is ended, then the logout
     * prompt shows on the top screen (ActionLambda kind 4). While that is pending, repeated
     * failures start nothing more.
     */
    fun isHandled(response: BaseResponseDto<*>?): Boolean {
        if (response?.code != 1002) return false
        val userManager = ActivityUtils2.userManager ?: return true
        val claimed = synchronized(this) {
            if (ActivityUtils2.forceLogoutPending) {
                false
            } else {
                ActivityUtils2.forceLogoutPending = true
                true
            }
        }
        if (claimed) {
            CoroutineScope(Dispatchers.IO).launch {
                userManager.endDrivingSessionForAuthExpired(ActionLambda(4, userManager, response.msg.orEmpty()))
            }
        }
        return true
    }
}

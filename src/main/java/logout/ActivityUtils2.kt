package logout

import android.app.Activity
import app.user.session.UserManager

/**
 * Keeps the UserManager of the screens, for code that Hilt does not inject, and whether a forced
 * logout is under way.
 */
object ActivityUtils2 {
    var userManager: UserManager? = null
    var forceLogoutPending = false

    fun attach(activity: Activity, userManager: UserManager) {
        this.userManager = userManager
    }
}

/*
 * Stops FocusService from an activity, but only after a check on the IO dispatcher finds no active
 * drive session. A failed check leaves the service running, and every outcome is logged without
 * throwing.
 */
package focus.jobs

import com.renneTo.carlogbook.base.activity.DataBindingActivity
import com.renneTo.carlogbook.service.FocusService
import drive.session.DebugLog as DriveTripLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.compat.util.AppBridge.Companion.resolveDriveSessionState

internal suspend fun stopIfNoActiveTrip(activity: DataBindingActivity<*, *>) {
    val activeSource = try {
        withContext(Dispatchers.IO) {
            resolveDriveSessionState(activity.applicationContext)
        }
    } catch (e: Exception) {
        DriveTripLogger.logDebug(
            "FocusService.stopIfNoActiveTrip ignored reason=session_check_failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}",
        )
        android.util.Log.e("FocusService", "Failed to check drive session before stopping service", e)
        return
    }
    // A non-null result names the active session source, so the stop request is ignored and the
    // running service is left alone.
    if (activeSource != null) {
        DriveTripLogger.logDebug("FocusService.stopIfNoActiveTrip ignored reason=$activeSource")
        android.util.Log.d("FocusService", "Ignore stop request because drive session is active")
        return
    }
    val intent = android.content.Intent(activity, FocusService::class.java)
    try {
        // stopService has no effect when the service isn't running; errors here are logged rather
        // than rethrown.
        activity.stopService(intent)
        DriveTripLogger.logDebug("FocusService.stopIfNoActiveTrip dispatched")
    } catch (e: Exception) {
        DriveTripLogger.logDebug(
            "FocusService.stopIfNoActiveTrip failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}",
        )
        android.util.Log.e("FocusService", "Failed to stop service", e)
    }
}

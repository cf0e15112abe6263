/*
 * Starts FocusService only when a drive session is found and location permission is granted. The
 * session lookup runs on the IO dispatcher. Its result is non-null only when a session is active,
 * and that value is logged as the reason. Every failure, from the lookup or from the start call,
 * is logged and ends the call without throwing.
 */
package focus.jobs

import android.content.Context
import android.os.Build
import com.renneTo.carlogbook.service.FocusService
import drive.session.DebugLog as DriveTripLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.compat.util.AppBridge.Companion.resolveDriveSessionState
import app.database.SqlCompat.hasLocationPermission

internal suspend fun startForActiveTrip(context: Context) {
    // A failed lookup is treated like no session, so the service is not started.
    val activeSource = try {
        withContext(Dispatchers.IO) {
            resolveDriveSessionState(context)
        }
    } catch (e: Exception) {
        DriveTripLogger.logDebug(
            "FocusService.startForActiveTrip ignored reason=session_check_failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}",
        )
        android.util.Log.e("FocusService", "Failed to check drive session before starting service", e)
        return
    }
    if (activeSource == null) {
        DriveTripLogger.logDebug("FocusService.startForActiveTrip ignored reason=no_drive_session")
        return
    }
    DriveTripLogger.logDebug("FocusService.startForActiveTrip allowed reason=$activeSource")
    val hasPermissions = hasLocationPermission(context)
    val sdk = Build.VERSION.SDK_INT
    DriveTripLogger.logDebug("ForegroundServiceStarter.startServiceSafely service=FocusService hasPermissions=$hasPermissions sdk=$sdk")
    if (!hasPermissions) {
        DriveTripLogger.logDebug("ForegroundServiceStarter.startServiceSafely blocked reason=missing_permission")
        android.util.Log.e("FGServiceStarter", "权限不足，不能启动前台服务")
        return
    }
    val intent = android.content.Intent(context, FocusService::class.java)
    try {
        // startForegroundService exists from API 26. On those versions the started service must
        // call startForeground soon after, or the system treats it as an error.
        if (sdk >= 26) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    } catch (e: Exception) {
        DriveTripLogger.logDebug(
            "ForegroundServiceStarter.startServiceSafely failed service=FocusService error=${e.javaClass.simpleName}:${e.message.orEmpty()}",
        )
        DriveTripLogger.logSnapshot("ForegroundServiceStarter.startServiceSafely.failed")
        android.util.Log.e("FGServiceStarter", "启动前台服务失败", e)
        return
    }
    DriveTripLogger.logDebug("ForegroundServiceStarter.startServiceSafely dispatched service=FocusService")
}

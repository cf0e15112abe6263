package focus.jobs

import android.util.Log
import com.renneTo.carlogbook.service.FocusService
import drive.session.DebugLog as DriveTripLogger

/**
 * Kind 0 renews the wake lock once; any other kind checks for a location stall and then
 * re-posts the service's stall watchdog every 15 seconds.
 */
internal class LocationWatchdogTask(
    private val service: FocusService,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> service.acquireWakeLock("renew")
            else -> {
                try {
                    service.checkLocationStall()
                } catch (e: Exception) {
                    DriveTripLogger.logDebug(
                        "FocusService.locationStallWatchdog failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}",
                    )
                    Log.e("FocusService", "Location stall watchdog failed", e)
                } finally {
                    // Reschedule the watchdog unless the service has been stopped
                    if (!service.destroyed) {
                        // Rescheduling sits in finally so a thrown stall check still keeps the
                        // watchdog running.
                        service.handler.postDelayed(service.locationStallWatchdogTask, 15000L)
                    }
                }
            }
        }
    }
}

/*
 * Passes each location fix to the drive session manager, fetched from a Hilt entry point, while
 * holding the service's mutex so that concurrent fixes and snapshot restores run one at a time. If
 * no session is driving, it may first restore a persisted snapshot; fixes that still find no
 * session are only logged.
 */
package focus.jobs

import android.location.Location
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.service.FocusService
import dagger.hilt.android.EntryPointAccessors
import drive.session.DebugLog as DriveTripLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun forwardLocation(service: FocusService, location: Location) {
    try {
        service.mutex.withLock {
            val entryPoint = EntryPointAccessors.fromApplication(
                service.applicationContext.applicationContext,
                DriveSessionEntryPoint::class.java,
            )
            val sessionManager = entryPoint.driveSessionManager()
            var driving = sessionManager.driving
            if (!driving) {
                // A failed restore sets serviceStarted to true, so later fixes don't retry; a
                // successful one leaves it false.
                if (!service.serviceStarted) {
                    val restored = sessionManager.restoreSnapshot()
                    DriveTripLogger.logDebug("FocusService.restorePersistedSession restored=$restored")
                    service.serviceStarted = !restored
                }
                // Read again after restoreSnapshot, because a restored session may now be driving.
                driving = sessionManager.driving
                if (!driving) {
                    DriveTripLogger.logLocation(
                        "FocusService.forwardLocation skipped",
                        location,
                        "reason=no_active_session restoreCheckedWithoutSession=${service.serviceStarted}",
                    )
                }
            }
            if (driving) {
                DriveTripLogger.logLocation("FocusService.forwardLocation", location, "")
                sessionManager.onLocationUpdate(location)
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still ends; other errors are logged and
        // dropped.
        if (e is CancellationException) throw e
        DriveTripLogger.logDebug(
            "FocusService.forwardLocation failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}",
        )
        android.util.Log.e(
            "FocusService",
            "Failed to forward location",
            e,
        )
    }
}

/*
 * Exposes static helpers for Java-style callers, alongside a mutable shared instance slot. One
 * helper looks up the drive session manager through a Hilt entry point and reports whether a drive
 * is running or a saved session exists. The other logs the calling screen and hands stopping off
 * to FocusService.
 */
package app.compat.util

import android.content.Context
import com.renneTo.carlogbook.base.activity.DataBindingActivity
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.service.FocusService
import dagger.hilt.android.EntryPointAccessors
import drive.session.DebugLog as DriveTripLogger

open class AppBridge(val kind: Int) {

    companion object {
        @JvmField
        var instance: AppBridge? = null

        @JvmStatic
        suspend fun resolveDriveSessionState(context: Context): String? {
            // Looked up from the application context, which the Hilt application-level accessor
            // works from.
            val drive = EntryPointAccessors.fromApplication(
                context.applicationContext,
                DriveSessionEntryPoint::class.java
            ).driveSessionManager()
            // A running drive wins, so a session that is driving and also has a snapshot reports
            // active_drive_session.
            if (drive.driving) {
                return "active_drive_session"
            }
            if (drive.snapshotStore.hasSnapshot(null)) {
                return "persisted_drive_session"
            }
            // Null means neither a running drive nor a stored snapshot.
            return null
        }

        @JvmStatic
        fun stopIfNoActiveTrip(context: DataBindingActivity<*, *>) {
            DriveTripLogger.logDebug("FocusService.stopIfNoActiveTrip context=${context.javaClass.simpleName}")
            // The check runs on FocusService.scope, so this returns before it completes.
            FocusService.stopForActiveTrip(context)
        }
    }
}

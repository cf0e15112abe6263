/*
 * Ends the current driving session after authentication has expired. It first hands the session
 * manager the current user id and save handlers. If no trip is live, it rebuilds the session from
 * a persisted snapshot, or failing that from stored user events. It then stops the session.
 * Non-cancellation failures are logged and swallowed. The finally block always flushes pending log
 * writes and runs the caller's handler on the main thread.
 */
package androidx.compose.material3

import app.db.write.ActionLambda
import com.blankj.utilcode.util.LogUtils
import drive.session.DebugLog as DriveTripLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.user.session.UserEventSaveLambda
import app.user.session.UserManager

suspend fun UserManager.endDrivingSessionForAuthExpired(handler: ActionLambda) {
    try {
        DriveTripLogger.logDebug("UserManager.endDrivingSessionForAuthExpired start")
        DriveTripLogger.logDebug("UserManager.endDrivingSessionForAuthExpired.start")
        // This is null when there is no current user. The null still reaches updateUserId and
        // restoreSnapshot, but it skips the event-repository fallback below.
        val userId = userRepository.getCurrentUser()?.userId
        DriveTripLogger.logDebug("UserManager.endDrivingSessionForAuthExpired userId=${userId.orEmpty()}")
        driveSessionManager.updateUserId(userId)
        // The out handler and the return handler each get their own UserEventSaveLambda, and both
        // wrap this UserManager.
        driveSessionManager.setSaveOutHandler(UserEventSaveLambda(this)::invoke)
        val sessionManager = driveSessionManager
        sessionManager.setSaveReturnHandler(UserEventSaveLambda(this)::invoke)
        sessionManager.setHasReturnHandler(true)
        sessionManager.hasSavedOut = true
        // Restoring happens only when no session is live. When driving is true, stopSession works
        // on the state already in memory.
        if (!driveSessionManager.driving) {
            val restored = driveSessionManager.restoreSnapshot(userId)
            DriveTripLogger.logDebug("UserManager.endDrivingSessionForAuthExpired restorePersisted=$restored")
            // The repository fallback runs only when the snapshot restore reported false and a
            // user id exists. For example, restored=true or userId=null skips it.
            if (!restored && userId != null) {
                val unclosedOut = userEventRepository.getUnclosedOutEvent(userId)
                if (unclosedOut != null) {
                    // latestTrip stays null when the unclosed out event has no startTime.
                    // Otherwise it is the last trip event after that time, converted to Long.
                    val latestTrip = unclosedOut.startTime?.let { outTime ->
                        userEventRepository.getLastTripEventAfter(userId, outTime.toLong())
                    }
                    DriveTripLogger.logEvent("UserManager.endDrivingSessionForAuthExpired unclosedOut", unclosedOut)
                    DriveTripLogger.logEvent("UserManager.endDrivingSessionForAuthExpired latest", latestTrip)
                    driveSessionManager.restoreFromUnclosedEvents(unclosedOut, latestTrip)
                }
            }
        }
        // This runs on every path that reaches it, whether or not a restore happened.
        val stopResult = driveSessionManager.stopSession()
        DriveTripLogger.logDebug("UserManager.endDrivingSessionForAuthExpired stopResult=$stopResult")
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels, instead of being logged as an
        // ordinary failure by the next catch.
        throw e
    } catch (e: Exception) {
        DriveTripLogger.logDebug("UserManager.endDrivingSessionForAuthExpired failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
        LogUtils.e("Auth expired end driving session failed", e)
    } finally {
        DriveTripLogger.flushWrites()
        // NonCancellable lets the handler run even when the surrounding coroutine was cancelled.
        // Dispatchers.Main puts it on the main thread.
        withContext(NonCancellable + Dispatchers.Main) { handler() }
    }
}

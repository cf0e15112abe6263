package androidx.compose.material3

import app.db.write.ActionLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.LogUtils
import drive.session.DriveTripLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.session.UserEventSaveLambda
import app.user.session.UserManager

suspend fun animateToVisibility(
    animatable: Animatable<Float, AnimationVector1D>,
    proposedVisibility: Boolean,
    floatState: MutableFloatState,
    nullableState: MutableState<Any?>,
    otherNullableState: MutableState<Any?>,
) {
    // A value strictly between 0 and 1 picks the predictive-back spec whichever way it moves, e.g.
    // 0.4 heading to 1. Only at exactly 0 or 1 does direction choose enter or exit.
    val animationSpec = when {
        animatable.value > 0f && animatable.value < 1f -> AnimationPredictiveBackExitFloatSpec
        proposedVisibility -> AnimationEnterFloatSpec
        else -> AnimationExitFloatSpec
    }

    val target = if (proposedVisibility) 1f else 0f
    // When the value is already at the target, no animation runs, but hiding still clears the
    // state below.
    if (animatable.value != target) {
        animatable.animateTo(
            targetValue = target,
            animationSpec = animationSpec
        )
    }
    // Hidden: clear the tracked state.
    if (!proposedVisibility) {
        floatState.floatValue = Float.NaN
        nullableState.value = null
        otherNullableState.value = null
    }
}

/**
 * Errors from any step are logged and swallowed. The finally block always flushes the trip log and
 * then runs handler on the main dispatcher.
 */
suspend fun UserManager.endDrivingSessionForAuthExpired(handler: ActionLambda) {
    try {
        DriveTripLogger.log("UserManager.endDrivingSessionForAuthExpired start")
        DriveTripLogger.trace("UserManager.endDrivingSessionForAuthExpired.start")
        val userId = userRepository.getCurrentUser()?.userId
        DriveTripLogger.log("UserManager.endDrivingSessionForAuthExpired userId=${userId.orEmpty()}")
        driveSessionManager.updateUserId(userId)
        driveSessionManager.setSaveOutHandler(UserEventSaveLambda(this, null, 0))
        val sessionManager = driveSessionManager
        sessionManager.pendingHandler = UserEventSaveLambda(this, null, 1)
        sessionManager.hasSavedOut = true
        if (!driveSessionManager.driving) {
            val restored = driveSessionManager.restoreSnapshot(userId)
            DriveTripLogger.log("UserManager.endDrivingSessionForAuthExpired restorePersisted=$restored")
            // Unclosed events are read only when snapshot restore fails and a user id is known.
            if (!restored && userId != null) {
                val unclosedOut = userEventRepository.getUnclosedOutEvent(userId)
                if (unclosedOut != null) {
                    // With no startTime, latestTrip is null and is passed on as null.
                    val latestTrip = unclosedOut.startTime?.let { outTime ->
                        userEventRepository.getLastTripEventAfter(userId, outTime.toLong())
                    }
                    DriveTripLogger.logEntity("UserManager.endDrivingSessionForAuthExpired unclosedOut", unclosedOut)
                    DriveTripLogger.logEntity("UserManager.endDrivingSessionForAuthExpired latest", latestTrip)
                    driveSessionManager.restoreFromUnclosedEvents(unclosedOut, latestTrip)
                }
            }
        }
        // Runs whether or not the session was driving or was restored.
        val stopResult = driveSessionManager.stopSession()
        DriveTripLogger.log("UserManager.endDrivingSessionForAuthExpired stopResult=$stopResult")
    } catch (e: Exception) {
        DriveTripLogger.log("UserManager.endDrivingSessionForAuthExpired failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
        LogUtils.e("Auth expired end driving session failed", e)
    } finally {
        DriveTripLogger.flush()
        withContext(Dispatchers.Main, MainActionLambda(handler, null, 3) as suspend CoroutineScope.() -> Unit)
    }
}

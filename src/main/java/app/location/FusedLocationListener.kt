/*
 * Each instance serves one role, chosen by its constructor: given a FusedStartFailureHandler it is
 * the success listener; given a TimeoutRunnable it is the completion listener. The untyped target
 * field holds whichever was passed, and each callback casts it, so registering an instance for the
 * other role throws ClassCastException. Both callbacks ask the helper whether this token source
 * and id are still the current request, so a superseded request neither delivers a location nor
 * clears a newer request's state.
 */
package app.location

import android.location.Location

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import drive.session.DebugLog as DriveTripLogger

import idstore.LocationHelper

/**
 * Listener for one current-location request: the success path hands the location to
 * [LocationTool], the completion path clears the request's timeout and state.
 */
class FusedLocationListener : OnSuccessListener<Location?>, OnCompleteListener<Location> {
    private val helper: LocationHelper
    private val request: CancellationTokenSource
    /**
     * Together with the token source, identifies the request in isCurrentRequest checks.
     */
    private val requestId: Int
    /**
     * Only used to report waitMs, the time from start to callback, in logs.
     */
    private val startTimeMs: Long

    // FusedStartFailureHandler for success callbacks, TimeoutRunnable for completion callbacks
    private val target: Any

    /**
     * Success role: target becomes the handler whose tool receives the location.
     */
    constructor(
        helper: LocationHelper,
        request: CancellationTokenSource,
        requestId: Int,
        startTimeMs: Long,
        holder: FusedStartFailureHandler
    ) {
        this.helper = helper
        this.request = request
        this.requestId = requestId
        this.startTimeMs = startTimeMs
        this.target = holder
    }

    /**
     * Completion role: target becomes the timeout runnable that onComplete cancels.
     */
    constructor(
        helper: LocationHelper,
        request: CancellationTokenSource,
        requestId: Int,
        timeout: TimeoutRunnable,
        startTimeMs: Long
    ) {
        this.helper = helper
        this.request = request
        this.requestId = requestId
        this.target = timeout
        this.startTimeMs = startTimeMs
    }

    override fun onComplete(task: Task<Location>) {
        val timeout = target as TimeoutRunnable
        // Evaluated before any helper state is cleared; also reported in the log.
        val active = helper.isCurrentRequest(request, requestId)
        // Identity check: the timeout is removed only if the helper still holds this request's
        // runnable, so a newer request's timeout keeps running.
        if (helper.timeoutTask === timeout) {
            helper.handler.removeCallbacks(timeout)
            helper.timeoutTask = null
        }
        if (active) {
            // Only the still-current request clears currentLocation; a late completion of an old
            // request leaves a newer one alone.
            helper.currentLocation = null
        }
        // Logged for every completion, whether the task succeeded, failed or was cancelled.
        DriveTripLogger.logDebug("FusedLocationHelper currentLocation complete success=" + task.isSuccessful
                + " canceled=" + task.isCanceled + " active=" + active
                + " waitMs=" + (System.currentTimeMillis() - startTimeMs) + " requestId=" + requestId)
    }

    override fun onSuccess(location: Location?) {
        val holder = target as FusedStartFailureHandler
        // A success from a request that is no longer current is logged and discarded.
        if (!helper.isCurrentRequest(request, requestId)) {
            DriveTripLogger.logDebug("FusedLocationHelper currentLocation ignored stale success waitMs="
                    + (System.currentTimeMillis() - startTimeMs) + " requestId=" + requestId)
            return
        }
        // A successful task may carry no location; the tool is not touched then.
        if (location == null) {
            DriveTripLogger.logDebug("FusedLocationHelper currentLocation null waitMs="
                    + (System.currentTimeMillis() - startTimeMs) + " requestId=" + requestId)
            return
        }
        DriveTripLogger.logLocation("FusedLocationHelper currentLocation", location,
                "waitMs=" + (System.currentTimeMillis() - startTimeMs) + " requestId=" + requestId)
        try {
            val tool: LocationTool = holder.tool
            // Same hand-off as the streaming callback: stamp, store, then dispatch.
            tool.lastLiveCallbackAt = System.currentTimeMillis()
            tool.fusedLocation = LocationTool.copyLocation(location)
            DriveTripLogger.logLocation("LocationTool fused raw location", tool.fusedLocation,
                    "")
            tool.dispatchBest()
        } catch (e: Exception) {
            DriveTripLogger.logDebug("FusedLocationHelper currentLocation callback failed error="
                    + e.javaClass.simpleName + ":" + e.message)
        }
    }
}

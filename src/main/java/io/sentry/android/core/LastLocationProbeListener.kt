/*
 * Sends the result of a one-shot fused last-location lookup to two loggers: a failure logs its
 * exception message, and a success logs either the location or a note that none was returned.
 */
package io.sentry.android.core

import android.location.Location
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import drive.session.DebugLog as DriveTripLogger

/** Listener of the fused last-location probe: kind 28 gets its result, kind 29 its failure. */
class LastLocationProbeListener(
    @JvmField val kind: Int,
) : OnSuccessListener<Location?>, OnFailureListener {

    /**
     * Only the message is logged, so a null message appears as the text null.
     */
    override fun onFailure(e: Exception) {
        LogUtils.e("Location_FusedLocationHelper", "Fused 状态", "调用失败：${e.message}")
        DriveTripLogger.logDebug("FusedLocationHelper getLastLocation failed error=${e.message}")
    }

    override fun onSuccess(result: Location?) {
        val location = result
        // A successful lookup can still return null; that is logged as unavailable, not as a
        // failure.
        if (location != null) {
            LogUtils.d("Location_FusedLocationHelper", "Fused 状态", "Fused 可用，精度=${location.accuracy}")
            DriveTripLogger.logLocation("FusedLocationHelper lastLocation probe", location, "")
        } else {
            LogUtils.d("Location_FusedLocationHelper", "Fused 状态", "Fused 不可用，getLastLocation 为 null")
            DriveTripLogger.logDebug("FusedLocationHelper lastLocation null")
        }
    }
}

/*
 * Receives repeating fused location updates and hands each fix to the LocationTool reached through
 * the failure handler: it records when a live callback arrived, stores the fix, then asks the tool
 * to dispatch its best location. Results without a location are logged and dropped. Any exception
 * from that hand-off is caught and logged so it does not leave the callback.
 */
package app.location

import android.location.Location

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

import drive.session.DebugLog as DriveTripLogger

import idstore.LocationHelper

class FusedLocationCallback(helper: LocationHelper, private val holder: FusedStartFailureHandler) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        // With no location, nothing on the tool changes for this update.
        if (result.lastLocation == null) {
            LogUtils.e("Location_FusedLocationHelper", "Fused 服务可用，但尚未返回定位")
            DriveTripLogger.logDebug("FusedLocationHelper locationResult empty")
            return
        }
        // The null case returned above, so the assertion cannot throw.
        val location = result.lastLocation!!
        LogUtils.d("Location_FusedLocationHelper", String.format("Fused 定位：" + "speed=%.2f, accuracy=%.2f",
                location.speed, location.accuracy))
        try {
            val tool: LocationTool = holder.tool
            // Marks that a live callback arrived at this time.
            tool.lastLiveCallbackAt = System.currentTimeMillis()
            tool.fusedLocation = LocationTool.copyLocation(location)
            DriveTripLogger.logLocation("LocationTool fused raw location", tool.fusedLocation,
                    "")
            // Called after fusedLocation is assigned, so dispatch sees this fix.
            tool.dispatchBest()
        } catch (e: Exception) {
            LogUtils.e("Location_FusedLocationHelper", "Fused 定位回调异常：" + e.message)
            DriveTripLogger.logDebug("FusedLocationHelper callback failed error="
                    + e.javaClass.simpleName + ":" + e.message)
        }
    }
}

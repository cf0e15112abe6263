/*
 * GNSS status callback that logs satellite counts at most every 10 seconds and keeps a rolling
 * window of the average signal strength of the satellites used in the fix. It checks for a stuck
 * GPS using the speed and fix time that LocationUpdateListener writes into the shared
 * GnssTrackingState. A warning fires when speed is under 0.1, no fix arrived for over 8 seconds,
 * and all 10 recent averages lie within 1.0 of the first. The warning repeats at most every 30
 * seconds.
 */
package app.location;

import android.location.GnssStatus;

import com.blankj.utilcode.util.LogUtils;

import drive.session.DebugLog;

import java.util.ArrayList;

public final class SatelliteStatusCallback extends GnssStatus.Callback {
    /** {@inheritDoc} */
    @Override
    public final void onSatelliteStatusChanged(GnssStatus status) {
        int visibleSatellites = status.getSatelliteCount();
        int usedSatellites = 0;
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < visibleSatellites; i++) {
            if (status.usedInFix(i)) {
                usedSatellites++;
            }
            details.append(String.format(
                    " [SNR=%.1f, used=%b]",
                    status.getCn0DbHz(i),
                    status.usedInFix(i)));
        }
        // Log satellite status at most once every 10 seconds.
        long now = System.currentTimeMillis();
        if (now - tool.lastEventAt > 10000) {
            LogUtils.d("Location_LocationTool1", "GNSS 状态更新：可见卫星=" + visibleSatellites +
                    "，用于定位=" + usedSatellites + details);
            DebugLog.logDebug("[GNSS] visible=" + visibleSatellites + " used=" + usedSatellites + details);
            tool.lastEventAt = now;
        }
        
        // ✅ Event-driven: update satellite SNR stats.
        ArrayList<Float> snrSamples = tool.locationCache.satelliteSnrSamples;

        // Compute average SNR
        float avgSnr = 0f;
        // Counts the used satellites again, and only those satellites add to the SNR sum.
        int usedCount = 0;
        float totalSnr = 0f;
        int count = status.getSatelliteCount();
        for (int i = 0; i < count; i++) {
            if (status.usedInFix(i)) {
                usedCount++;
                totalSnr += status.getCn0DbHz(i);
            }
        }
        // Example: two used satellites at 30 and 34 dB-Hz give 32; with none used the average
        // stays 0.
        if (usedCount > 0) avgSnr = totalSnr / usedCount;

        // Append new SNR sample
        if (avgSnr > 0f) { // Ignore empty data
            // Drops the oldest sample so the window holds at most 10; a zero average adds nothing,
            // so old samples remain while no satellite is used.
            if (snrSamples.size() >= 10) snrSamples.remove(0); // max 10 samples
            snrSamples.add(avgSnr);
        }

        // Check for a stuck GPS: no speed, no recent update and a stable SNR
        long currentTime = System.currentTimeMillis();
        boolean noSpeed = tool.locationCache.lastSpeed < 0.1f;
        // Before any GPS fix the stored time is 0, so this is true from the start.
        boolean noUpdate = (currentTime - tool.locationCache.lastLocationTimeMillis) > 8000;

        if (noSpeed && noUpdate && snrSamples.size() >= 10) {
            boolean snrStable = true;
            float first = snrSamples.get(0);
            for (float v : snrSamples) {
                // Stable means every sample is within 1.0 of the first: with a first sample of
                // 32.0, a value of 33.0 passes but 34.5 fails.
                if (Math.abs(v - first) > 1.0f) {
                    snrStable = false;
                    break;
                }
            }
            if (snrStable) {
                long nowStuck = System.currentTimeMillis();
                // Limits the warning to once per 30 seconds for as long as the condition holds.
                if (nowStuck - tool.locationCache.lastStuckWarningMillis > 30000) {
                    String msg = "GPS 卡死疑似，建议用户切换飞行模式";
                    DebugLog.logDebug("GpsSelfChecker likely stuck: speed=0 and SNR stable");
                    LogUtils.w("Location_GpsSelfChecker", msg);
                    tool.locationCache.lastStuckWarningMillis = nowStuck;
                }
            }
        }
    }

    public SatelliteStatusCallback(LocationTool locationTool) {
        tool = locationTool;
    }

    public final LocationTool tool;
}

/*
 * Mutable tracking state shared by the location listener, which writes fix time and speed, and by
 * the satellite callback.
 */
package app.location;

import java.util.ArrayList;

public final class GnssTrackingState {
    public long lastLocationTimeMillis = 0; // 上次位置更新时间
    public float lastSpeed = 0f;                // 上次速度
    public final ArrayList<Float> satelliteSnrSamples = new ArrayList<>();
    public long lastStuckWarningMillis = 0; // 上次告警时间戳
}

/*
 * LocationListener that feeds LocationTool. Each fix goes into the network slot or the GPS slot
 * according to its provider. GPS fixes also refresh the shared tracking state read by the
 * stuck-GPS check, and dispatchBest then delivers a location. Provider enable and disable events
 * keep the tool's registered-provider set and cached fixes in step. When no provider is left,
 * every listener gets error 193 instead of a dispatch.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;

import drive.session.DebugLog;

public final class LocationUpdateListener implements LocationListener {
    /** {@inheritDoc} */
    @Override
    public final void onLocationChanged(Location location) {
        long nowTime = System.currentTimeMillis();
        tool.lastLiveCallbackAt = nowTime; // Time of the latest live callback.
        String provider = location.getProvider();
        // Age of the fix measured against the wall clock; it is negative if the fix timestamp is
        // ahead of the device clock.
        long ageMs = nowTime - location.getTime();
        LogUtils.d("Location_LocationTool1",
                String.format("%s 定位更新：speed=%.2f, 精度=%.2f, age=%dms", provider,
                        location.getSpeed(), location.getAccuracy(), ageMs));
        DebugLog.logLocation("LocationTool LocationManager raw " + provider, location,
                "ageMs=" + ageMs + " listenerCount=" + tool.listeners.size());
        // Any provider other than network, including fused or passive, is stored in the GPS slot.
        if ("network".equals(provider)) {
            tool.networkLocation = LocationTool.copyLocation(location);
        } else {
            tool.gpsLocation = LocationTool.copyLocation(location);
            
            // ✅ 事件驱动：更新跟踪状态
            long locationTime = tool.gpsLocation.getTime();
            float speed = tool.gpsLocation.getSpeed();
            // Stores the fix's own timestamp rather than its arrival time, so the 8-second
            // no-update check in SatelliteStatusCallback measures the age of the fix.
            tool.locationCache.lastLocationTimeMillis = locationTime;
            tool.locationCache.lastSpeed = speed;
        }
        tool.dispatchBest();
    }


    /** {@inheritDoc} */
    @Override
    public final void onProviderDisabled(String provider) {
        DebugLog.logDebug("LocationTool provider disabled provider=" + provider);
        LogUtils.w("Location_LocationTool1", "定位提供器被关闭：" + provider);
        tool.registeredProviders.remove(provider);
        // Only the slot of the disabled provider is cleared; other provider names leave both slots
        // untouched.
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            tool.gpsLocation = null;
        } else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
            tool.networkLocation = null;
        }
        // Without a LocationManager the enabled state cannot be read, so listeners get the error
        // directly.
        if (tool.locationManager != null) {
            boolean gpsEnabled = false;
            boolean networkEnabled = false;
            // If either check throws, a flag that was not yet read stays false, which can lead to
            // the error path.
            try {
                gpsEnabled = tool.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkEnabled = tool.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception exception) {
                DebugLog.logDebug("LocationTool.hasEnabledLocationProvider failed error=" + exception.getMessage());
                LogUtils.e("Location_LocationTool1", "读取定位状态异常：" + exception.getMessage());
            }
            DebugLog.logDebug("LocationTool providers enabled gps=" + gpsEnabled + " network=" + networkEnabled);
            // Another provider still works, so a fresh best location is dispatched instead of an
            // error.
            if (gpsEnabled || networkEnabled) {
                tool.dispatchBest();
                return;
            }
        }
        // No provider left: report the error to every listener.
        for (LocationCallback callback : tool.listeners) {
            String reason = "provider_disabled_" + provider;
            // Each callback is guarded on its own: a listener that throws is logged, and the rest
            // still get the error.
            try {
                callback.onError(193);
            } catch (Exception exception) {
                DebugLog.logDebug("LocationTool listener error failed reason=" + reason + " listener="
                        + callback.getClass().getName() + " code=193 error="
                        + exception.getClass().getSimpleName() + ":" + exception.getMessage());
                LogUtils.e("Location_LocationTool1", "定位错误监听回调异常：" + exception.getMessage());
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onProviderEnabled(String provider) {
        DebugLog.logDebug("LocationTool provider enabled provider=" + provider);
        // Registration and the last-known load run before dispatchBest, so the dispatch can use
        // whatever they leave on the tool.
        tool.registerProvider(provider);
        tool.loadLastKnown(provider);
        tool.dispatchBest();
        LogUtils.d("Location_LocationTool1", "gps onProviderEnabled:" + provider);
    }


    /** {@inheritDoc} */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Only logged; a status change alters no state.
        DebugLog.logDebug("LocationTool provider status changed provider=" + provider + " status=" + status);
        LogUtils.d("Location_LocationTool1", "gps onStatusChanged: provider=" + provider + ",status=" + status);
    }


    public LocationUpdateListener(LocationTool locationTool) {
        tool = locationTool;
    }

    public final LocationTool tool;
}

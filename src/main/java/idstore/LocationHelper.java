/*
 * Wraps the fused location client, running continuous high-accuracy updates alongside a one-shot
 * current-location fetch guarded by a 10 s timeout. startLocationUpdates registers the update
 * callback and then starts the one-shot fetch; stopUpdates undoes both. Each one-shot fetch gets a
 * fresh cancellation source and a counter-issued id. That pair is handed to its success, failure,
 * completion and timeout handlers, and isCurrentRequest compares such a pair against the latest
 * one. The timeout is posted on a main-looper handler and every task listener uses the main-thread
 * executor, so those callbacks run on the main thread.
 */
package idstore;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import io.sentry.android.core.LastLocationProbeListener;

import drive.session.DebugLog;

import java.util.concurrent.atomic.AtomicInteger;

import app.location.FusedStartFailureHandler;
import app.location.TimeoutRunnable;
import app.location.FusedLocationListener;
import app.location.CurrentLocationFailureListener;
import app.location.FusedLocationCallback;

/**
 * Google Play services fused location for LocationTool: continuous updates every second plus one
 * current-location request with a 10 s timeout.
 */
public final class LocationHelper {
    public final FusedLocationProviderClient locationClient;
    public final Handler handler;
    /**
     * Kept so stopUpdates can unregister it; null before the first start and after stopUpdates.
     */
    public FusedLocationCallback locationCallback;
    /**
     * Source of the latest one-shot fetch, replaced on each fetch and nulled by stopUpdates;
     * either change makes older pairs fail isCurrentRequest.
     */
    public CancellationTokenSource currentLocation;
    /**
     * Latest posted timeout, kept so stopUpdates can remove it from the handler.
     */
    public TimeoutRunnable timeoutTask;
    /**
     * Issues ids starting at 1 and is never reset, so ids stay distinct across stop and restart.
     */
    public final AtomicInteger requestCounter;

    /**
     * 判断当前请求是否仍然有效
     */
    public boolean isCurrentRequest(CancellationTokenSource request, int requestId) {
        // Both must match: after fetch 1 then fetch 2, the pair (source1, 1) fails because source2
        // is current; after stopUpdates every pair fails because the field is null.
        return this.currentLocation == request && this.requestCounter.get() == requestId;
    }

    public void requestCurrentLocation(FusedStartFailureHandler onLocationResultListener) {
        CancellationTokenSource locationRequest = new CancellationTokenSource();
        // The id and the source are updated together, so from here on only this pair passes
        // isCurrentRequest.
        int incrementAndGet = this.requestCounter.incrementAndGet();
        this.currentLocation = locationRequest;
        // Start time handed to every handler of this fetch.
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.logDebug("FusedLocationHelper currentLocation request start timeoutMs=10000 requestId=" + incrementAndGet);
        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, locationRequest, incrementAndGet, currentTimeMillis);
        this.timeoutTask = timeoutRunnable;
        // Runs on the main looper after 10000 ms unless removed from the handler first.
        this.handler.postDelayed(timeoutRunnable, 10000L);
        // Accepts a cached fix up to 60 s old; otherwise a high-accuracy fix is requested.
        CurrentLocationRequest request = new CurrentLocationRequest.Builder()
                .setMaxUpdateAgeMillis(60000L)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
        // Cancelling this source, as stopUpdates does, cancels the pending task.
        Task<Location> task = this.locationClient.getCurrentLocation(request, locationRequest.getToken());
        // The same listener class is built twice: here with the caller's listener, and on
        // completion with the timeout task instead.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FusedLocationListener(this, locationRequest, incrementAndGet, currentTimeMillis, onLocationResultListener));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new CurrentLocationFailureListener(this, locationRequest, incrementAndGet, currentTimeMillis));
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FusedLocationListener(this, locationRequest, incrementAndGet, timeoutRunnable, currentTimeMillis));
    }

    /**
     * Requests updates every 1000 ms, at least 3 m apart, on the main looper.
     */
    public void startLocationUpdates(
            FusedStartFailureHandler onFusedStartFailed,
            FusedStartFailureHandler fusedStartFailureHandler
    ) {
        // Waiting for an accurate location can delay the first update while only coarse fixes
        // exist.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
                .setMinUpdateDistanceMeters(3.0f)
                .setWaitForAccurateLocation(true)
                .build();
        FusedLocationCallback callback = new FusedLocationCallback(this, onFusedStartFailed);
        // Stored before registering, so stopUpdates can still remove it if the call below throws.
        this.locationCallback = callback;
        try {
            Task<Void> locationTask = this.locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
            // Asynchronous registration failures reach the same handler as the synchronous
            // exceptions caught below.
            locationTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, fusedStartFailureHandler::onFusedStartFailed);

            LogUtils.d("Location_FusedLocationHelper", "Fused 定位已启动（已启用）");
            DebugLog.logDebug("FusedLocationHelper started");
            // Runs inside the try, so an exception from starting the one-shot fetch also reaches
            // the failure handler.
            requestCurrentLocation(onFusedStartFailed);
        } catch (Exception e) {
            LogUtils.e("Location_FusedLocationHelper", "Fused 定位启动异常：" + e.getMessage());
            DebugLog.logDebug("FusedLocationHelper start exception error=" + e.getClass().getSimpleName() + ":" + e.getMessage());
            fusedStartFailureHandler.onFusedStartFailed(e);
        }
    }

    /**
     * Clears the timeout first, then cancels the pending fetch, then unregisters updates; each
     * step null-checks and clears its field, so a second call does nothing.
     */
    public void stopUpdates() {
        TimeoutRunnable timeoutRunnable = this.timeoutTask;
        if (timeoutRunnable != null) {
            this.handler.removeCallbacks(timeoutRunnable);
            this.timeoutTask = null;
        }

        CancellationTokenSource locationRequest = this.currentLocation;
        if (locationRequest != null) {
            locationRequest.cancel();
            this.currentLocation = null;
            DebugLog.logDebug("FusedLocationHelper currentLocation cancelled reason=stop");
        }
        FusedLocationCallback locationCallback = this.locationCallback;
        if (locationCallback != null) {
            try {
                this.locationClient.removeLocationUpdates(locationCallback);
                LogUtils.d("Location_FusedLocationHelper", "Fused 定位已停止");
                DebugLog.logDebug("FusedLocationHelper stopped");
            } catch (Exception e) {
                LogUtils.e("Location_FusedLocationHelper", "Fused 定位停止异常：" + e.getMessage());
                DebugLog.logDebug("FusedLocationHelper stop failed error=" + e.getClass().getSimpleName() + ":" + e.getMessage());
            } finally {
                // Cleared even when removal throws, so a later stop does not retry it.
                this.locationCallback = null;
            }
        }
    }

    /**
     * Sets up the main-looper handler, the counter and the client, then probes the last known
     * location; updates only begin with startLocationUpdates.
     */
    public LocationHelper(Context context) {
        // 使用主线程Looper创建Handler
        this.handler = new Handler(Looper.getMainLooper());
        // 初始化原子计数器，用于请求追踪
        this.requestCounter = new AtomicInteger();

        // 初始化Fused定位客户端
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);

        // The probe result goes only to the two listeners below and is not stored in any field.
        Task<Location> task = this.locationClient.getLastLocation();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LastLocationProbeListener(28));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LastLocationProbeListener(29));
    }
}

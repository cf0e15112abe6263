/*
 * Runs when a current-location request's wait ends and logs a timeout with the elapsed
 * milliseconds. It logs only if the LocationHelper still treats this request and id as current. It
 * neither cancels the request nor changes any state.
 */
package app.location;

import com.google.android.gms.tasks.CancellationTokenSource;

import drive.session.DebugLog;

import idstore.LocationHelper;

public final class TimeoutRunnable implements Runnable {
    /** {@inheritDoc} */
    @Override
    public final void run() {
        // Only report the timeout while this request is still the current one.
        if (helper.isCurrentRequest(request, requestId)) {
            DebugLog.logDebug("FusedLocationHelper currentLocation timeout waitMs="
                    + (System.currentTimeMillis() - startTimeMillis) + " requestId=" + requestId);
        }
    }

    public TimeoutRunnable(final LocationHelper helper, final CancellationTokenSource request, final int requestId, final long startTimeMillis) {
        this.helper = helper;
        this.request = request;
        this.requestId = requestId;
        this.startTimeMillis = startTimeMillis;
    }

    public final LocationHelper helper;
    public final CancellationTokenSource request;
    public final int requestId;
    public final long startTimeMillis;
}

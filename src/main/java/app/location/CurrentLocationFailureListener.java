/*
 * Failure callback for one current-location request. It asks the LocationHelper whether this
 * request and its id are still current, then logs the failure with the elapsed wait. If a newer
 * request has replaced it, the failure is tagged as stale. It only logs and changes no state.
 */
package app.location;

import com.google.android.gms.tasks.CancellationTokenSource;

import com.google.android.gms.tasks.OnFailureListener;

import drive.session.DebugLog;

import idstore.LocationHelper;

public final class CurrentLocationFailureListener implements OnFailureListener {
    /** {@inheritDoc} */
    @Override
    public final void onFailure(Exception exception) {
        // A newer request may have replaced this one, so its failure is logged as stale and is not
        // mistaken for a failure of the live request.
        if (!helper.isCurrentRequest(request, requestId)) {
            DebugLog.logDebug("FusedLocationHelper currentLocation ignored stale failure waitMs="
                    + (System.currentTimeMillis() - startTimeMillis) + " requestId=" + requestId
                    + " error=" + exception.getMessage());
            return;
        }
        DebugLog.logDebug("FusedLocationHelper currentLocation failed waitMs="
                + (System.currentTimeMillis() - startTimeMillis) + " requestId=" + requestId
                + " error=" + exception.getMessage());
    }

    public CurrentLocationFailureListener(final LocationHelper helper, final CancellationTokenSource request, final int requestId, final long startTimeMillis) {
        this.helper = helper;
        this.request = request;
        this.requestId = requestId;
        this.startTimeMillis = startTimeMillis;
    }

    public final LocationHelper helper;
    public final CancellationTokenSource request;
    public final int requestId;
    /**
     * Wall-clock start of the request; the logged waitMs is the current time minus this value.
     */
    public final long startTimeMillis;
}

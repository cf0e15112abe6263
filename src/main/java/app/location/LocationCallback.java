/*
 * Receives location updates and numeric error codes, such as the one sent when a provider is
 * disabled.
 */
package app.location;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);
    void onError(int error);
}

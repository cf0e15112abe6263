/*
 * Immutable holder for a location, the provider it came from and its accuracy in meters.
 */
package app.location;

import android.location.Location;

public final class LocationSnapshot {
    public final Location location;
    public final String provider;
    public final double accuracyMeters;

    public LocationSnapshot(Location location, String provider, double accuracyMeters) {
        this.location = location;
        this.provider = provider;
        this.accuracyMeters = accuracyMeters;
    }
}

/*
 * Four states of location readiness for an active trip, from missing foreground permission to
 * precise location ready.
 */
package com.renneTo.carlogbook.permission

enum class ActiveTripLocationAvailability {
    MISSING_FOREGROUND_PERMISSION,
    LOCATION_SERVICE_DISABLED,
    APPROXIMATE_ONLY,
    PRECISE_READY
}

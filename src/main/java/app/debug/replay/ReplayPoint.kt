package app.debug.replay

import android.location.Location

/**
 * One point of a debug route: offsetMs from the route start, the fix, whether the session is to be
 * restored from its snapshot or a process restart simulated there, and the events paid there.
 */
data class ReplayPoint(
    @JvmField val phase: String,
    @JvmField val offsetMs: Long,
    @JvmField val location: Location,
    @JvmField val needsRestore: Boolean?,
    @JvmField val needsProcessRestart: Boolean?,
    @JvmField val events: List<RouteEvent>
)

package drive.session

import java.math.BigDecimal

/** One counted step of the speed window: the fix time it ends at, its distance and duration. */
data class SpeedWindowSample(
    val timeMs: Long,
    val distanceMeters: BigDecimal,
    val durationMs: BigDecimal
)

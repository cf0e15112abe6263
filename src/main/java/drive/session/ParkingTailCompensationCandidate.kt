/*
 * Immutable pair of a source string and a BigDecimal speed value.
 */
package drive.session

import java.math.BigDecimal

data class ParkingTailCompensationCandidate(
        val source: String,
        val reliableSpeedMps: BigDecimal
    )

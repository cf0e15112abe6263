/*
 * Holds three BigDecimal distance values captured together.
 */
package drive.session

import java.math.BigDecimal

data class StopDistanceSnapshot(
        val cityDistance: BigDecimal,
        val highwayDistance: BigDecimal,
        val parkingTailCompensation: BigDecimal
    )

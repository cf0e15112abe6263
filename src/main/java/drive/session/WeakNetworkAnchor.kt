/*
 * Bundles a reliable location and a network location with their times, the counted distance, and
 * the prior road type and speed state.
 */
package drive.session

import android.location.Location
import com.renneTo.carlogbook.bussiness.main.enmus.RoadType
import java.math.BigDecimal

/**
 * Being internal, it can be built or read only by code in this module.
 */
internal data class WeakNetworkAnchor(
        val reliableLocation: Location,
        val reliableLocationTime: BigDecimal,
        val networkLocation: Location,
        val networkLocationTime: BigDecimal,
        val rawDistance: BigDecimal,
        val countedDistance: BigDecimal,
        val countedDeltaTime: BigDecimal,
        val countedRoadType: RoadType,
        val previousRoadType: RoadType,
        val previousEmaSpeed: BigDecimal,
        val previousRoadTypeSpeedWindow: List<SpeedWindowSample>
    )

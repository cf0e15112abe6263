/*
 * A five-argument callback that ignores its inputs, usable wherever a Function5 of four
 * BigDecimals and a RoadType is expected.
 */
package drive.session

import com.renneTo.carlogbook.bussiness.main.enmus.RoadType
import java.math.BigDecimal

class NoOpRoadTypeFunction : Function5<BigDecimal, BigDecimal, BigDecimal, BigDecimal, RoadType, Unit> {

        /**
         * Returns Unit with no side effects.
         */
        override fun invoke(
            p1: BigDecimal,
            p2: BigDecimal,
            p3: BigDecimal,
            p4: BigDecimal,
            p5: RoadType
        ) = Unit
    }

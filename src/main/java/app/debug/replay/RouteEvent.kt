package app.debug.replay

import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import java.math.BigDecimal

/** An expense or income a debug route records at a point. */
data class RouteEvent(
    @JvmField val type: EventType,
    @JvmField val amount: BigDecimal,
    @JvmField val description: String
)

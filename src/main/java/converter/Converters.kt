/*
 * Each converter passes null straight through. toEventType throws on a stored name that matches no
 * EventType constant.
 */
package converter

import androidx.room.TypeConverter
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import java.math.BigDecimal

/**
 * Room type converters of AppDatabase: BigDecimal and EventType columns are stored as TEXT.
 */
object Converters {
    @TypeConverter
    @JvmStatic
    fun toBigDecimal(value: String?): BigDecimal? = value?.let(::BigDecimal)

    @TypeConverter
    @JvmStatic
    fun fromBigDecimal(value: BigDecimal?): String? = value.toDbString()

    @TypeConverter
    @JvmStatic
    fun toEventType(value: String?): EventType? = value?.let(EventType::valueOf)

    @TypeConverter
    @JvmStatic
    fun fromEventType(value: EventType?): String? = value?.name
}

/**
 * toString can give exponent form such as 1E+3, and toBigDecimal parses that back to an equal
 * value and scale.
 */
fun BigDecimal?.toDbString(): String? = this?.toString()

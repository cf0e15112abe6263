/*
 * Room row for one user event: its time span, event type, start and end coordinates, highway and
 * city distances with per-km costs, amount, remark and reported flag. It also carries an
 * observable address text for UI binding that is never stored, and implements Identifiable.
 */
package com.renneTo.carlogbook.bussiness.main.db.entity

import androidx.databinding.ObservableField
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.renneTo.carlogbook.base.model.Identifiable
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import cache.LocationCache
import java.math.BigDecimal

/**
 * SQLite uses a multi-column index only from its leftmost column, so these composites serve
 * queries that filter on userId first and then on startTime or eventType.
 */
@Entity(
    tableName = "user_event_table",
    indices = [
        Index(value = ["userId"]),
        Index(value = ["startTime"]),
        Index(value = ["endTime"]),
        Index(value = ["eventType"]),
        Index(value = ["userId", "startTime"]),
        Index(value = ["userId", "startTime", "endTime", "eventType"]),
        Index(value = ["userId", "eventType"]),
    ]
)
/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert. Equality, hashCode and copy
 * cover only constructor properties, so locationText is ignored by them and copy() starts it
 * fresh.
 */
data class UserEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val userId: String?,
    val startTime: Long?,
    val endTime: Long?,
    val eventType: EventType?,
    val startLongitude: BigDecimal?,
    val startLatitude: BigDecimal?,
    val endLongitude: BigDecimal?,
    val endLatitude: BigDecimal?,
    var highwayDistance: BigDecimal?,
    var cityDistance: BigDecimal?,
    var highwayCostPerKm: BigDecimal?,
    var cityCostPerKm: BigDecimal?,
    val gpsStrength: BigDecimal?,
    val remark: String?,
    val amount: BigDecimal?,
    val isReported: Boolean = false,
) : Identifiable {

    // Address text shown in the UI; not persisted
    @Ignore
    val locationText = ObservableField("正在加载地址…")

    /**
     * Not a column; the value comes from LocationCache.generate() on every call and does not
     * depend on id.
     */
    override fun getUniqueId(): String = LocationCache.generate()

    /**
     * Always null, so this entity never supplies a unique code.
     */
    override fun generateUniqueCode(): String? {
        return null
    }
}

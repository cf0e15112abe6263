/*
 * Defines a Room table row that snapshots an in-progress drive: the start fix, the most recent
 * fix, accumulated distance and time split into highway and city, uncharged distance, a smoothed
 * speed and per-kilometre costs. Every field is immutable, so updating the checkpoint means
 * building a new instance, for example with copy, and writing it again.
 */
package com.renneTo.carlogbook.bussiness.main.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * 行程运行态 Checkpoint 实体。
 */
@Entity(tableName = "drive_session_checkpoint_table")
data class DriveSessionCheckpointEntity(
    @PrimaryKey
    val id: Int = ACTIVE_CHECKPOINT_ID,
    val userId: String?,
    val isDriving: Boolean,
    val hasSavedOutEvent: Boolean,
    val driveStartTime: Long,
    val startLatitude: BigDecimal?,
    val startLongitude: BigDecimal?,
    val startAccuracy: BigDecimal?,
    val startSpeed: Float?,
    val startHasSpeed: Boolean,
    val startLocationTime: Long,
    val lastLatitude: BigDecimal?,
    val lastLongitude: BigDecimal?,
    val lastAccuracy: BigDecimal?,
    val lastSpeed: Float?,
    val lastHasSpeed: Boolean,
    val lastLocationProvider: String?,
    val lastLocationTime: BigDecimal,
    val lastLocationFixTime: Long,
    val totalDistance: BigDecimal,
    val totalTime: BigDecimal,
    val highwayDistance: BigDecimal,
    val cityDistance: BigDecimal,
    val currentRoadType: String,
    val unchargedDistance: BigDecimal,
    val emaSpeed: BigDecimal,
    val accuracy: BigDecimal?,
    val highwayCostPerKm: BigDecimal?,
    val cityCostPerKm: BigDecimal?,
    val updatedAt: Long
) {
    companion object {
        /**
         * Used as the default primary key, so every checkpoint built without an explicit id
         * addresses the same single row.
         */
        const val ACTIVE_CHECKPOINT_ID = 1
    }
}

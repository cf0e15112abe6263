/*
 * Room row holding one user's per-kilometre cost rates for highway and city driving; userId is the
 * key, so each user has one row, and either rate may be null.
 */
package com.renneTo.carlogbook.bussiness.main.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "user_cost_setting_table")
data class UserCostSettingEntity(
    @PrimaryKey
    val userId: String,
    val costHighwayPerKm: BigDecimal?,      // 高速每公里费用
    val costCityPerKm: BigDecimal?          // 郊区、市内每公里费用
)

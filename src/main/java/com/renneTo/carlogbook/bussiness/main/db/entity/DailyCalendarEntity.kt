package com.renneTo.carlogbook.bussiness.main.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 黄历、天气类数据
 */
@Entity(tableName = "daily_calendar_table")
data class DailyCalendarEntity(
    @PrimaryKey val dateTime: Long,             // 日期
    val yi: String,                             // 宜
    val ji: String,                             // 忌
    val weather: String,                        // 天气
    val temperature: String,                    // 气温
)

/*
 * Declares the Room database holding the user, cost-setting, daily-calendar, user-event,
 * drive-checkpoint and drive-log-part tables. It hands out one DAO per table through abstract
 * accessors that Room implements in generated code, so callers take a DAO from a built instance
 * and run their queries through it.
 */
package com.renneTo.carlogbook.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.renneTo.carlogbook.bussiness.main.db.dao.DailyCalendarDao
import com.renneTo.carlogbook.bussiness.main.db.dao.DriveLogPartDao
import com.renneTo.carlogbook.bussiness.main.db.dao.DriveSessionCheckpointDao
import com.renneTo.carlogbook.bussiness.main.db.dao.UserCostSettingDao
import com.renneTo.carlogbook.bussiness.main.db.dao.UserEventDao
import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveLogPartEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.user.db.dao.UserDao
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity
import converter.Converters

/**
 * Each listed entity class becomes a table, so adding, removing or altering one changes the
 * schema. Room compares the stored version with this number on open, so the number must rise with
 * any such change.
 */
@Database(
    entities = [
        UserEntity::class,
        UserCostSettingEntity::class,
        DailyCalendarEntity::class,
        UserEventEntity::class,
        DriveSessionCheckpointEntity::class,
        DriveLogPartEntity::class
     ],

    version = 5
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun userCostSettingDao(): UserCostSettingDao

    abstract fun dailyCalendarDao(): DailyCalendarDao

    abstract fun userEventDao(): UserEventDao

    abstract fun driveSessionCheckpointDao(): DriveSessionCheckpointDao

    abstract fun driveLogPartDao(): DriveLogPartDao
}

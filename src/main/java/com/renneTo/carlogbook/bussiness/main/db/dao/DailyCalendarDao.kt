/*
 * Room access to daily_calendar_table: upsert a day's record, purge rows older than a cutoff, read
 * the newest row in a time window, or wipe the table.
 */
package com.renneTo.carlogbook.bussiness.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity

@Dao
interface DailyCalendarDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: DailyCalendarEntity)

    @Query("DELETE FROM daily_calendar_table WHERE dateTime < :timeThreshold")
    suspend fun deleteRecordsBefore(timeThreshold: Long)

    @Query(
        """
SELECT * FROM daily_calendar_table
WHERE dateTime >= :startMillis AND dateTime < :endMillis
ORDER BY dateTime DESC
LIMIT 1
"""
    )
    /**
     * The window is half-open: for a day from 0 to 86_400_000, a row at 86_400_000 belongs to the
     * next day. Returns null when the window is empty.
     */
    suspend fun getLatestRecordOfToday(startMillis: Long, endMillis: Long): DailyCalendarEntity?

    @Query("DELETE FROM daily_calendar_table")
    suspend fun clearAll()

}

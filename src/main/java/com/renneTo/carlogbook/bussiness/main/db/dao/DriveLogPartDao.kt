/*
 * Room access to drive_log_part_table: bulk-inserts parts in one call, replacing rows whose
 * primary key already exists, and clears the whole table.
 */
package com.renneTo.carlogbook.bussiness.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveLogPartEntity

@Dao
interface DriveLogPartDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(parts: List<DriveLogPartEntity>)

    @Query("DELETE FROM drive_log_part_table")
    suspend fun clearAll()
}

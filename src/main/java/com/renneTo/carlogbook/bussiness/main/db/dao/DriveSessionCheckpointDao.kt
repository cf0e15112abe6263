/*
 * Room access to drive-session checkpoint rows keyed by id: read, upsert, switch isDriving off
 * with a new timestamp, or delete all.
 */
package com.renneTo.carlogbook.bussiness.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity

@Dao
interface DriveSessionCheckpointDao {
    /**
     * Matches on id alone, so it returns the row whatever its isDriving value, or null if there is
     * none.
     */
    @Query("SELECT * FROM drive_session_checkpoint_table WHERE id = :id LIMIT 1")
    suspend fun getActive(id: Int): DriveSessionCheckpointEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(checkpoint: DriveSessionCheckpointEntity)

    /**
     * Returns the number of rows changed, which is 0 when no row has that id; updatedAt comes
     * before id.
     */
    @Query("UPDATE drive_session_checkpoint_table SET isDriving = 0, updatedAt = :updatedAt WHERE id = :id")
    suspend fun markInactive(updatedAt: Long, id: Int): Int

    @Query("DELETE FROM drive_session_checkpoint_table")
    suspend fun clear()
}

/*
 * Room access to per-user cost settings: an observable read by userId, plus upsert and a table
 * wipe.
 */
package com.renneTo.carlogbook.bussiness.main.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserCostSettingDao {
    /**
     * The Flow emits again whenever the table changes, and emits null while the user has no row.
     */
    @Query("SELECT * FROM user_cost_setting_table WHERE userId = :userId LIMIT 1")
    fun getByUserId(userId: String): Flow<UserCostSettingEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(setting: UserCostSettingEntity)

    @Query("DELETE FROM user_cost_setting_table")
    suspend fun clearAll()

}

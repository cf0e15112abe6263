/*
 * Room DAO for the user table: it inherits generic writes from BaseDao, observes one stored row as
 * a Flow, and clears the table.
 */
package com.renneTo.carlogbook.bussiness.user.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity
import com.renneTo.carlogbook.db.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao : BaseDao<UserEntity> {
    
    /**
     * Without ORDER BY, which row comes back is unspecified if several exist; the Flow emits null
     * when the table is empty.
     */
    @Query("SELECT * FROM user_table LIMIT 1")
    fun getCurrentUser(): Flow<UserEntity?>
    
    @Query("DELETE FROM user_table")
    suspend fun deleteAll()
}

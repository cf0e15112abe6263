/*
 * Room row for the locally stored user profile and membership details, keyed by userId.
 */
package com.renneTo.carlogbook.bussiness.user.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Keep
@Entity(
    tableName = "user_table",
    indices = [Index(value = ["userId"], unique = true)]
)
/**
 * userId is both the primary key and a unique index, so two rows can never share an id; every
 * other column is nullable and defaults to null, so a row can be built from userId alone.
 */
data class UserEntity(@PrimaryKey val userId: String,
                      val token: String? = null,
                      val username: String? = null,
                      val memberExpireTime: String? = null,
                      val amount: BigDecimal? = null,
                      val number: String? = null,
                      val expireDay: Int? = null,
                      val isVip: Boolean? = null,
                      val isLifetimeMember: Boolean? = null,
                      val memberType: String? = null,
                      val memberStartTime: String? = null,
)

/*
 * Moves user data between the network DTO, its cached DTO copy and the Room user entity. mergeWith
 * takes every membership field from the new DTO but fills a missing token or user id from the old
 * one. resolvedUserId picks the first non-blank identifier, and toEntity stores an empty string
 * when there is none. toUserInfo writes the entity's single userId into both id and userId of a
 * fresh DTO.
 */
package com.renneTo.carlogbook.extension

import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

/**
 * 将网络返回的 UserInfoDto 合并到本地缓存 DTO：
 * - 会员字段 `memberStartTime` / `memberExpireTime` / `memberType` /
 *   `isLifetimeMember` / `isVip` / `expireDay` / `number` / `amount` 以及 `username` 全部直接采用网络值。
 * - **本地兜底**：token 与 userId 在网络值为空时回退到本地缓存。
 */
fun UserInfoDto.mergeWith(old: UserInfoDto?): UserInfoDto =
    copy(
        id = resolvedUserId(old),
        token = this.token ?: old?.token,
        userId = resolvedUserId(old),

        username = this.username,
        memberExpireTime = this.memberExpireTime,
        amount = this.amount,
        number = this.number,
        expireDay = this.expireDay,
        isVip = this.isVip,
        isLifetimeMember = this.isLifetimeMember,
        memberType = this.memberType,
        memberStartTime = this.memberStartTime
    )

/**
 * 解析 UserInfoDto 中 id 与 userId 的真实值：
 * 优先以 `id` 作为主键，回退到 `userId` 字段，再回退到 old 的 `id` / `userId`。
 */
private fun UserInfoDto.resolvedUserId(
    old: UserInfoDto? = null
): String? {
    // The order matters: its own id, then its own userId, then the old id, then the old userId.
    // With an id of blank spaces and a userId of 42 the result is 42; when all are blank or null
    // and old is absent, the result is null.
    return id?.takeIfNotBlank()
        ?: userId?.takeIfNotBlank()
        ?: old?.id?.takeIfNotBlank()
        ?: old?.userId?.takeIfNotBlank()
}

private fun String?.takeIfNotBlank(): String? =
    this?.takeIf { it.isNotBlank() }

/**
 * 把 DTO 全量写进 Entity，userId 取解析后的值，缺失时为空串。
 */
fun UserInfoDto.toEntity(): UserEntity
    = UserEntity(
        userId = resolvedUserId().orEmpty(),
        token = token,
        username = username,
        memberExpireTime = memberExpireTime,
        amount = amount,
        number = number,
        expireDay = expireDay,
        isVip = isVip,
        isLifetimeMember = isLifetimeMember,
        memberType = memberType,
        memberStartTime = memberStartTime
    )

fun UserEntity.toUserInfo(): UserInfoDto
    = UserInfoDto().apply {
        // Both DTO identifiers come from the one entity column, so a round trip through toEntity
        // and back makes them equal.
        id = this@toUserInfo.userId
        userId = this@toUserInfo.userId
        token = this@toUserInfo.token
        username = this@toUserInfo.username
        memberExpireTime = this@toUserInfo.memberExpireTime
        amount = this@toUserInfo.amount
        number = this@toUserInfo.number
        expireDay = this@toUserInfo.expireDay
        isVip = this@toUserInfo.isVip
        isLifetimeMember = this@toUserInfo.isLifetimeMember
        memberType = this@toUserInfo.memberType
        memberStartTime = this@toUserInfo.memberStartTime
    }

package com.renneTo.carlogbook.bussiness.setting.util

import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.extension.parseFlexibleDateTime
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * A null expiry counts as expired and an unparseable one as INVALID_FORMAT. Whole days left
 * decide the rest: up to 7, up to 36500 (100 years), or more.
 */
fun getExpireStatus(expireTimeStr: String?): MemberExpireStatus {
    if (expireTimeStr == null) return MemberExpireStatus.EXPIRED
    val expireTime = parseFlexibleDateTime(expireTimeStr) ?: return MemberExpireStatus.INVALID_FORMAT
    val now = LocalDateTime.now()
    return when {
        expireTime.isBefore(now) -> MemberExpireStatus.EXPIRED
        Duration.between(now, expireTime).toDays() <= 7 -> MemberExpireStatus.EXPIRES_WITHIN_7_DAYS
        Duration.between(now, expireTime).toDays() <= 36500 -> MemberExpireStatus.EXPIRES_WITHIN_100_YEARS
        else -> MemberExpireStatus.EXPIRES_AFTER_100_YEARS
    }
}

/**
 * A lifetime member shows the life card whatever the expiry says; otherwise the expiry decides.
 */
fun UserInfoDto?.resolveMemberExpireStatus(): MemberExpireStatus =
    if (this?.isLifetimeMember == true) MemberExpireStatus.EXPIRES_AFTER_100_YEARS else getExpireStatus(this?.memberExpireTime)

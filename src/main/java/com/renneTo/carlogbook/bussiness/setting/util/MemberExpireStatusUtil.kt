package com.renneTo.carlogbook.bussiness.setting.util

import com.renneTo.carlogbook.bussiness.main.vm.getExpireStatusSafe
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

/** The home screen's gate rule, shared: StartingConsoleVM's [getExpireStatusSafe]. */
fun getExpireStatus(expireTimeStr: String?): MemberExpireStatus = getExpireStatusSafe(expireTimeStr)

/**
 * A lifetime member shows the life card whatever the expiry says; otherwise the expiry decides.
 */
fun UserInfoDto?.resolveMemberExpireStatus(): MemberExpireStatus =
    if (this?.isLifetimeMember == true) MemberExpireStatus.EXPIRES_AFTER_100_YEARS else getExpireStatus(this?.memberExpireTime)

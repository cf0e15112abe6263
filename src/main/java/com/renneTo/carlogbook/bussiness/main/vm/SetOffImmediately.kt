/*
 * Adds the immediate set-off entry point to StartingConsoleVM. It resolves a user id, reads that
 * user's per-km cost setting once and checks precise location before handing off to
 * requestSetOffImmediately. Each gate that fails clears isSettingOff, records a status reason and
 * returns. This means the in-progress flag is reset on every early exit, and the request is sent
 * only when all three checks pass.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.location.Location
import drive.session.DebugLog as DriveTripLogger
import java.math.BigDecimal
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun StartingConsoleVM.setOffImmediately(
    preflightUserId: String?,
    startLocation: Location,
    allowStaleFallback: Boolean
) {
    // 立即出车：校验用户和成本设置后发起出车请求
    var currentUserId = preflightUserId?.takeIf { it.isNotBlank() }
    // The preflight id is used only when it is non-blank; otherwise the repository's current user
    // is tried.
    if (currentUserId.isNullOrBlank()) {
        currentUserId = userRepository.getCurrentUser()?.userId
    }
    if (currentUserId.isNullOrBlank()) {
        isSettingOff = false
        DriveTripLogger.logDebug("StartingConsoleVM.setOffImmediately blocked reason=no_user_id")
        DriveTripLogger.endTrip("出车失败 reason=no_user_id")
        setTodayTravelStatus("用户信息获取失败，请重新登录后再试", "set_off_no_user_id")
        showToast("用户信息获取失败，请重新登录后再试")
        return
    }

    // firstOrNull takes just the first emission of the DAO flow, or null if it completes without
    // one, so this is a one-shot read rather than an ongoing observation.
    val settingEntity = userCostSettingRepository.userCostSettingDao
        .getByUserId(currentUserId)
        .firstOrNull()
    // A missing setting row becomes zero for both rates, and isDriveCostConfigured decides whether
    // zeros are acceptable.
    val cityCostPerKm = settingEntity?.costCityPerKm ?: BigDecimal.ZERO
    val highwayCostPerKm = settingEntity?.costHighwayPerKm ?: BigDecimal.ZERO

    if (!isDriveCostConfigured(cityCostPerKm, highwayCostPerKm)) {
        isSettingOff = false
        // The user id is kept for the cost-setting flow, and the start-without-location pending id
        // is cleared.
        pendingCostSettingUserId = currentUserId
        pendingCostSettingStartWithoutLocationUserId = null
        DriveTripLogger.logDebug(
            "StartingConsoleVM.setOffImmediately blocked reason=missing_cost_setting " +
                "userId=$currentUserId cityCostPerKm=$cityCostPerKm highwayCostPerKm=$highwayCostPerKm"
        )
        setTodayTravelStatus("请先设置市区和高速每公里成本", "set_off_missing_cost_setting")
        // The loaded entity goes to the dialog event as it is, and it may be null.
        customUc.showCostSettingRequiredDialogSingleLiveEvent.value = settingEntity
        return
    }
    // This runs after the cost check, so a missing cost setting is reported before a location
    // problem.
    if (!canUsePreciseTripLocation()) {
        isSettingOff = false
        DriveTripLogger.logDebug("StartingConsoleVM.setOffImmediately blocked before request reason=precise_location_unavailable")
        setTodayTravelStatus("出车需要开启精确位置", "set_off_precise_location_unavailable_before_request")
        return
    }
    requestSetOffImmediately(
        startLocation,
        currentUserId,
        cityCostPerKm,
        highwayCostPerKm,
        allowStaleFallback
    )
}

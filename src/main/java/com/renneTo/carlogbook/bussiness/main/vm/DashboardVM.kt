package com.renneTo.carlogbook.bussiness.main.vm

import android.location.Location

import androidx.lifecycle.ViewModel

import app.location.LocationTool

import com.renneTo.carlogbook.bussiness.main.debug.DebugRouteReplayScenario
import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.dto.SetOffImmediatelyReqDto

import drive.session.DriveSessionManager
import drive.session.DriveTripLogger

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardVM : ViewModel() {

    lateinit var apiService: ApiService
    var locationReplayMaxAgeMs: Long = 0

    var isDestroyed: Boolean = false
    var isDebugRouteReplayRunning: Boolean = false

    /**
     * blockingFirst holds the coroutine's current thread until the first response; request errors
     * are thrown and end up in the catch below.
     */
    suspend fun fetchDebugReplayComprehensiveInfo(stage: String, scenario: DebugRouteReplayScenario, location: Location): Boolean {
        return try {
            DriveTripLogger.logDebug(
                "DEBUG模拟路线拉取天气综合信息开始 stage=$stage scenario=${scenario.title} hasCoordinate=true"
            )
            // 调用 ApiService 获取综合信息逻辑
            val response = apiService.getComprehensiveInformation(longitude = location.longitude.toDouble(), latitude = location.latitude.toDouble()).blockingFirst()
            DriveTripLogger.logDebug(
                "DEBUG模拟路线拉取天气综合信息结果 stage=$stage success=${response.isSuccess} code=${response.code} msg=${response.msg}"
            )
            if (response.isSuccess) {
                val dashboardInfo: ComprehensiveInformationDto? = response.data
                if (dashboardInfo != null) {
                    // Only the update step moves to the main dispatcher; the request stays on the
                    // caller's context.
                    withContext(Dispatchers.Main) {
                        updateFromServerData(dashboardInfo)
                    }
                }
            }
            // Success is reported even when data is null and nothing was updated.
            response.isSuccess
        } catch (throwable: Throwable) {
            DriveTripLogger.logDebug(
                "DEBUG模拟路线拉取天气综合信息异常 stage=$stage scenario=${scenario.title} " +
                    "error=${throwable.message}"
            )
            false
        }
    }

    suspend fun forwardDriveLocationFromDashboardIfNeeded(
        driveManager: DriveSessionManager,
        locationSnapshot: Location
    ) {
        // Locations arriving without an active drive or precise-location permission are logged as
        // cancelled and dropped.
        if (driveManager.isDriving && canUsePreciseTripLocation()) {
            DriveTripLogger.logLocation(
                "DashboardVM.forwardDriveLocationFromDashboard",
                locationSnapshot,
                ""
            )
            driveManager.onLocationUpdate(locationSnapshot)
            // Runs after onLocationUpdate and is passed the session's start location, not this
            // snapshot.
            dispatchPendingRemoteDepartureIfNeeded(
                driveManager = driveManager,
                location = driveManager.startLocation,
                source = "location_callback"
            )
        } else {
            DriveTripLogger.logLocation(
                "DashboardVM.forwardDriveLocationFromDashboard cancelled",
                locationSnapshot,
                "reason=session_or_precise_location_unavailable"
            )
        }
    }

    suspend fun runDebugReplayPreflight(scenario: DebugRouteReplayScenario, startLocation: Location): Boolean {
        return try {
            DriveTripLogger.logDebug("DEBUG模拟路线用户信息接口开始 scenario=${scenario.title}")
            val userInfoResponse = apiService.getUserInfo().blockingFirst()
            DriveTripLogger.logDebug(
                "DEBUG模拟路线用户信息接口结果 success=${userInfoResponse.isSuccess} " +
                    "code=${userInfoResponse.code} msg=${userInfoResponse.msg} userId=${userInfoResponse.data?.userId ?: ""}"
            )
            // A failed user-info call returns before any set-off request is sent.
            if (!userInfoResponse.isSuccess) return false

            // BigDecimal is built from the decimal string, so 0.1 stays 0.1 instead of the long
            // binary expansion BigDecimal(0.1) gives.
            val startInfoDto = SetOffImmediatelyReqDto(
                address = "DEBUG模拟路线回放起点-${scenario.title}",
                longitude = BigDecimal(startLocation.longitude.toString()),
                latitude = BigDecimal(startLocation.latitude.toString())
            )
            DriveTripLogger.logDebug(
                "DEBUG模拟路线出车接口请求 scenario=${scenario.title} " +
                    "hasCoordinate=true"
            )
            val setOffResponse = apiService.setOffImmediately(startInfoDto).blockingFirst()
            DriveTripLogger.logDebug(
                "DEBUG模拟路线出车接口结果 success=${setOffResponse.isSuccess} " +
                    "code=${setOffResponse.code} msg=${setOffResponse.msg} data=${setOffResponse.data}"
            )
            // True only when both the user-info and set-off calls succeeded; any thrown error
            // yields false.
            setOffResponse.isSuccess
        } catch (throwable: Throwable) {
            DriveTripLogger.logDebug(
                "DEBUG模拟路线前置接口异常 scenario=${scenario.title} error=${throwable.message}"
            )
            false
        }
    }

    suspend fun startDebugRouteReplay(driveManager: DriveSessionManager) {
        restoreNormalDriveManagerCallbacks(driveManager)
        isDebugRouteReplayRunning = false
        // A destroyed view model does not re-register itself as a location listener.
        if (!isDestroyed) {
            LocationTool.getInstance().addListener(
                this,
                locationReplayMaxAgeMs,
                "dashboard_debug_replay_restore"
            )
        }
    }

    suspend fun stopDebugRouteReplayDrive(driveManager: DriveSessionManager): Boolean {
        return driveManager.stopSessionAndSaveReturn()
    }
}

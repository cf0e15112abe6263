package com.renneTo.carlogbook.bussiness.main.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.callback2.ActionHolder
import app.event.UserCostSettingRepository
import app.event.UserEventRepository
import app.location.LocationCallback
import app.location.LocationTool
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import drive.session.DriveTripLogger
import helper.DriveManagerHelper
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.sequences.v_2

@HiltViewModel
class StartingConsoleVM : LoadingViewModel(), LocationCallback {

    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR,
    }

    private val locationTimeoutIntervalMs: Long
    private val pendingAutoSetOffMaxWaitMs: Long
    private var locationTimeoutJob: Job? = null

    val userEventRepository: UserEventRepository
    val userCostSettingRepository: UserCostSettingRepository
    private var customUc: UIChangeLiveData
    private var startOrContinueTravelBindingCommand: ActionHolder

    var hasUnfinishedLocalTrip: Boolean = false
        private set
    private var isManualLocationRefresh: Boolean = false
    private var pendingAutoSetOffReason: String? = null
    var pendingCostSettingUserId: String? = null
    var pendingCostSettingStartWithoutLocationUserId: String? = null
    var isSettingOff: Boolean = false

    private fun startLocationTimeoutCountdown() {
        // Any running countdown is cancelled first, so only one timeout job exists at a time.
        stopLocationTimeoutCountdown()
        DriveTripLogger.logDebug("StartingConsoleVM.startLocationTimeoutCountdown intervalMs=$locationTimeoutIntervalMs")
        locationTimeoutJob = viewModelScope.launch {
            delay(locationTimeoutIntervalMs)
            // While an auto set-off is pending, keep re-requesting a location each interval; otherwise report the timeout once.
            while (!hasUnfinishedLocalTrip && (pendingAutoSetOffReason != null || currentLocation == null)) {
                // With no auto set-off pending, the timeout is reported once and the loop ends.
                if (pendingAutoSetOffReason == null) {
                    DriveTripLogger.logDebug("StartingConsoleVM location timeout hasUnfinishedLocalTrip=$hasUnfinishedLocalTrip")
                    val timeoutText = when {
                        isManualLocationRefresh -> "仍未获取到定位，请移步开阔处或检查系统定位服务"
                        else -> "暂未获取到定位，已请求 GPS 和网络定位"
                    }
                    // Reset here so that the next timeout shows the default text unless another
                    // manual refresh sets the flag again.
                    isManualLocationRefresh = false
                    cancelPendingAutoSetOff("location_timeout")
                    setLocationReadyState(LocationReadyState.TIMEOUT)
                    weatherObservableField.set("定位较慢")
                    setTodayTravelStatus(timeoutText, "location_timeout")
                    break
                }

                val nowMs = System.currentTimeMillis()
                val waitMs = getPendingAutoSetOffWaitMs(nowMs)
                // The check is inclusive, so a wait equal to the maximum already ends the pending
                // auto set-off.
                if (waitMs >= pendingAutoSetOffMaxWaitMs) {
                    finishPendingAutoSetOffByTimeout("location_timeout_tick", waitMs)
                    break
                }

                DriveTripLogger.logDebug("StartingConsoleVM location timeout keep pending auto setOff reason=$pendingAutoSetOffReason waitMs=$waitMs maxWaitMs=$pendingAutoSetOffMaxWaitMs")
                setLocationReadyState(LocationReadyState.TIMEOUT)
                weatherObservableField.set("定位较慢")
                setTodayTravelStatus("定位较慢，正在继续获取最新位置，成功后将自动出车...", "pending_auto_set_off_timeout")
                requestPendingAutoSetOffFreshLocation("pending_auto_set_off_timeout")
                delay(locationTimeoutIntervalMs)
            }
        }
    }

private fun navigateToDashboard() {
    logHomeState("navigateToDashboard", "destination=${if (hasUnfinishedLocalTrip) "unfinished_dashboard" else "dashboard"}")
    // The destination depends on whether a local trip is still unfinished.
    if (hasUnfinishedLocalTrip) {
        customUc.toDashboardForUnfinishedTripSingleLiveEvent.call()
    } else {
        customUc.toDashboardPageSingleLiveEvent.call()
    }
}

    suspend fun startPendingTripWithoutLocation(currentUserId: String) {
        v_2.A("StartingConsoleVM.startPendingTripWithoutLocation entry userId=", currentUserId, " ", buildHomeStateSummary())
        // The flag is set before the suspending cost lookup, so a second call made while the
        // lookup is pending returns here instead of starting a second trip.
        if (isSettingOff) {
            DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation ignored reason=already_setting_off")
            return
        }
        isSettingOff = true
        clearPendingAutoSetOffState()
        refreshStartButtonText()

        val costSetting = userCostSettingRepository.dao
            .getByUserId(currentUserId)
            .firstOrNull()
        // A missing cost setting falls back to zero rates, which then go through the same
        // configured check.
        val cityPerKm = costSetting?.costCityPerKm ?: BigDecimal.ZERO
        val highwayPerKm = costSetting?.costHighwayPerKm ?: BigDecimal.ZERO
        if (!isDriveCostConfigured(cityPerKm, highwayPerKm)) {
            // The flag is released before returning, and the user id is stored in both pending
            // fields.
            isSettingOff = false
            pendingCostSettingUserId = currentUserId
            pendingCostSettingStartWithoutLocationUserId = currentUserId
            DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation blocked reason=missing_cost_setting userId=$currentUserId cityCostPerKm=$cityPerKm highwayCostPerKm=$highwayPerKm")
            setTodayTravelStatus("请先设置市区和高速每公里成本", "pending_no_location_missing_cost_setting")
            // The dialog receives the stored setting, which may be null.
            customUc.showCostSettingRequiredDialogSingleLiveEvent.value = costSetting
            return
        }

        try {
            DriveTripLogger.beginPrepareTrip(currentUserId, "StartingConsoleVM.startPendingTripWithoutLocation")
            val appCtx: Context = try {
                DriveManagerHelper.appContext
            } catch (e: UninitializedPropertyAccessException) {
                throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
            }
            val driveSessionManager = EntryPointAccessors.fromApplication(
                appCtx,
                DriveSessionEntryPoint::class.java,
            ).driveSessionManager()

            driveSessionManager.updateUserId(currentUserId)
            // The argument order is highway first, then city.
            driveSessionManager.setCostRates(highwayPerKm, cityPerKm)
            driveSessionManager.setStallHandler(StallLocationReporter())
            driveSessionManager.setSaveOutHandler { event -> userEventRepository.save(event) }
            driveSessionManager.setSaveReturnHandler { event -> userEventRepository.save(event) }
            driveSessionManager.setHasReturnHandler(true)
            driveSessionManager.startSession(true, true)

            // Set before the countdown is stopped, so the countdown loop cannot report a timeout
            // for a trip that has started.
            hasUnfinishedLocalTrip = true
            stopLocationTimeoutCountdown()
            val initialStartTimeText = getLocalTripStartTimeText(currentUserId)
            setTravelState(initialStartTimeText, true)
            setTodayTravelStatus("已先出车，正在等待定位恢复后校准起点", "pending_no_location_trip_started")
            LocationTool.getInstance().forceRefresh("trip_started_without_location")
            showToast("已先开始行程，定位恢复后会校准起点")
            // The flag is cleared before the command fires, so work triggered by the command does
            // not see a set-off in progress.
            isSettingOff = false
            startOrContinueTravelBindingCommand.fire()
        } catch (t: Exception) {
            // Any failure clears the guard and ends the trip that was begun for logging above.
            isSettingOff = false
            DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation failed error=${t.javaClass.simpleName}:${t.message ?: ""}")
            DriveTripLogger.endTrip("无定位出车初始化异常 error=${t.javaClass.simpleName}:${t.message ?: ""}")
            setTodayTravelStatus("出车初始化失败，请重试", "pending_no_location_start_failed")
            showToast("出车初始化失败，请重试")
        }
    }
}

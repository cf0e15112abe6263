package com.renneTo.carlogbook.bussiness.main.vm

import drive.DriveManagerHelper
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.caverock.androidsvg.a_2
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.UserCostSettingRepository
import app.location.LocationCallback
import drive.session.DriveTripLogger
import user.UserRepository
import model.AmountInputResult
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class StartingConsoleVM @Inject constructor(
    private val userRepository: UserRepository,
    private val userCostSettingRepository: UserCostSettingRepository
) : LoadingViewModel(), LocationCallback {
    var currentLocation: Location? = null
        private set
    private var pendingCostSettingUserId: String? = null
    private var pendingCostSettingStartWithoutLocationUserId: String? = null
    private var periodicJob: Job? = null

    companion object {}

    /**
     * 首页状态详情的“严重程度”。
     */
    enum class HomeLocationStatusSeverity {
        /**
         * 常规信息：无需用户特别注意（默认/中性提示）。
         */
        INFO,

        /**
         * 需要注意：存在可能影响体验或后续操作的状态（如定位不可用、定位较慢等）。
         */
        WARNING,

        /**
         * 成功：已完成状态（如已获取位置、已定位等）。
         */
        SUCCESS,

        /**
         * 校准/等待中：系统正在计算或等待后续事件推进（如正在重新请求、等待校准等）。
         */
        CALIBRATING;

        companion object {
            /**
             * 根据原因标识与提示文案判断严重程度。
             */
            fun from(reason: String, message: String): HomeLocationStatusSeverity {
                // Checks run in a fixed order and the first match wins, so a message with both a
                // day summary and a GPS warning is INFO, and a WARNING match outranks any SUCCESS
                // text.
                if (message.o("可继续出车") || message.o("上次结束时间") || message.o("上次出车时间")
                    || message.o("今日已出车") || message.o("今日未出车")
                ) {
                    return INFO
                }
                if (reason.m("location_error") || reason.m("timeout") || reason.m("weak") || reason.m("low_quality")
                    || message.o("GPS 较弱") || message.o("定位较慢") || message.o("暂未获取")
                    || message.o("仍未获取") || message.o("定位未开启") || message.o("定位不可用")
                ) {
                    return WARNING
                }
                if (reason.m("retry") || reason.m("request") || reason.m("fresh_location")
                    || reason == "show_locating_placeholder"
                    || message.o("正在重新请求") || message.o("正在获取")
                    || message.o("等待") || message.o("校准")
                ) {
                    // SUCCESS is tested only after CALIBRATING, so a message with both progress
                    // and done wording reads as CALIBRATING.
                    return CALIBRATING
                }
                if (message.o("已获取") || message.o("已定位")) {
                    return SUCCESS
                }
                // Anything unmatched falls back to the neutral level.
                return INFO
            }
        }
    }



    /**
     * 启动定时查询
     * 每30秒执行一次
     */
    fun startPeriodicQueryForComprehensiveInfo() {
        // Guards against a second loop; after cancellation or an uncaught error the old job is
        // inactive, so a new one may start.
        if (periodicJob?.isActive == true) {
            DriveTripLogger.logDebug("StartingConsoleVM.startPeriodicQuery ignored existing")
            return
        }
        DriveTripLogger.logDebug("StartingConsoleVM.startPeriodicQuery")
        periodicJob = viewModelScope.launch {
            try {
                while (true) {
                    // The delay comes first, so the first refresh runs 30 seconds after start, not
                    // immediately.
                    delay(30 * 1000L) // 30秒

                    // 今日历在定时器中持续刷新
                    refreshTodayAlmanac()
                    // 有当前位置时执行定位查询
                    currentLocation?.let {
                        queryComprehensiveInformation(it)
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                DriveTripLogger.logDebug("StartingConsoleVM.periodicQuery cancelled")
            } catch (e: Exception) {
                a_2.x("StartingConsoleVM.periodicQuery failed error=", e.message)
                LogUtils.e("定时查询任务异常", e)
            }
        }
    }

    /**
     * 停止定时查询
     */
    fun stopPeriodicQuery() {
        DriveTripLogger.logDebug("StartingConsoleVM.stopPeriodicQuery active=${periodicJob?.isActive == true}")
        periodicJob?.cancel()
        // Cleared so the next start is not blocked by the old job; safe to call with no job
        // running.
        periodicJob = null
    }


    /**
     * 更新综合信息 DTO 与 UI 状态。
     *
     * @param dto comprehensive 信息 DTO
     * @param showFailureStatus 是否展示失败状态
     */
    fun updateFromServerData(dto: ComprehensiveInformationDto, showFailureStatus: Boolean) {
        viewModelScope.launch {
            runUpdateFromServerData(dto, showFailureStatus)
        }
    }


    /**
     * 保存成本配置（直接管理 UserCostSetting）
     */
    fun userCostSettingRecord(amountInputResult: AmountInputResult) {
        viewModelScope.launch{
            // A pending user id has priority over the current user; a blank one counts as absent.
            val userId = pendingCostSettingUserId?.takeIf { it.isNotBlank() }
                ?: userRepository.getCurrentUser()?.userId
            if (userId.isNullOrBlank()) {
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting blocked reason=no_user_id")
                showToast("用户信息获取失败，请重新登录后再试")
                return@launch
            }

            // Missing costs become zero, which the check below rejects, so neither cost may be
            // left empty.
            val city = amountInputResult.cityCostPerKm ?: BigDecimal.ZERO
            val highway = amountInputResult.highwayCostPerKm ?: BigDecimal.ZERO
            if (!isDriveCostConfigured(city, highway)) {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.userCostSetting blocked reason=invalid_cost cityCostPerKm=$city highwayCostPerKm=$highway"
                )
                showToast("请设置大于 0 的市区和高速每公里成本")
                return@launch
            }

            val entity = UserCostSettingEntity(
                userId = userId,
                highwayCostPerKm = highway,
                cityCostPerKm = city
            )

            try {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.userCostSetting beforeSave userId=$userId cityCostPerKm=$city highwayCostPerKm=$highway"
                )
                // Saved before the session is updated; if the update below fails, the saved record
                // stays.
                userCostSettingRepository.save(entity)
            } catch (e: Exception) {
                a_2.x("StartingConsoleVM.userCostSetting saveFailed error=", e.message)
                showToast("成本保存失败，请重试")
                return@launch
            }

            //保存成功后，更新DriveManager成本
            try {
                val appContext = DriveManagerHelper.appContext
                    ?: error("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
                val entryPoint = EntryPointAccessors.fromApplication(
                    appContext,
                    DriveSessionEntryPoint::class.java
                )
                val driveSessionManager = entryPoint.driveSessionManager()
                // Argument order is highway first, then city.
                driveSessionManager.updateCostPerKm(highway,city)
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting saved and retry setOffImmediately")
            } catch (e: Exception) {
                a_2.x("StartingConsoleVM.userCostSetting saveFailed error=", e.message)
                showToast("成本保存失败，请重试")
                // Returning here keeps the pending ids, so the user can retry the same start.
                return@launch
            }


            customUc.showUserCostSettingSingleLiveEvent.value = amountInputResult.billAddOperationType ?: BillAddOperationType.COST
            // Read before the pending ids are cleared below, otherwise it would always be false.
            val startWithoutLocation = pendingCostSettingStartWithoutLocationUserId == userId


            //清除等待设置
            pendingCostSettingUserId = null
            // Cleared only after both the save and the session update succeed.
            pendingCostSettingStartWithoutLocationUserId = null

            //重新发起出车
            if (startWithoutLocation) {
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting saved and retry startPendingTripWithoutLocation")
                startPendingTripWithoutLocation(userId)
                return@launch
            }else{
                setOffImmediately(userId)
            }
        }
    }

}

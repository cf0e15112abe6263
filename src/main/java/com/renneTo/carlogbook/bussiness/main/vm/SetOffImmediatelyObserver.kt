/*
 * Handles the result of the set-off API call. On success it configures the drive session manager
 * and starts a local session. On any failure it clears the view model's isSettingOff flag, ends
 * the trip log and sets a today-travel status. The success work runs in viewModelScope, and the
 * manager comes from a Hilt entry point on DriveManagerHelper.appContext. The manager receives the
 * user id, cost rates and both handlers before startSession, and then receives the start location
 * as its first update.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import dagger.hilt.android.EntryPointAccessors
import drive.DriveManagerHelper
import app.location.LocationTool
import drive.session.DebugLog as DriveTripLogger
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * All constructor values are captured when the request is made and are read only on the success
 * path of onConsume.
 */
class SetOffImmediatelyObserver(
    private val viewModel: StartingConsoleVM,
    private val currentUserId: String,
    private val highwayCostPerKm: BigDecimal,
    private val cityCostPerKm: BigDecimal,
    private val remoteStartLocation: Location,
    private val allowStaleFallback: Boolean
) : LoadingObserver<Int>(viewModel, false) {

    /**
     * Handles responses that arrive at the consume stage, both successful and unsuccessful.
     * isSuccess picks the branch.
     */
    override fun onConsume(response: BaseResponseDto<Int>) {
        DriveTripLogger.logDebug(
            "StartingConsoleVM.setOffImmediately api response success=${response.isSuccess} " +
                    "code=${response.code} msg=${response.msg} data=${response.data}"
        )
        if (response.isSuccess) {
            viewModel.viewModelScope.launch {
                try {
                    // A missing appContext throws into the catch below, so it is reported like any
                    // other local start failure.
                    val appContext = DriveManagerHelper.appContext
                        ?: throw IllegalStateException(
                            "DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)"
                        )
                    val manager = EntryPointAccessors.fromApplication(
                        appContext,
                        DriveSessionEntryPoint::class.java
                    ).driveSessionManager()
                    // User id, rates and both handlers are all set before startSession is called.
                    manager.updateUserId(currentUserId)
                    manager.setCostRates(highwayCostPerKm, cityCostPerKm)
                    // On a stall, forces a location refresh tagged with the reason; a reason "x"
                    // gives the tag "drive_session_x".
                    manager.setStallHandler { reason ->
                        LocationTool.getInstance().forceRefresh("drive_session_$reason")
                    }
                    // Events the session hands out are persisted through the view model's
                    // userEventRepository.
                    manager.setSaveOutHandler { localEvent ->
                        viewModel.userEventRepository.save(localEvent)
                    }
                    DriveTripLogger.logDebug(
                        "StartingConsoleVM.setOffImmediately cost loaded " +
                                "cityCostPerKm=$cityCostPerKm highwayCostPerKm=$highwayCostPerKm"
                    )
                    val startLocation =
                        viewModel.selectSessionStartLocation(remoteStartLocation)
                    // True only when allowStaleFallback is set and the chosen location is not
                    // usable. With allowStaleFallback false, the result is always false, even for
                    // an unusable location.
                    val isPendingStartCalibration = allowStaleFallback &&
                            !viewModel.isStartLocationUsableForSetOff(startLocation)
                    manager.startSession(isPendingStartCalibration, false)
                    DriveTripLogger.logDebug(
                        "StartingConsoleVM.setOffImmediately local session started " +
                                "pendingStartCalibration=$isPendingStartCalibration"
                    )
                    // The start location is delivered right after the session starts, so it is the
                    // session's first location update.
                    manager.onLocationUpdate(startLocation)
                    viewModel.warnIfStartLocationQualityRisky(startLocation, true)
                    if (isPendingStartCalibration) {
                        viewModel.setTodayTravelStatus(
                            "已出车，正在等待最新定位校准起点",
                            "stale_fallback_trip_started"
                        )
                    }
                    // Requests a fresh fix after the start, which matters most when the start
                    // location was stale.
                    LocationTool.getInstance().forceRefresh("trip_started")
                    // Cleared before the binding command fires. Every exit in this class clears
                    // the flag: success, the catch, the else branch, onError and onFailed.
                    viewModel.isSettingOff = false
                    viewModel.startOrContinueTravelBindingCommand.fire()
                } catch (e: Exception) {
                    viewModel.isSettingOff = false
                    DriveTripLogger.logDebug(
                        "StartingConsoleVM.setOffImmediately local start failed " +
                                "error=${e.javaClass.simpleName}:${e.message.orEmpty()}"
                    )
                    DriveTripLogger.endTrip(
                        "出车本地初始化异常 error=${e.javaClass.simpleName}:${e.message.orEmpty()}"
                    )
                    viewModel.setTodayTravelStatus("出车初始化失败，请重试", "set_off_local_start_failed")
                    viewModel.showToast("出车初始化失败，请重试")
                }
            }
        } else {
            viewModel.isSettingOff = false
            DriveTripLogger.endTrip("出车接口失败 msg=${response.msg}")
            // The status falls back to a default text when msg is null or blank, while the toast
            // receives msg as it is.
            viewModel.setTodayTravelStatus(
                response.msg.orEmpty().ifBlank { "出车失败，请稍后重试" },
                "set_off_api_response_failed"
            )
            viewModel.showToast(response.msg)
        }
    }

    /**
     * Transport-level error. The local state is reset before the base class handling runs.
     */
    override fun onError(e: Throwable) {
        viewModel.isSettingOff = false
        DriveTripLogger.logDebug(
            "StartingConsoleVM.setOffImmediately api error=${e.message}"
        )
        DriveTripLogger.endTrip("出车接口异常 error=${e.message}")
        viewModel.setTodayTravelStatus("出车失败，请稍后重试", "set_off_api_error")
        super.onError(e)
    }

    /**
     * Same cleanup as the unsuccessful branch of onConsume, but with its own status key
     * "set_off_api_failed" and no toast here. Base handling runs last.
     */
    override fun onFailed(baseResponseDto: BaseResponseDto<Int>) {
        viewModel.isSettingOff = false
        DriveTripLogger.logDebug(
            "StartingConsoleVM.setOffImmediately api failed " +
                    "code=${baseResponseDto.code} msg=${baseResponseDto.msg}"
        )
        DriveTripLogger.endTrip(
            "出车接口失败 code=${baseResponseDto.code} msg=${baseResponseDto.msg}"
        )
        viewModel.setTodayTravelStatus(
            baseResponseDto.msg.orEmpty().ifBlank { "出车失败，请稍后重试" },
            "set_off_api_failed"
        )
        super.onFailed(baseResponseDto)
    }
}

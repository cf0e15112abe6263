package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import android.location.Location
import androidx.databinding.l_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import dagger.hilt.android.lifecycle.HiltViewModel
import debug.DebugLog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location.LocationCallback
import app.ui.fragment.DebugLogger
import permission.hasAnyLocationPermission
import permission.isLocationServiceEnabled

@HiltViewModel
class StartingConsoleVM @Inject constructor(
    application: Application
) : LoadingViewModel(application), LocationCallback {

    private lateinit var apiService: ApiService

    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    internal lateinit var _weatherThemeLiveData: MutableLiveData<WeatherTheme>
    private lateinit var _travelTimeLiveData: MutableLiveData<String>

    var weatherObservableField: l_2? = null

    private var currentLocation: Location? = null
    private var hasQueriedComprehensiveInfoWithLocation = false
    private var hasResolvedHomeTravelState = false
    internal var hasServerTravelRecordForHome = false
    internal var hasTodayLocalReturnForHome = false
    internal var hasUnfinishedLocalTrip = false

    private var isComprehensiveInfoRequestInFlight = false
    private var isManualLocationRefresh = false
    private var shouldDisplayComprehensiveInfoProgress = false
    private var staleLocationFallbackJob: Job? = null

    internal var isSettingOff = false

    private var pendingAutoSetOffReason: String? = null
    private var pendingAutoSetOffUserId: String? = null
    /**
     * Upper bound on how long a pending auto set-off waits for a usable fix. It is compared with
     * getPendingAutoSetOffWaitMs on each location callback.
     */
    private val pendingAutoSetOffMaxWaitMs: Long

    fun getUserInfo(
        allowPendingStartWithoutLocation: Boolean,
        onlyContinueUnfinishedTrip: Boolean
    ) {
        // While a set-off is already running, repeated taps only refresh the status text. They
        // never start a second user-info check.
        if (isSettingOff) {
            DebugLog.logDebug("StartingConsoleVM.getUserInfo ignored reason=already_setting_off")
            setTodayTravelStatus("正在出车，请稍候...", "get_user_info_already_setting_off")
            return
        }

        // A pending auto set-off is finished from onLocationChanged once a usable fix arrives.
        // Here a tap only asks for a fresh fix again, so the pending set-off is not duplicated.
        val pendingReason = pendingAutoSetOffReason
        if (pendingReason != null) {
            DebugLog.logDebug(
                "StartingConsoleVM.getUserInfo ignored reason=pending_auto_set_off " +
                        "pendingReason=$pendingReason userId=${pendingAutoSetOffUserId.orEmpty()}"
            )
            requestPendingAutoSetOffFreshLocation("get_user_info_pending_auto_set_off")
            setTodayTravelStatus(
                "正在获取最新定位，获取成功后将自动出车...",
                "get_user_info_pending_auto_set_off"
            )
            return
        }

        // Every failure path below closes this prepare-trip log with DebugLog.endTrip, so the
        // begin and end entries stay paired.
        DebugLog.beginPrepareTrip(null, "StartingConsoleVM.getUserInfo")
        logHomeState(
            stage = "getUserInfo_clicked",
            detail = "allowPendingStartWithoutLocation=$allowPendingStartWithoutLocation " +
                    "onlyContinueUnfinishedTrip=$onlyContinueUnfinishedTrip"
        )

        autoSubscribe(
            apiService.userInfo,
            object : LoadingObserver<UserInfoDto>(this, false) {
                override fun onConsume(response: BaseResponseDto<UserInfoDto>) {
                    DebugLog.logDebug(
                        "StartingConsoleVM.getUserInfo response success=${response.isSuccess} " +
                                "code=${response.code} msg=${response.msg}"
                    )
                    if (!response.isSuccess) {
                        DebugLog.endTrip("出车前置校验失败 reason=getUserInfo_response msg=${response.msg}")
                        this@StartingConsoleVM.showToast(response.msg)
                        return
                    }
                    val userInfoDto = response.data
                    if (userInfoDto == null) {
                        DebugLog.logDebug("StartingConsoleVM.getUserInfo blocked reason=no_user_data")
                        DebugLog.endTrip("出车前置校验失败 reason=no_user_data")
                        return
                    }
                    // Runs in viewModelScope, so the rest of the check is cancelled if the view
                    // model is cleared before it finishes.
                    viewModelScope.launch {
                        continueGetUserInfo(
                            viewModel = this@StartingConsoleVM,
                            userInfoDto = userInfoDto,
                            onlyContinueUnfinishedTrip = onlyContinueUnfinishedTrip,
                            allowPendingStartWithoutLocation = allowPendingStartWithoutLocation
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    DebugLog.logDebug("StartingConsoleVM.getUserInfo error=${e.message}")
                    DebugLog.endTrip("出车前置校验异常 error=${e.message}")
                    super.onError(e)
                }

                override fun onFailed(baseResponseDto: BaseResponseDto<UserInfoDto>) {
                    DebugLog.logDebug(
                        "StartingConsoleVM.getUserInfo failed code=${baseResponseDto.code} " +
                                "msg=${baseResponseDto.msg}"
                    )
                    DebugLog.endTrip("出车前置校验失败 code=${baseResponseDto.code} msg=${baseResponseDto.msg}")
                    super.onFailed(baseResponseDto)
                }
            }
        )
    }

    fun getWeatherThemeLiveData(): LiveData<WeatherTheme> {
        return _weatherThemeLiveData
    }

    /**
     * True while a local trip is unfinished, so the trip can be continued even without location
     * permission.
     */
    fun hasUnfinishedTripForPermissionGate(): Boolean = hasUnfinishedLocalTrip

    override fun initData() {
        DebugLog.homeDiagnostics("StartingConsoleVM.initData")
        DebugLog.logDebug("StartingConsoleVM.initData")
        resetLocationForFreshStart()
        refreshTodayAlmanac()
        refreshUnfinishedLocalTripState()
        reportPendingBillsIfAny()
        registerLocationListener()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        DebugLog.logDebug("StartingConsoleVM.onDestroy")
        unregisterLocationListener()
        stopPeriodicQuery()
        stopLocationTimeoutCountdown()
        // The stale-location fallback job is cancelled and cleared on destroy, so it cannot run
        // after the screen is gone.
        staleLocationFallbackJob?.cancel()
        staleLocationFallbackJob = null
    }

    override fun onLocationChanged(gpsLocation: Location) {
        if (!canUseHomeLocation()) {
            DebugLog.logLocation("StartingConsoleVM.onLocationChanged ignored", gpsLocation, "reason=location_unavailable")
            return
        }
        LogUtils.d(
            "StartingConsoleVM",
            java.lang.String.format(
                "定位成功------->currentLocation------>经度为：%s\n纬度为：%s\n速度：%s公里/小时",
                gpsLocation.longitude,
                gpsLocation.latitude,
                gpsLocation.speed * 3.6
            )
        )
        // Stores a copy made with the android.location.Location copy constructor rather than the
        // caller's instance.
        val location = Location(gpsLocation)
        DebugLog.logLocation("StartingConsoleVM.onLocationChanged", location, "")
        currentLocation = location
        // Any accepted fix ends a manual refresh and the timeout countdown, then marks location
        // READY.
        isManualLocationRefresh = false
        stopLocationTimeoutCountdown()
        setLocationReadyState(LocationReadyState.READY)
        // A network-only fix without speed still lets a running set-off go ahead. The user is told
        // that mileage will be filled in once GPS recovers.
        if (isSettingOff && isNetworkOnlyLocationWithoutSpeed(location)) {
            setTodayTravelStatus(
                message = "GPS 较弱，正在出车，定位恢复后会补记里程",
                reason = "location_callback_weak_network_setting_off"
            )
        }

        // While an auto set-off is pending, this callback decides its outcome. The normal
        // launchpad query at the end of this method is skipped.
        val pendingReason = pendingAutoSetOffReason
        if (pendingReason != null) {
            // Without precise location, the pending set-off is dropped. The launchpad query still
            // runs once, without the progress status, so weather and travel state can load.
            if (!canUsePreciseTripLocation()) {
                cancelPendingAutoSetOff("precise_location_unavailable_callback")
                setTodayTravelStatus("出车需要开启精确位置", "pending_auto_set_off_precise_location_unavailable_callback")
                if (!hasQueriedComprehensiveInfoWithLocation) {
                    queryComprehensiveInformation(location)
                }
                return
            }
            // The user id is read before clearPendingAutoSetOffState, which runs before
            // setOffImmediately. A later callback then finds nothing pending and cannot set off
            // twice.
            val pendingUserId = pendingAutoSetOffUserId
            val isFresh = isStartLocationFresh(location)
            if (isStartLocationUsableForSetOff(location)) {
                clearPendingAutoSetOffState()
                DebugLog.logDebug(
                    "StartingConsoleVM.onLocationChanged continue pending auto setOff reason=$pendingReason " +
                            "userId=${pendingUserId.orEmpty()} fresh=$isFresh"
                )
                setTodayTravelStatus("已获取最新定位，正在自动出车...", "pending_auto_set_off_continue")
                setOffImmediately(pendingUserId)
                return
            }
            DebugLog.logLocation(
                "StartingConsoleVM.onLocationChanged pending auto setOff still not ready",
                location,
                "reason=$pendingReason ageMs=${getLocationAgeMs(location)} ${buildStartLocationQualitySummary(location)}"
            )
            // If the wait has reached pendingAutoSetOffMaxWaitMs, the pending set-off ends by
            // timeout. Otherwise another fresh fix is requested, and the reason records whether
            // this fix was fresh but low quality or stale.
            val waitedMs = getPendingAutoSetOffWaitMs()
            if (waitedMs >= pendingAutoSetOffMaxWaitMs) {
                finishPendingAutoSetOffByTimeout("location_callback_not_ready", waitedMs)
                return
            }
            requestPendingAutoSetOffFreshLocation(
                if (isFresh) {
                    "pending_auto_set_off_low_quality_location"
                } else {
                    "pending_auto_set_off_stale_location"
                }
            )
            return
        }

        // Only the first fix that reaches this line starts the launchpad query with progress.
        // After that, the flag is already set, even if the request failed.
        if (!hasQueriedComprehensiveInfoWithLocation) {
            queryComprehensiveInformation(location, true)
        }
    }

    fun onHomeLocationPermissionUnavailable() {
        DebugLog.logDebug(
            "StartingConsoleVM.homeLocationPermissionUnavailable " +
                    "hasUnfinished=$hasUnfinishedLocalTrip hasTodayReturn=$hasTodayLocalReturnForHome " +
                    "hasServerTravel=$hasServerTravelRecordForHome"
        )
        cancelPendingAutoSetOff("location_permission_unavailable")
        clearUnavailableLocationDisplay(reason = "permission_denied")

        // An unfinished trip keeps the state READY, so the user can still continue it without
        // location.
        if (hasUnfinishedLocalTrip) {
            setLocationReadyState(LocationReadyState.READY)
            setTodayTravelStatus("上次出车未收车，可继续出车", "home_location_permission_unavailable_unfinished_trip")
            return
        }

        setLocationReadyState(LocationReadyState.ERROR)
        // Today's local return status is kept instead of being replaced by the "location
        // unavailable" text.
        if (hasTodayLocalReturnForHome) {
            setTodayTravelStatus(
                message = formatTodayTravelStatus(_travelTimeLiveData.value),
                reason = "home_location_permission_unavailable_keep_local_return"
            )
        } else {
            setTodayTravelStatus("定位未开启，天气暂不可用", "home_location_permission_unavailable")
        }
    }

    fun onLocationServiceUnavailable() {
        DebugLog.logDebug(
            "StartingConsoleVM.locationServiceUnavailable " +
                    "hasUnfinished=$hasUnfinishedLocalTrip hasTodayReturn=$hasTodayLocalReturnForHome"
        )
        cancelPendingAutoSetOff("location_service_unavailable")
        clearUnavailableLocationDisplay(reason = "location_service_disabled")

        // Same rule as the permission case: an unfinished trip stays READY, and today's local
        // return text is kept.
        if (hasUnfinishedLocalTrip) {
            setLocationReadyState(LocationReadyState.READY)
            setTodayTravelStatus("上次出车未收车，可继续出车", "location_service_unavailable_unfinished_trip")
            return
        }

        setLocationReadyState(LocationReadyState.ERROR)
        if (hasTodayLocalReturnForHome) {
            setTodayTravelStatus(
                message = formatTodayTravelStatus(_travelTimeLiveData.value),
                reason = "location_service_unavailable_keep_local_return"
            )
        } else {
            setTodayTravelStatus("手机定位服务未开启，天气暂不可用", "location_service_unavailable")
        }
    }

    /**
     * Checks run in a fixed order: permission, then location service, then provider. Only the
     * provider case shows a toast.
     */
    override fun onError(code: Int) {
        DebugLog.logDebug("StartingConsoleVM.onLocationError code=$code hasUnfinishedLocalTrip=$hasUnfinishedLocalTrip")

        val context = getApplication<Application>()

        if (!hasAnyLocationPermission(context)) {
            onHomeLocationPermissionUnavailable()
            return
        }

        if (!isLocationServiceEnabled(context)) {
            onLocationServiceUnavailable()
            return
        }

        onLocationProviderUnavailable()
        showToast("定位暂不可用，请检查权限和手机定位开关")
    }

    /**
     * Location updates and the periodic query run only while resumed. onResume restarts both.
     */
    override fun onPause(owner: LifecycleOwner) {
        DebugLog.logDebug("StartingConsoleVM.onPause")
        unregisterLocationListener()
        stopPeriodicQuery()
    }

    override fun onResume(owner: LifecycleOwner) {
        DebugLog.homeDiagnostics("StartingConsoleVM.onResume")
        DebugLog.logDebug("StartingConsoleVM.onResume")
        // Location availability is synchronized before the listener is registered again.
        synchronizeHomeLocationAvailability()
        registerLocationListener()
        refreshUnfinishedLocalTripState()
        refreshTodayAlmanac()
        startPeriodicQueryForComprehensiveInfo()
    }

    /**
     * Returns without a request when gpsLocation is null. Location gives non-null Double
     * coordinates, so the longitude and latitude checks only repeat the gpsLocation null check.
     */
    fun queryComprehensiveInformation(
        gpsLocation: Location?,
        showProgress: Boolean = false
    ) {
        val longitude = gpsLocation?.longitude
        val latitude = gpsLocation?.latitude
        if (gpsLocation != null && longitude != null && latitude != null) {
            if (!canUseHomeLocation()) {
                logHomeState("queryComprehensiveInformation_skipped", "reason=location_unavailable")
                return
            }
            // The progress status is shown only when the caller asks for it and the home travel
            // state has not been resolved yet.
            val shouldShowStatus = showProgress && !hasResolvedHomeTravelState
            // This runs before the in-flight check. A later caller asking for progress therefore
            // turns on the progress flag for the request already running, even though its own
            // request is skipped.
            if (shouldShowStatus) {
                shouldDisplayComprehensiveInfoProgress = true
                setTodayTravelStatus("当前位置已获取，正在更新启动信息...", "comprehensive_info_request")
            }
            if (isComprehensiveInfoRequestInFlight) {
                logHomeState(
                    stage = "queryComprehensiveInformation_skipped",
                    detail = "reason=request_in_flight displayProgress=$shouldShowStatus"
                )
                return
            }
            // At most one launchpad request runs at a time.
            // hasQueriedComprehensiveInfoWithLocation is set before the response, so a failed
            // request is not retried from onLocationChanged.
            isComprehensiveInfoRequestInFlight = true
            shouldDisplayComprehensiveInfoProgress = shouldShowStatus
            hasQueriedComprehensiveInfoWithLocation = true
            val locationBrief = buildLocationBrief(gpsLocation)
            val homeStateSummary = buildHomeStateSummary()
            DebugLogger.logWithSummary(
                StringBuilder(
                    "StartingConsoleVM.queryComprehensiveInformation request " +
                            "hasQueried=true location=$locationBrief "
                ),
                homeStateSummary
            )
            autoSubscribe(
                apiService.getLaunchpad(longitude, latitude),
                object : LoadingObserver<ComprehensiveInformationDto>(this, true) {
                    override fun onConsume(response: BaseResponseDto<ComprehensiveInformationDto>) {
                        // finishComprehensiveInfoRequest is called first in all three callbacks,
                        // before any early return. Its result decides whether a failure status is
                        // shown.
                        val shouldShowFailureStatus = finishComprehensiveInfoRequest()
                        DebugLog.logDebug(
                            "StartingConsoleVM.queryComprehensiveInformation response " +
                                    "success=${response.isSuccess} code=${response.code} msg=${response.msg}"
                        )
                        // An unsuccessful response ends silently here. Only empty data, errors and
                        // failures go to showComprehensiveInfoRefreshFailureIfNeeded.
                        if (!response.isSuccess) return

                        val comprehensiveInfo = response.data
                        if (comprehensiveInfo == null) {
                            showComprehensiveInfoRefreshFailureIfNeeded(
                                shouldShowFailureStatus,
                                "comprehensive_info_empty_data"
                            )
                            return
                        }
                        val isTravel = comprehensiveInfo.isTravel
                        val travelTime = comprehensiveInfo.travelTime.orEmpty()
                        DebugLogger.logWithSummary(
                            StringBuilder(
                                "StartingConsoleVM.queryComprehensiveInformation data " +
                                        "isTravel=$isTravel travelTime=$travelTime "
                            ),
                            buildHomeStateSummary()
                        )
                        updateFromServerData(comprehensiveInfo, shouldShowFailureStatus)
                    }

                    override fun onError(e: Throwable) {
                        val shouldShowFailureStatus = finishComprehensiveInfoRequest()
                        logHomeState(
                            stage = "queryComprehensiveInformation_error",
                            detail = "error=${e.javaClass.simpleName}:${e.message.orEmpty()}"
                        )
                        showComprehensiveInfoRefreshFailureIfNeeded(
                            shouldShowFailureStatus,
                            "comprehensive_info_network_error"
                        )
                        super.onError(e)
                    }

                    override fun onFailed(baseResponseDto: BaseResponseDto<ComprehensiveInformationDto>) {
                        val shouldShowFailureStatus = finishComprehensiveInfoRequest()
                        logHomeState(
                            stage = "queryComprehensiveInformation_failed",
                            detail = "code=${baseResponseDto.code} msg=${baseResponseDto.msg}"
                        )
                        showComprehensiveInfoRefreshFailureIfNeeded(
                            shouldShowFailureStatus,
                            "comprehensive_info_response_failed"
                        )
                        super.onFailed(baseResponseDto)
                    }
                }
            )
        } else {
            logHomeState("queryComprehensiveInformation_skipped", "reason=no_location")
        }
    }

}

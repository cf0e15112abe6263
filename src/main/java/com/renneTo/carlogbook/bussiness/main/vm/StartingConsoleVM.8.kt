package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.callback2.ActionHolder
import app.location.LocationCallback
import app.location.LocationTool
import drive.session.BillAutoReportManager
import drive.DebugLog
import user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import almanac.AlmanacData
import almanac.TodayAlmanacRepository

@HiltViewModel
class StartingConsoleVM @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val billAutoReportManager: BillAutoReportManager,
    private val todayAlmanacRepository: TodayAlmanacRepository
) : LoadingViewModel(application), LocationCallback {
    var customUc: UIChangeLiveData = UIChangeLiveData()
    /*农历年号*/
    var todayYearChineseCalendarObservableField: ObservableField<String> = ObservableField()
    /*农历月份*/
    var todayMonthChineseCalendarObservableField: ObservableField<String> = ObservableField()
    /*农历日期*/
    var todayDayChineseCalendarObservableField: ObservableField<String> = ObservableField()
    /*今日宜*/
    var almanacYiObservableField: ObservableField<String> = ObservableField()
    /*今日忌*/
    var almanacJiObservableField: ObservableField<String> = ObservableField()
    /*温度*/
    var temperatureObservableField: ObservableField<String> = ObservableField()
    /*天气*/
    var weatherObservableField: ObservableField<String> = ObservableField()
    /*公历*/
    var gregorianCalendarObservableField: ObservableField<String> = ObservableField()
    var todayTravelStatusObservableField: ObservableField<String> = ObservableField()
    var recordBindingCommand = ActionHolder()
    var settingBindingCommand = ActionHolder()
    var startOrContinueTravelBindingCommand = ActionHolder()

    var currentLocation: Location? = null
    private var hasQueriedComprehensiveInfoWithLocation = false
    internal var isSettingOff = false
    private val startLocationMaxAgeMs = 0L
    private val startLocationUsableMaxAgeMs = 0L
    private var displayedAlmanacDate: String? = null

    fun reportPendingBillsIfAny() {
        viewModelScope.launch {
            val userEntity = userRepository.getCurrentUserEntity()
            // With no signed-in user there is nothing to report, so the coroutine ends quietly
            // without a toast.
            if (userEntity == null) {
                DebugLog.logDebug("StartingConsoleVM.reportPendingBills skipped reason=no_user")
                return@launch
            }
            DebugLog.logDebug("StartingConsoleVM.reportPendingBills userId=${userEntity.userId}")
            val result = billAutoReportManager.reportPendingTrips(userEntity.userId)
            DebugLog.logDebug("StartingConsoleVM.reportPendingBills result success=${result.success} reportedBillCount=${result.count} message=${result.message.orEmpty()}")
            // A successful run that reported zero bills produces no trip log and no toast.
            if (result.success && result.count > 0) {
                DebugLog.endTrip("启动页 pending 账单补报完成 billCount=${result.count}")
            }
            // The toast is shown only on failure, and it shows the manager's message.
            if (!result.success) {
                showToast(result.message)
            }
        }
    }

    /**
     * 刷新今日黄历，有缓存时先展示缓存，再按需请求接口。
     */
    fun refreshTodayAlmanac(force: Boolean = false) {
        val loadResult = todayAlmanacRepository.load(force)
        val date = loadResult.date
        updateLocalCalendarDate()
        // The cache is shown before the network request, so the user sees cached content while the
        // request runs.
        loadResult.cachedAlmanac?.let { applyTodayAlmanac(it) }
        val observable = loadResult.apiObservable
        if (observable == null) {
            // The unavailable state is shown only when the displayed almanac is not for the
            // current date, so a valid cached day is not overwritten.
            if (displayedAlmanacDate != date) {
                showAlmanacUnavailableState()
            }
            DebugLog.logDebug("StartingConsoleVM.refreshTodayAlmanac skipped date=$date hasCache=${loadResult.cachedAlmanac != null} displayedDate=${displayedAlmanacDate.orEmpty()} force=$force")
            return
        }
        // The loading state is likewise skipped when the current date is already displayed, so a
        // background refresh does not blank the screen.
        if (displayedAlmanacDate != date) {
            showAlmanacLoadingState()
        }
        DebugLog.logDebug("StartingConsoleVM.refreshTodayAlmanac observe date=$date hasCache=${loadResult.cachedAlmanac != null} force=$force")
        observable.autoSubscribe(object : LoadingObserver<AlmanacData>(this@StartingConsoleVM, true) {
            override fun onFailed(baseResponseDto: BaseResponseDto<AlmanacData>) {
                handleAlmanacUnavailable(date, "failed code=${baseResponseDto.code} msg=${baseResponseDto.msg.orEmpty()}")
            }

            override fun onConsume(response: BaseResponseDto<AlmanacData>) {
                if (response.isSuccess && response.data != null) {
                    // When the data is not applied, a new non-forced load runs instead of logging
                    // success.
                    val applied = applyTodayAlmanac(response.data!!)
                    if (applied) {
                        DebugLog.logDebug("StartingConsoleVM.refreshTodayAlmanac success date=$date source=${response.data!!.source.logValue} hasYi=${response.data!!.yi.isNotBlank()} hasJi=${response.data!!.ji.isNotBlank()}")
                    } else {
                        refreshTodayAlmanac()
                    }
                } else {
                    handleAlmanacUnavailable(date, "empty code=${response.code} msg=${response.msg.orEmpty()}")
                }
            }

            override fun onError(e: Throwable) {
                handleAlmanacUnavailable(date, "error ${e::class.java.simpleName}:${e.message.orEmpty()}")
            }
        })
    }

    /**
     * 重新定位：当前定位仍新鲜时直接查询综合信息，否则重新请求定位。
     */
    fun retryLocate(forceComprehensiveRefresh: Boolean = false) {
        // When the home location cannot be used, only the availability state is synced and no
        // location request is made.
        if (!canUseHomeLocation()) {
            synchronizeHomeLocationAvailability()
            return
        }
        // currentLocation is a mutable var, so it is read once and every check below uses the same
        // snapshot.
        val staleSnapshot = currentLocation
        val cachedLocation = staleSnapshot
        DebugLog.logDebug("StartingConsoleVM.retryLocate hasCurrentLocation=${cachedLocation != null} ageMs=${cachedLocation?.let { getLocationAgeMs(it) }}")
        // 当前内存中的定位仍新鲜时直接复用
        val freshCurrentLocation = staleSnapshot?.takeIf { isStartLocationFresh(it) }
        if (freshCurrentLocation != null) {
            // A fresh location triggers the comprehensive query only once, unless the caller
            // forces it.
            if (forceComprehensiveRefresh || !hasQueriedComprehensiveInfoWithLocation) {
                queryComprehensiveInformation(freshCurrentLocation, true)
            } else {
                DebugLog.logDebug("StartingConsoleVM.retryLocate skipped query reason=already_queried")
            }
            return
        }
        // A stale in-memory location is logged for diagnosis but never reused. A new location is
        // requested instead.
        if (staleSnapshot != null) {
            DebugLog.logLocation("StartingConsoleVM.retryLocate staleCurrentLocation", staleSnapshot, "ageMs=${getLocationAgeMs(staleSnapshot)}")
        }
        requestFreshLocation(triggerReason = "starting_console_retry_locate", showToastMessage = "正在重新请求定位...")
    }

    /**
     * 立即出车：校验精确定位与起点定位质量，起点不可用时等待新定位，否则开始出车。
     */
    fun setOffImmediately(preflightUserId: String? = null, allowStaleFallback: Boolean = false, fallbackStartLocation: Location? = null) {
        val requestedUserId = preflightUserId ?: ""
        DebugLog.logDebug("StartingConsoleVM.setOffImmediately entry preflightUserId=$requestedUserId allowStaleFallback=$allowStaleFallback fallbackProvided=${fallbackStartLocation != null} ${buildHomeStateSummary()}")
        if (isSettingOff) {
            DebugLog.logDebug("StartingConsoleVM.setOffImmediately ignored reason=already_setting_off")
            return
        }
        // Checked before any location is chosen, and it also cancels a pending auto set-off, so a
        // queued start cannot fire once precise location is gone.
        if (!canUsePreciseTripLocation()) {
            cancelPendingAutoSetOff("precise_location_unavailable")
            DebugLog.logDebug("StartingConsoleVM.setOffImmediately blocked reason=precise_location_unavailable")
            setTodayTravelStatus("出车需要开启精确位置", "set_off_precise_location_unavailable")
            showToast("出车需要开启精确位置")
            return
        }
        // An explicit fallback location takes priority over currentLocation. It is copied, so
        // later changes to the caller's object cannot move the start point.
        val startLocation = fallbackStartLocation?.let { Location(it) } ?: currentLocation
        if (startLocation == null) {
            DebugLog.logDebug("StartingConsoleVM.setOffImmediately blocked reason=no_current_location")
            waitForFreshLocationThenSetOff(preflightUserId, "set_off_no_current_location", "正在获取最新定位，获取成功后将自动出车")
            return
        }
        // Both results are computed up front because the branches below combine them: unusable
        // without coordinates waits, unusable with coordinates needs allowStaleFallback, and
        // usable always proceeds.
        val usableAtBottomSheetAudit = isStartLocationUsableForSetOff(startLocation)
        val fallbackByCoordinate = hasValidStartCoordinates(startLocation)
        DebugLog.logLocation("StartingConsoleVM.setOffImmediately selectedStartLocation", startLocation, "isUsable=$usableAtBottomSheetAudit canFallback=$fallbackByCoordinate isFresh=${isStartLocationFresh(startLocation)} allowStaleFallback=$allowStaleFallback ${buildStartLocationQualitySummary(startLocation)}")
        // Without a usable location or valid coordinates there is nothing to start from, so the
        // trip waits for a new fix and then sets off automatically.
        if (!usableAtBottomSheetAudit && !fallbackByCoordinate) {
            val ageMs = getLocationAgeMs(startLocation)
            val diagnostic = buildStartLocationQualitySummary(startLocation)
            DebugLog.logLocation("StartingConsoleVM.setOffImmediately blocked unusableStartLocation", startLocation, "ageMs=$ageMs maxAgeMs=$startLocationUsableMaxAgeMs $diagnostic")
            waitForFreshLocationThenSetOff(preflightUserId, "set_off_unusable_start_location", "正在获取可用定位，获取成功后将自动出车")
            return
        }
        // A location that fails the usability check but has valid coordinates is only accepted
        // when the caller allows the stale fallback. Otherwise a separate stale-location wait
        // handles it.
        if (!usableAtBottomSheetAudit && !allowStaleFallback) {
            startStaleLocationFallbackWait(preflightUserId, startLocation)
            return
        }
        // 起点不可用但坐标有效且允许兜底时，先出车并强制刷新定位
        if (!usableAtBottomSheetAudit) {
            val ageMs = getLocationAgeMs(startLocation)
            val diagnostic = buildStartLocationQualitySummary(startLocation)
            DebugLog.logLocation("StartingConsoleVM.setOffImmediately acceptStaleFallbackStartLocation", startLocation, "ageMs=$ageMs maxUsableAgeMs=$startLocationUsableMaxAgeMs $diagnostic")
            LocationTool.getInstance().forceRefresh("set_off_stale_fallback_start_location")
            setTodayTravelStatus("定位仍未刷新，先为你出车，起点会在定位恢复后校准", "stale_fallback_start_pending")
        }
        // The checks from here on never block setting off. Each one forces a location refresh and
        // replaces the status text, so when several apply, only the last message stays visible.
        if (!isStartLocationFresh(startLocation)) {
            val ageMs = getLocationAgeMs(startLocation)
            val diagnostic = buildStartLocationQualitySummary(startLocation)
            DebugLog.logLocation("StartingConsoleVM.setOffImmediately acceptStaleUsableStartLocation", startLocation, "ageMs=$ageMs maxFreshAgeMs=$startLocationMaxAgeMs $diagnostic")
            LocationTool.getInstance().forceRefresh("set_off_stale_but_usable_start_location")
            setTodayTravelStatus("定位正在刷新，先为你出车，定位恢复后会校准里程", "stale_usable_start_pending")
        }
        if (!isStartLocationReadyForSetOff(startLocation)) {
            DebugLog.logLocation("StartingConsoleVM.setOffImmediately acceptLowQualityStartLocation", startLocation, buildStartLocationQualitySummary(startLocation))
            LocationTool.getInstance().forceRefresh("set_off_low_quality_but_usable_start_location")
            setTodayTravelStatus("定位质量一般，正在出车，系统会持续校准", "low_quality_usable_start_pending")
        }
        if (isNetworkOnlyLocationWithoutSpeed(startLocation)) {
            DebugLog.logLocation("StartingConsoleVM.setOffImmediately acceptWeakNetworkStartLocation", startLocation, buildStartLocationQualitySummary(startLocation))
            LocationTool.getInstance().forceRefresh("set_off_weak_network_start_location")
            setTodayTravelStatus("GPS 较弱，正在出车，定位恢复后会补记里程", "weak_network_start_pending")
        }
        // Set before the coroutine starts, so a second tap while the trip is starting is rejected
        // by the isSettingOff check at the top.
        isSettingOff = true
        refreshStartButtonText()
        DebugLog.logLocation("StartingConsoleVM.setOffImmediately startLocation", startLocation, "")
        warnIfStartLocationQualityRisky(startLocation, tripStarted = false, showToastMessage = false)
        viewModelScope.launch {
            runSetOffImmediately(preflightUserId, this@StartingConsoleVM, startLocation, allowStaleFallback)
        }
    }

}

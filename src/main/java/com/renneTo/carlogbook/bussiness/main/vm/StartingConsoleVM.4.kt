package com.renneTo.carlogbook.bussiness.main.vm

import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.dto.SetOffImmediatelyReqDto
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.geocode.AddressHelper
import java.math.BigDecimal
import javax.inject.Inject
import app.location.LocationCallback
import app.location.LocationTool
import drive.session.DriveTripLogger

@HiltViewModel
class StartingConsoleVM @Inject constructor(private val apiService: ApiService) :
    LoadingViewModel(), LocationCallback {
    var customUc = UIChangeLiveData()

    private var shouldDisplayComprehensiveInfoProgress = false
    private val _travelTimeLiveData = MutableLiveData<String?>()

    private val _hasTravelTodayLiveData = MutableLiveData<Boolean>()
    private val _locationReadyStateLiveData = MutableLiveData<LocationReadyState>()

    private val _startButtonTextLiveData = MutableLiveData<String>()

    private var isManualLocationRefresh = false
    private var hasResolvedHomeTravelState = false
    private var isLocationListenerRegistered = false

    var isSettingOff: Boolean = false

    var hasUnfinishedLocalTrip: Boolean = false
    private var pendingAutoSetOffReason: String? = null
    private var pendingAutoSetOffLastRefreshAt = 0L
    private val startLocationMaxAgeMs: Long
    private val pendingAutoSetOffRefreshMinIntervalMs: Long

    var currentLocation: Location? = null

    private var hasQueriedComprehensiveInfoWithLocation = false
    var almanacYiObservableField = ObservableField<String>()
    var almanacJiObservableField = ObservableField<String>()
    var weatherObservableField = ObservableField<String>()
    var temperatureObservableField = ObservableField<String>()
    var todayTravelStatusObservableField = ObservableField<String>()

    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    private fun registerLocationListener() {
        // Listener registration is guarded so the listener is added once, but providers are still
        // prewarmed on every call.
        if (isLocationListenerRegistered) {
            DriveTripLogger.logDebug("StartingConsoleVM.registerLocationListener skipped reason=already_registered")
            prewarmLocationProviders("starting_console_already_registered")
            return
        }

        DriveTripLogger.logDebug("StartingConsoleVM.registerLocationListener maxAgeMs=$startLocationMaxAgeMs")
        LocationTool.getInstance().addListener(
            this,
            startLocationMaxAgeMs,
            "starting_console_register"
        )
        // The flag is set only after addListener returns.
        isLocationListenerRegistered = true
        prewarmLocationProviders("starting_console_register")
    }

    private fun requestFreshLocation(
        reason: String,
        toastMessage: String? = null,
        statusText: String? = null
    ) {
        DriveTripLogger.logDebug(
            "StartingConsoleVM.requestFreshLocation reason=$reason toast=${toastMessage ?: ""} before=${buildHomeStateSummary()}"
        )
        DriveTripLogger.logLocation(
            "StartingConsoleVM.requestFreshLocation previousCurrentLocation",
            currentLocation,
            ""
        )

        // The old fix is dropped so nothing downstream can act on it while the refresh is in
        // flight.
        currentLocation = null
        // Only a refresh that supplies its own status text counts as manual.
        isManualLocationRefresh =
            statusText != null
        // Cleared so the next fix triggers the location-based info query again.
        hasQueriedComprehensiveInfoWithLocation = false
        showLocatingPlaceholder()
        // This runs after the placeholder, so the caller's status text replaces the generic
        // "locating" message.
        if (statusText != null) {
            weatherObservableField.set("刷新中")
            setTodayTravelStatus(statusText, reason)
        }
        // The timeout countdown starts before the refresh is requested, so a provider that never
        // answers still ends the locating state.
        startLocationTimeoutCountdown()

        LocationTool.getInstance().forceRefresh(
            reason
        )

        if (toastMessage != null) {
            showToast(toastMessage)
        }
    }

    private fun requestPendingAutoSetOffFreshLocation(
        reason: String,
        toastMessage: String? = null
    ) {
        val now = System.currentTimeMillis()
        // Elapsed is -1 until the first refresh is recorded, and the check below treats a zero
        // timestamp as "never refreshed", so the first request always goes through. Example: with
        // a 5000 ms minimum interval, last refresh at 1000 and now 3000, elapsed is 2000 and the
        // refresh is skipped.
        val elapsed = if (pendingAutoSetOffLastRefreshAt > 0) {
            now - pendingAutoSetOffLastRefreshAt
        } else {
            -1L
        }
        if (pendingAutoSetOffLastRefreshAt > 0 && elapsed < pendingAutoSetOffRefreshMinIntervalMs) {
            DriveTripLogger.logDebug(
                "StartingConsoleVM.requestPendingAutoSetOffFreshLocation skipped reason=too_soon requestReason=$reason elapsedMs=$elapsed minIntervalMs=$pendingAutoSetOffRefreshMinIntervalMs"
            )
            // A throttled request still shows its toast, so the user gets feedback even though no
            // new fix is requested.
            toastMessage?.let { showToast(it) }
            return
        }

        DriveTripLogger.logDebug(
            "StartingConsoleVM.requestPendingAutoSetOffFreshLocation requestReason=$reason elapsedMs=$elapsed ${buildHomeStateSummary()}"
        )
        // The timestamp is recorded before the refresh starts, so repeated calls within the
        // interval are throttled even while this fix is still pending.
        pendingAutoSetOffLastRefreshAt = now
        requestFreshLocation(reason, toastMessage)
    }

    /**
     * 发送立即出车请求
     * 先对起点反查地址，再调用出车接口
     */
    fun requestSetOffImmediately(
        startLocation: Location,
        currentUserId: String?,
        cityCostPerKm: BigDecimal?,
        highwayCostPerKm: BigDecimal?,
        allowStaleFallback: Boolean = false
    ) {
        val startLongitude = startLocation.longitude
        val startLatitude = startLocation.latitude
        val context = ActivityUtils.getTopActivity()
        AddressHelper.lookupAddress(
            context,
            startLatitude,
            startLongitude
        ) { addressResult ->
            val fullAddress = addressResult.fullAddress
            val specificPlace = addressResult.specificPlace
            val error = addressResult.error
            DriveTripLogger.logDebug(
                "StartingConsoleVM.setOffImmediately geocode hasFullAddress=${fullAddress.isNotBlank()} hasSpecificPlace=${specificPlace.isNotBlank()} error=${error?.let { LocationAddressHelper.AddressError::class.java.simpleName }.orEmpty()}"
            )

            // A geocode error only shows a toast. Departure continues, and the address text may
            // then be blank.
            error?.let {
                showToast(getAddressErrorMessage(it))
            }
            // Precise location is checked again inside the callback because the lookup is
            // asynchronous and access may have changed meanwhile. Every early return resets
            // isSettingOff so another attempt is possible.
            if (!canUsePreciseTripLocation()) {
                isSettingOff = false
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.setOffImmediately blocked after geocode reason=precise_location_unavailable"
                )
                setTodayTravelStatus("出车需要开启精确位置", "set_off_precise_location_unavailable_after_geocode")
                return@lookupAddress
            }
            val effectiveUserLocation = selectStartLocationForRemoteRequest(
                startLocation,
                allowStaleFallback
            )
            // With no usable start point, no departure is sent now. The request is queued until a
            // fresh fix arrives.
            if (effectiveUserLocation == null) {
                isSettingOff = false
                waitForFreshLocationThenSetOff(
                    currentUserId,
                    "set_off_start_location_unusable_before_api",
                    "正在获取可用定位，获取成功后将自动出车"
                )
                return@lookupAddress
            }
            val effectiveLongitude = effectiveUserLocation.longitude
            val effectiveLatitude = effectiveUserLocation.latitude
            // The full address is preferred, and the specific place name is the fallback.
            val resolvedAddressText = when {
                ObjectUtils.isNotEmpty(fullAddress) -> fullAddress
                else -> specificPlace
            }
            DriveTripLogger.logDebug(
                "StartingConsoleVM.setOffImmediately api request hasCoordinate=true hasAddress=${!resolvedAddressText.isBlank()}"
            )
            // The coordinates go through toString so BigDecimal keeps the short decimal form
            // (116.397) instead of the exact binary expansion that BigDecimal(Double) produces.
            autoSubscribe(
                apiService.reportDeparture(
                    SetOffImmediatelyReqDto(
                        resolvedAddressText,
                        BigDecimal(effectiveLongitude.toString()),
                        BigDecimal(effectiveLatitude.toString())
                    )
                ), SetOffImmediatelyCallback(
                    this,
                    currentUserId,
                    highwayCostPerKm,
                    cityCostPerKm,
                    effectiveUserLocation,
                    allowStaleFallback
                )
            )
        }
    }

    /**
     * 重置位置信息
     * 用于清除之前的位置信息，确保不会使用过期的定位数据
     */
    private fun resetLocationForFreshStart() {
        // 清除当前位置信息
        DriveTripLogger.logDebug("StartingConsoleVM.resetLocationForFreshStart currentLocationCleared=${currentLocation != null}")
        currentLocation = null
        isManualLocationRefresh =
            false
        hasQueriedComprehensiveInfoWithLocation =
            false
        shouldDisplayComprehensiveInfoProgress = false
        showLocatingPlaceholder()
        startLocationTimeoutCountdown()
        // Unlike requestFreshLocation, this replays a cached fix no older than
        // startLocationMaxAgeMs instead of forcing a new one.
        LocationTool.getInstance().replayCached(
            this,
            startLocationMaxAgeMs,
            "starting_console_fresh_start"
        )
    }

    fun resolveTripUserId(localUserId: String?, remoteUser: UserInfoDto): String? {
        // Priority is the local id, then the remote id, then the remote userId. Blank values count
        // as absent, and the result is null if all three are blank.
        return localUserId?.takeUnless { it.isBlank() } ?: remoteUser.id?.takeUnless { it.isBlank() }
        ?: remoteUser.userId?.takeUnless { it.isBlank() }
    }

    fun selectSessionStartLocation(requestLocation: Location): Location {
        val latestLocation = currentLocation
        // A newer usable fix from the listener replaces the one captured at request time.
        if (latestLocation != null && isStartLocationUsableForSetOff(latestLocation) && latestLocation.time > requestLocation.time) {
            DriveTripLogger.logLocation(
                "StartingConsoleVM.setOffImmediately replaceStartLocation",
                latestLocation,
                "requestAgeMs=${getLocationAgeMs(requestLocation)} latestAgeMs=${getLocationAgeMs(latestLocation)} requestTime=${requestLocation.time}"
            )
            // Copies are returned so later updates to currentLocation can't change the session
            // start point.
            return Location(latestLocation)
        }
        // A stale request location is still returned, but a refresh is forced so later fixes are
        // newer.
        if (!isStartLocationFresh(requestLocation)) {
            DriveTripLogger.logLocation(
                "StartingConsoleVM.setOffImmediately localStartLocationNotFresh",
                requestLocation,
                "requestAgeMs=${getLocationAgeMs(requestLocation)} latestAgeMs=${
                    latestLocation?.let { getLocationAgeMs(it) }
                }"
            )
            LocationTool.getInstance().forceRefresh("set_off_local_start_location_expired")
        }
        return Location(requestLocation)
    }

    private fun selectStartLocationForRemoteRequest(
        userLocation: Location,
        allowStartCoordinateFallbackOnGeocodeFailure: Boolean
    ): Location? {
        val latestLocation = currentLocation
        // The checks run in order: newer current fix, then the usable request fix, then a stale
        // fix with valid coordinates (only when the caller allows it). Null means the caller must
        // wait for a fresh fix.
        if (latestLocation != null && isStartLocationUsableForSetOff(latestLocation) && latestLocation.time > userLocation.time) {
            DriveTripLogger.logLocation(
                "StartingConsoleVM.setOffImmediately replaceRemoteStartLocation",
                latestLocation,
                "requestAgeMs=${getLocationAgeMs(userLocation)} latestAgeMs=${getLocationAgeMs(latestLocation)} requestTime=${userLocation.time}"
            )
            return Location(latestLocation)
        }
        if (isStartLocationUsableForSetOff(userLocation)) {
            return Location(userLocation)
        }
        if (allowStartCoordinateFallbackOnGeocodeFailure && hasValidStartCoordinates(userLocation)) {
            DriveTripLogger.logLocation(
                "StartingConsoleVM.setOffImmediately useStaleFallbackRemoteStartLocation",
                userLocation,
                "requestAgeMs=${getLocationAgeMs(userLocation)} latestAgeMs=${
                    latestLocation?.let { getLocationAgeMs(it) }
                }"
            )
            return Location(userLocation)
        }
        DriveTripLogger.logLocation(
            "StartingConsoleVM.setOffImmediately remoteStartLocationUnusable",
            userLocation,
            "requestAgeMs=${getLocationAgeMs(userLocation)} latestAgeMs=${
                latestLocation?.let { getLocationAgeMs(it) }
            }"
        )
        return null
    }

    fun setLocationReadyState(locationReadyState: LocationReadyState) {
        val previousState = _locationReadyStateLiveData.value
        // The value and the button text are refreshed even when the state is unchanged. Only the
        // log entry depends on a change.
        _locationReadyStateLiveData.value = locationReadyState
        if (previousState != locationReadyState) {
            logHomeState("locationReadyStateChanged", "from=$previousState to=$locationReadyState")
        }
        refreshStartButtonText()
    }

    fun setTodayTravelStatus(message: String?, reason: String?) {
        val previousText = todayTravelStatusObservableField.get().orEmpty()
        // A duplicate message still updates the home location status and the button, so the reason
        // is applied without re-setting the field.
        if (previousText == message) {
            updateHomeLocationStatus(message, reason)
            refreshStartButtonText()
            DriveTripLogger.logDebug(
                "StartingConsoleVM.visibleStatus skippedDuplicate reason=$reason message=$message ${buildHomeStateSummary()}"
            )
            return
        }

        // A low-priority location message can't overwrite a protected setting-off status. In that
        // case the home location status is not updated either.
        if (shouldKeepCurrentTravelStatus(previousText, message, reason)) {
            refreshStartButtonText()
            DriveTripLogger.logDebug(
                "StartingConsoleVM.visibleStatus skippedLowPriority reason=$reason keep=$previousText ignored=$message ${buildHomeStateSummary()}"
            )
            return
        }

        todayTravelStatusObservableField.set(message)
        updateHomeLocationStatus(message, reason)
        refreshStartButtonText()
        val changed = previousText != message
        val locationState = _locationReadyStateLiveData.value
        val startButtonText = _startButtonTextLiveData.value.orEmpty()
        DriveTripLogger.logDebug(
            "StartingConsoleVM.visibleStatus reason=$reason changed=$changed from=$previousText to=$message locationState=$locationState button=$startButtonText isSettingOff=$isSettingOff pendingReason=${pendingAutoSetOffReason.orEmpty()} hasUnfinished=$hasUnfinishedLocalTrip currentLocationAgeMs=${
                currentLocation?.let {
                    getLocationAgeMs(it)
                }
            }"
        )
    }

    fun setTravelState(travelTime: String?, hasTravelToday: Boolean) {
        val previousTimeText = _travelTimeLiveData.value
        val previousHasTravelToday = _hasTravelTodayLiveData.value
        // Marked resolved even when there is no travel today, because "no travel" is itself a
        // resolved answer.
        hasResolvedHomeTravelState = true
        _travelTimeLiveData.value = travelTime
        _hasTravelTodayLiveData.value = hasTravelToday
        DriveTripLogger.logDebug(
            "StartingConsoleVM.setTravelState travelTime=${travelTime.orEmpty()} hasTravelToday=$hasTravelToday previousTravelTime=${previousTimeText.orEmpty()} previousHasTravelToday=$previousHasTravelToday hasUnfinished=$hasUnfinishedLocalTrip visibleStatus=${todayTravelStatusObservableField.get().orEmpty()}"
        )
        refreshStartButtonText()
    }

    private fun shouldKeepCurrentTravelStatus(
        previousText: String,
        nextText: String?,
        reason: String?
    ): Boolean {
        return isProtectedSettingOffTravelStatus(previousText) &&
            isLowPriorityLocationStatus(nextText, reason)
    }

    private fun showAlmanacLoadingState() {
        almanacYiObservableField.set("正在更新宜忌")
        almanacJiObservableField.set("无需开启定位权限")
    }

    private fun showAlmanacUnavailableState() {
        almanacYiObservableField.set("黄历暂不可用")
        almanacJiObservableField.set("点击黄历区域重试")
    }

    fun showComprehensiveInfoRefreshFailureIfNeeded(showFailureStatus: Boolean, reason: String?) {
        // The failure text is shown only when the home location is usable.
        if (showFailureStatus && canUseHomeLocation()) {
            setTodayTravelStatus("启动信息更新失败，请稍后重试", reason)
        }
    }

    /**
     * 显示定位获取中状态
     */
    private fun showLocatingPlaceholder() {
        updateLocalCalendarDate()

        // The loading text is shown only when both almanac fields are blank, so almanac content
        // already shown survives a relocation.
        if (almanacYiObservableField.get().isNullOrBlank() && almanacJiObservableField.get()
                .isNullOrBlank()
        ) {
            showAlmanacLoadingState()
        }
        weatherObservableField.set("正在定位")
        // The temperature is cleared so a value from the previous location isn't shown next to
        // "正在定位".
        temperatureObservableField.set("")
        setTodayTravelStatus("正在获取当前位置...", "show_locating_placeholder")
        setLocationReadyState(LocationReadyState.LOCATING)
    }

    companion object {
        // 设置按钮点击：跳转到设置页
        @JvmStatic
        private fun onSettingClicked(viewModel: StartingConsoleVM) {
            DriveTripLogger.logDebug("StartingConsoleVM.homeAction setting clicked")
            viewModel.customUc.toSettingPageSingleLiveEvent.call()
        }
    }

}

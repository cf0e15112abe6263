package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import android.location.Location
import androidx.databinding.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.utils.LunarCalendarUtil
import command.ViewCommand
import dagger.hilt.android.lifecycle.HiltViewModel
import app.location.LocationCallback
import app.location.LocationTool
import drive.session.DriveTripLogger
import permission.hasAnyLocationPermission
import permission.isLocationServiceEnabled
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class StartingConsoleVM : LoadingViewModel(), LocationCallback {
    var currentLocation: Location? = null
        private set
    private var isLocationListenerRegistered = false
    private var isSettingOff = false
    private var locationTimeoutJob: Job? = null
    private var pendingAutoSetOffLastRefreshAt = 0L
    private var pendingAutoSetOffReason: String? = null
    private var pendingAutoSetOffStartedAt = 0L
    private var pendingAutoSetOffUserId: String? = null
    private var pendingStaleFallbackLocation: Location? = null
    private var staleLocationFallbackJob: Job? = null
    private val startLocationRiskAccuracyMeters: Float
    private val staleLocationFallbackWaitMs: Long
    private val _travelTimeLiveData: MutableLiveData<String>
    private val _hasTravelTodayLiveData: MutableLiveData<Boolean>
    private val _locationReadyStateLiveData: MutableLiveData<LocationReadyState>
    private val _startButtonTextLiveData: MutableLiveData<String>
    private val _showContinueButtonLiveData: MutableLiveData<Boolean>
    private val _homeLocationStatusLiveData: MutableLiveData<HomeLocationStatusViewState>
    var customUc: UIChangeLiveData
        private set
    var todayYearChineseCalendarObservableField: l_2
        private set
    var todayMonthChineseCalendarObservableField: l_2
        private set
    var todayDayChineseCalendarObservableField: l_2
        private set
    var almanacYiObservableField: l_2
        private set
    var almanacJiObservableField: l_2
        private set
    var temperatureObservableField: l_2
        private set
    var gregorianCalendarObservableField: l_2
        private set
    var todayTravelStatusObservableField: l_2
        private set
    var recordBindingCommand: ViewCommand
        private set
    var settingBindingCommand: ViewCommand
        private set
    var startOrContinueTravelBindingCommand: ViewCommand
        private set

    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    /**
     * 定位过旧时先记下旧定位并请求刷新，等待一段时间后仍未拿到新定位，则用旧定位出车。
     */
    private fun startStaleLocationFallbackWait(userId: String?, staleLocation: Location) {
        pendingAutoSetOffStartedAt = System.currentTimeMillis()
        pendingAutoSetOffLastRefreshAt = 0L
        // A blank userId is stored as null, so later checks and logs treat it as absent.
        pendingAutoSetOffUserId = userId?.takeIf { it.isNotBlank() }
        pendingAutoSetOffReason = "set_off_stale_location_short_wait"
        // Copies the location so later changes to the caller's object cannot alter the position
        // used for the fallback set-off.
        pendingStaleFallbackLocation = Location(staleLocation)
        DriveTripLogger.logLocation(
            flag = "StartingConsoleVM.startStaleLocationFallbackWait",
            location = staleLocation,
            details = "waitMs=" + staleLocationFallbackWaitMs + " userId=" + (pendingAutoSetOffUserId ?: "") + " ageMs=" + getLocationAgeMs(staleLocation)
        )
        requestPendingAutoSetOffFreshLocation(
            reason = "set_off_stale_location_short_wait",
            toastMessage = "定位信息较旧，正在快速刷新"
        )
        setTodayTravelStatus("定位信息较旧，正在快速刷新，若 5 秒内未恢复将先出车", "stale_location_short_wait")
        // Cancels any earlier timer so only one fallback is ever pending, and repeated stale hits
        // restart the wait.
        staleLocationFallbackJob?.cancel()
        staleLocationFallbackJob = viewModelScope.launch {
            delay(staleLocationFallbackWaitMs)
            // After the wait, the fallback is dropped if the pending state was cleared in the
            // meantime, for example when a fresh location arrived or the set-off was cancelled.
            val fallbackLocation = pendingStaleFallbackLocation ?: return@launch
            // A set-off already in progress also wins over the fallback, so the trip is not
            // started twice.
            if (pendingAutoSetOffReason == null || isSettingOff) {
                return@launch
            }
            val fallbackUserId = pendingAutoSetOffUserId
            DriveTripLogger.logLocation(
                flag = "StartingConsoleVM.staleLocationFallbackTimeout",
                location = fallbackLocation,
                details = "userId=" + (fallbackUserId ?: "") + " ageMs=" + getLocationAgeMs(fallbackLocation)
            )
            // Passes false because this code runs inside staleLocationFallbackJob itself and must
            // not cancel its own job before setOffImmediately.
            clearPendingAutoSetOffState(cancelStaleFallbackJob = false)
            setOffImmediately(fallbackUserId, true, fallbackLocation)
        }
    }

    private fun stopLocationTimeoutCountdown() {
        // Logs only when a countdown was actually running; the cancel below is harmless on a
        // finished or null job.
        if (locationTimeoutJob?.isActive == true) {
            DriveTripLogger.logDebug("StartingConsoleVM.stopLocationTimeoutCountdown active=true")
        }
        locationTimeoutJob?.cancel()
        locationTimeoutJob = null
    }

    private fun synchronizeHomeLocationAvailability() {
        val application = getApplication<Application>()
        // A pending auto set-off is cancelled before any permission checks once precise location
        // is unusable, so it cannot fire later on a coarse fix.
        if (pendingAutoSetOffReason != null && !canUsePreciseTripLocation()) {
            cancelPendingAutoSetOff("precise_location_unavailable")
            setTodayTravelStatus("出车需要开启精确位置", "pending_auto_set_off_precise_location_unavailable")
        }
        if (!application.hasAnyLocationPermission()) {
            onHomeLocationPermissionUnavailable()
            return
        }
        if (!application.isLocationServiceEnabled()) {
            onLocationServiceUnavailable()
            return
        }
        // Retries only when there is no location at all and the last attempt ended in ERROR;
        // LOCATING and TIMEOUT states are left alone.
        if (currentLocation == null && _locationReadyStateLiveData.value == LocationReadyState.ERROR) {
            retryLocate()
        }
    }

    private fun unregisterLocationListener() {
        // Guard keeps a second unregister from removing the listener again or triggering teardown
        // of the shared LocationTool.
        if (!isLocationListenerRegistered) {
            DriveTripLogger.logDebug("StartingConsoleVM.unregisterLocationListener skipped reason=not_registered")
            return
        }
        DriveTripLogger.logDebug("StartingConsoleVM.unregisterLocationListener")
        LocationTool.getInstance().let {
            // Removal must come before onDestroyIfNoListeners so this VM is no longer counted as a
            // listener.
            it.removeListener(this)
            it.onDestroyIfNoListeners("StartingConsoleVM.unregisterLocationListener")
        }
        isLocationListenerRegistered = false
    }

    private fun updateHomeLocationStatus(message: String, reason: String) {
        val severity = HomeLocationStatusSeverity.from(reason, message)
        // Any severity other than INFO is shown highlighted.
        val highlighted = severity != HomeLocationStatusSeverity.INFO
        val current = _homeLocationStatusLiveData.value
        // Identical state is skipped to avoid duplicate log lines and redundant LiveData
        // emissions; the reason alone does not count as a change.
        if (
            current != null &&
            current.message == message &&
            current.highlighted == highlighted &&
            current.severity == severity
        ) {
            return
        }
        DriveTripLogger.logDebug(
            "StartingConsoleVM.homeLocationStatusUi message=" + message +
                " reason=" + reason +
                " highlighted=" + highlighted +
                " severity=" + severity
        )
        _homeLocationStatusLiveData.setValue(
            HomeLocationStatusViewState(
                message = message,
                highlighted = highlighted,
                severity = severity
            )
        )
    }

    private fun updateLocalCalendarDate() {
        val currentDate = Date()
        val chineseCalendarParts = LunarCalendarUtil.getLunarString(currentDate)
        val yearText = chineseCalendarParts.first as String
        val monthText = chineseCalendarParts.second as String
        val dayText = chineseCalendarParts.third as String
        val calendar = Calendar.getInstance()

        todayYearChineseCalendarObservableField.a(yearText)
        todayMonthChineseCalendarObservableField.a(monthText)
        todayDayChineseCalendarObservableField.a(dayText)
        // Calendar.MONTH is zero-based, so 1 is added; month index 0 prints as 01.
        gregorianCalendarObservableField.a(
            String.format("%04d年%02d月%02d日", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        )
    }

    /**
     * 记下待出车的用户和原因并请求新定位，拿到新定位后再自动出车。
     */
    private fun waitForFreshLocationThenSetOff(
        userId: String?,
        reason: String,
        toastMessage: String
    ) {
        // Keeps the original start time when a set-off is already pending, so repeated requests
        // measure the wait from the first one.
        if (pendingAutoSetOffReason == null) {
            pendingAutoSetOffStartedAt = System.currentTimeMillis()
            pendingAutoSetOffLastRefreshAt = 0L
        }
        // User and reason are overwritten on every call; only the latest request's user and reason
        // are kept.
        pendingAutoSetOffUserId = userId?.takeIf { it.isNotBlank() }
        pendingAutoSetOffReason = reason
        DriveTripLogger.logDebug(
                "StartingConsoleVM.waitForFreshLocationThenSetOff reason=" + reason +
                " userId=" + (pendingAutoSetOffUserId ?: "") +
                " startedAt=" + pendingAutoSetOffStartedAt
        )
        requestPendingAutoSetOffFreshLocation(
                reason = reason,
            toastMessage = toastMessage
        )
        setTodayTravelStatus("正在获取最新定位，获取成功后将自动出车...", "wait_for_fresh_location_" + reason)
    }

    /**
     * 起点定位为网络定位或精度不足时，记录日志并更新出车状态和提示，不阻止出车。
     */
    private fun warnIfStartLocationQualityRisky(
        location: Location,
        tripStarted: Boolean,
        showToastMessage: Boolean = true
    ) {
        val provider = location.provider ?: ""
        // A fix without accuracy counts as Float.MAX_VALUE, so it always exceeds the threshold and
        // is treated as risky.
        val accuracyMeters = if (location.hasAccuracy()) {
            location.accuracy
        } else {
            Float.MAX_VALUE
        }
        // Only a non-network fix within the threshold passes silently; with a 50 m threshold, a 30
        // m GPS fix returns here while a 60 m one warns.
        if (
            !isNetworkLocation(location) &&
            accuracyMeters <= startLocationRiskAccuracyMeters
        ) {
            return
        }
        DriveTripLogger.logLocation(
            flag = "StartingConsoleVM.setOffImmediately locationQualityRisk",
            location = location,
            details = "provider=" + provider +
                " accuracyM=" + accuracyMeters +
                " hasSpeed=" + location.hasSpeed()
        )
        // Network-only fixes without speed get the weaker GPS message and return before the
        // general accuracy warning.
        if (isNetworkOnlyLocationWithoutSpeed(location)) {
            if (tripStarted) {
                setTodayTravelStatus("GPS 较弱，已继续出车，里程将在定位恢复后补记", "weak_network_trip_started")
                if (showToastMessage) {
                    showToast("GPS 较弱，已先开始行程，定位恢复后会补记里程")
                }
            } else {
                setTodayTravelStatus("GPS 较弱，正在出车，定位恢复后会补记里程", "weak_network_start_pending")
                if (showToastMessage) {
                    showToast("GPS 较弱，正在出车，定位恢复后会补记里程")
                }
            }
            return
        }
        if (tripStarted) {
            setTodayTravelStatus("定位质量一般，已继续出车，系统会持续校准", "risky_location_trip_started")
            if (showToastMessage) {
                showToast("定位质量一般，已先开始行程")
            }
        } else {
            setTodayTravelStatus("定位质量一般，正在出车，系统会持续校准", "risky_location_start_pending")
            if (showToastMessage) {
                showToast("定位质量一般，正在出车")
            }
        }
    }

    val hasTravelTodayLiveData: LiveData<Boolean>
        get() = _hasTravelTodayLiveData

    val homeLocationStatusLiveData: LiveData<HomeLocationStatusViewState>
        get() = _homeLocationStatusLiveData

    val locationReadyStateLiveData: LiveData<LocationReadyState>
        get() = _locationReadyStateLiveData

    val showContinueButtonLiveData: LiveData<Boolean>
        get() = _showContinueButtonLiveData

    val startButtonTextLiveData: LiveData<String>
        get() = _startButtonTextLiveData

    val travelTimeLiveData: LiveData<String>
        get() = _travelTimeLiveData

}

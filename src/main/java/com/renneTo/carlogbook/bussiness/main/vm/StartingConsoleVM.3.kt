package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.fragment.DebugLogger
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.location.LocationCallback
import app.location.LocationTool
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import repository.UserRepository
import drive.session.DriveTripLogger

@HiltViewModel
class StartingConsoleVM @Inject constructor(
    private val userRepository: UserRepository
) : LoadingViewModel(), LocationCallback {

    private var hasAutoOpenedUnfinishedTripDashboard = false
    private var hasResolvedHomeTravelState = false
    private var hasTodayLocalReturnForHome = false
    private var hasUnfinishedLocalTrip = false
    private var isManualLocationRefresh = false
    private var isSettingOff = false
    private var lastLocationPrewarmAt = 0L
    private var pendingAutoSetOffReason: String? = null
    private val locationPrewarmMinIntervalMs: Long
    private val _travelTimeLiveData: MutableLiveData<String>
    private val _locationReadyStateLiveData: MutableLiveData<LocationReadyState>
    private val _startButtonTextLiveData: MutableLiveData<String>
    private val _showContinueButtonLiveData: MutableLiveData<Boolean>
    var customUc: UIChangeLiveData
        private set
    private var todayTravelStatusObservableField: ObservableField<String>

    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    private fun onLocationProviderUnavailable() {
        DriveTripLogger.logDebug("StartingConsoleVM.locationProviderUnavailable hasUnfinished=$hasUnfinishedLocalTrip hasTodayReturn=$hasTodayLocalReturnForHome")
        // A waiting automatic set-off is cancelled first, so the button stops showing the waiting
        // text once location cannot arrive.
        cancelPendingAutoSetOff("location_provider_unavailable")
        clearUnavailableLocationDisplay("定位较慢", "provider_unavailable")
        // An unfinished trip can still be continued without a fix, so the state becomes READY
        // instead of ERROR.
        if (hasUnfinishedLocalTrip) {
            setLocationReadyState(LocationReadyState.READY)
            setTodayTravelStatus("上次出车未收车，可继续出车", "location_provider_unavailable_unfinished_trip")
            return
        }
        setLocationReadyState(LocationReadyState.ERROR)
        // Today's recorded return stays visible instead of being replaced by the permission hint.
        if (hasTodayLocalReturnForHome) {
            val localTime = _travelTimeLiveData.value
            setTodayTravelStatus(formatTodayTravelStatus(localTime), "location_provider_unavailable_keep_local_return")
            return
        }
        setTodayTravelStatus("定位暂不可用，请检查权限和手机定位开关", "location_provider_unavailable")
    }

    // Accepts epoch millis/seconds, ISO forms and a few common local date(-time) patterns.
    private fun parseFlexibleDateTime(input: String): LocalDateTime? {
        val text = input.trim()
        if (text.isBlank()) return null

        // A 13-digit string is read as epoch milliseconds and a 10-digit one as epoch seconds,
        // both in the device zone. Other all-digit lengths fall through the later parsers and
        // usually end as null.
        if (Pattern.compile("^\\d{13}$").matcher(text).matches()) {
            return try {
                Instant.ofEpochMilli(text.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
            } catch (_: Throwable) {
                null
            }
        }

        if (Pattern.compile("^\\d{10}$").matcher(text).matches()) {
            return try {
                Instant.ofEpochSecond(text.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
            } catch (_: Throwable) {
                null
            }
        }

        // Instant.parse handles the UTC "Z" form and is converted to the device zone.
        try {
            return Instant.parse(text).atZone(ZoneId.systemDefault()).toLocalDateTime()
        } catch (_: Throwable) {
        }

        // An offset form keeps the wall-clock time written with its own offset. It is not shifted
        // into the device zone.
        try {
            return OffsetDateTime.parse(text).toLocalDateTime()
        } catch (_: Throwable) {
        }

        try {
            return LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } catch (_: Throwable) {
        }

        val patterns = listOf(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"),
            DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH时mm分ss秒")
        )
        for (p in patterns) {
            try {
                return LocalDateTime.parse(text, p)
            } catch (_: Throwable) {
            }
        }

        // A date without a time becomes the start of that day (00:00), so it always compares as
        // the earliest moment of the day.
        val dateOnlyPatterns = listOf(
            DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd"),
            DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        )
        for (p in dateOnlyPatterns) {
            try {
                return LocalDate.parse(text, p).atStartOfDay()
            } catch (_: Throwable) {
            }
        }

        // Blank or unrecognised input yields null rather than throwing. Every parser failure above
        // is swallowed.
        return null
    }

    private fun prewarmLocationProviders(reason: String) {
        if (!canUseHomeLocation()) {
            DriveTripLogger.logDebug("StartingConsoleVM.prewarmLocationProviders skipped reason=location_unavailable requestReason=$reason")
            return
        }
        val now = System.currentTimeMillis()
        val prewarmMinInterval = locationPrewarmMinIntervalMs
        // A value of 0 means no prewarm has happened yet, so the first request always goes
        // through.
        if (lastLocationPrewarmAt > 0L) {
            val elapsed = now - lastLocationPrewarmAt
            if (elapsed < prewarmMinInterval) {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.prewarmLocationProviders skipped reason=too_soon requestReason=$reason elapsedMs=$elapsed minIntervalMs=$prewarmMinInterval"
                )
                return
            }
        }
        // The timestamp is recorded before onStart. A start that fails still blocks further
        // prewarms for locationPrewarmMinIntervalMs.
        lastLocationPrewarmAt = now
        val tool = LocationTool.getInstance()
        DriveTripLogger.logDebug(
            "StartingConsoleVM.prewarmLocationProviders reason=$reason listenerCount=${tool.listeners.size} lastLiveCallbackAt=${tool.lastLiveCallbackAt} lastDispatchedCallbackAt=${tool.lastDispatchedCallbackAt}"
        )
        tool.onStart(getApplication<Application>().applicationContext)
    }

    private fun StartingConsoleVM.onRecordBillClicked() {
        DriveTripLogger.logDebug("StartingConsoleVM.homeAction recordBill clicked")
        customUc.showBillRecordDialogSingleLiveEvent.call()
    }

    private fun refreshStartButtonText() {
        val state = _locationReadyStateLiveData.value ?: LocationReadyState.LOCATING
        val visibleTravelStatus = todayTravelStatusObservableField.get().orEmpty()
        val continueReason = computeContinueButtonReason(visibleTravelStatus)
        val showContinue = continueReason != null
        // Branch order sets priority: an ongoing set-off, then a pending automatic set-off, then
        // the continue case, then the location state.
        val text = when {
            isSettingOff -> "出车中..."

            pendingAutoSetOffReason != null -> "等待定位"
            showContinue -> when {
                hasUnfinishedLocalTrip -> "继续出车"
                visibleTravelStatus.contains("未收车") -> "继续出车"
                visibleTravelStatus.contains("可继续出车") -> "继续出车"
                else -> "再次出车"
            }

            state == LocationReadyState.ERROR -> "开启定位"
            state == LocationReadyState.TIMEOUT -> "先出车"
            state == LocationReadyState.LOCATING && isManualLocationRefresh -> "刷新中..."
            state == LocationReadyState.LOCATING -> "定位中..."
            !hasResolvedHomeTravelState -> "定位中..."
            else -> "即刻出车"
        }
        // LiveData is written only on change. The first call always writes, because the initial
        // null differs from any Boolean.
        if (_showContinueButtonLiveData.value != showContinue) {
            DebugLogger.log(
                StringBuilder("StartingConsoleVM.showContinueButton changed value=$showContinue reason=${continueReason.orEmpty()} "),
                buildHomeStateSummary()
            )
            _showContinueButtonLiveData.value = showContinue
        }
        if (_startButtonTextLiveData.value != text) {
            DebugLogger.log(
                StringBuilder("StartingConsoleVM.refreshStartButtonText text=$text state=$state showContinue=$showContinue continueReason=${continueReason.orEmpty()} travelTime=${_travelTimeLiveData.value.orEmpty()} travelResolved=$hasResolvedHomeTravelState visibleTravelStatus="),
                visibleTravelStatus
            )
            _startButtonTextLiveData.value = text
        }
    }

    private fun refreshUnfinishedLocalTripState(resetFreshLocationWhenNoUnfinished: Boolean = false) {
        viewModelScope.launch {
            val userId = userRepository.getCurrentUser()
                ?.userId
                .orEmpty()
            if (userId.isBlank()) {
                DriveTripLogger.logDebug("StartingConsoleVM.refreshUnfinishedLocalTripState skipped reason=no_user resetFresh=$resetFreshLocationWhenNoUnfinished")
                // No lookup happened here, so this checks the unfinished flag left by the previous
                // refresh.
                if (resetFreshLocationWhenNoUnfinished && !hasUnfinishedLocalTrip) {
                    resetLocationForFreshStart()
                }
                notifyHomeLocationPermissionReadyIfNeeded()
                return@launch
            }
            // The previous flag is captured before it is overwritten. This lets a trip that has
            // just been closed trigger a fresh location reset.
            val wasUnfinished = hasUnfinishedLocalTrip
            val unfinished = hasLocalUnfinishedTrip(userId)
            val lastReturnTime = getLastReturnTimeText(userId)
            // This is set before the unfinished branch. An unfinished trip takes precedence over
            // today's return time.
            hasTodayLocalReturnForHome = isTodayTime(lastReturnTime)
            DebugLogger.log(
                StringBuilder("StartingConsoleVM.refreshUnfinishedLocalTripState userId=$userId wasUnfinished=$wasUnfinished unfinished=$unfinished lastReturnTime=${lastReturnTime.orEmpty()} hasTodayLocalReturn=$hasTodayLocalReturnForHome resetFresh=$resetFreshLocationWhenNoUnfinished "),
                buildHomeStateSummary()
            )
            hasUnfinishedLocalTrip = unfinished
            if (!unfinished) {
                if (hasTodayLocalReturnForHome) {
                    // Every path without an unfinished trip clears the flag, so the dashboard can
                    // auto-open again for the next unfinished trip.
                    hasAutoOpenedUnfinishedTripDashboard = false
                    setTravelState(lastReturnTime, hasTravelToday = true)
                    setTodayTravelStatus(formatTodayTravelStatus(lastReturnTime), "refresh_local_return_trip")
                } else if (wasUnfinished) {
                    hasAutoOpenedUnfinishedTripDashboard = false
                    resetLocationForFreshStart()
                } else {
                    hasAutoOpenedUnfinishedTripDashboard = false
                    if (resetFreshLocationWhenNoUnfinished) {
                        resetLocationForFreshStart()
                    }
                }
                notifyHomeLocationPermissionReadyIfNeeded()
                return@launch
            }
            val travelTime = getLocalTripStartTimeText(userId)
            setTravelState(travelTime, hasTravelToday = true)
            setTodayTravelStatus("上次出车未收车，可继续出车", "refresh_unfinished_trip")
            setLocationReadyState(LocationReadyState.READY)
            stopLocationTimeoutCountdown()
            // The dashboard opens automatically at most once per unfinished trip. Repeated
            // refreshes only update the displayed state.
            if (!hasAutoOpenedUnfinishedTripDashboard) {
                hasAutoOpenedUnfinishedTripDashboard = true
                DriveTripLogger.logDebug("StartingConsoleVM.refreshUnfinishedLocalTripState auto open dashboard userId=$userId")
                customUc.toDashboardForUnfinishedTripSingleLiveEvent.call()
            }
        }
    }
}

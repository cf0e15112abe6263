package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.ApiService
import app.callback2.ActionHolder
import app.event.UserCostSettingRepository
import app.event.UserEventRepository
import app.location.LocationCallback
import app.location.LocationTool
import app.ui.fragment.DebugLogger
import drive.session.BillAutoReportManager
import drive.session.DriveTripLogger
import user.UserRepository
import almanac.AlmanacData
import almanac.TodayAlmanacRepository
import io.sentry.config.a_2
import permission.hasAnyLocationPermission
import permission.hasFineLocationPermission
import permission.isLocationServiceEnabled
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@HiltViewModel
class StartingConsoleVM @Inject constructor(
    application: Application,
    internal val userEventRepository: UserEventRepository,
    private val apiService: ApiService,
    internal val userRepository: UserRepository,
    internal val userCostSettingRepository: UserCostSettingRepository,
    private val billAutoReportManager: BillAutoReportManager,
    private val todayAlmanacRepository: TodayAlmanacRepository
) : LoadingViewModel(application), LocationCallback {

    companion object {
        private const val MEMBERSHIP_BLOCK_NOT_VIP = "not_vip"

        private const val TODAY_NOT_TRAVELED_STATUS = "今日未出车"
    }

    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    /**
     * This value is in metres; the other limits below are in milliseconds.
     */
    private val startLocationRiskAccuracyMeters = 80f
    private val startLocationMaxAgeMs = 10_000L
    /**
     * 5 * 60 * 1000 = 300000 ms, i.e. 5 minutes.
     */
    private val startLocationUsableMaxAgeMs = 5 * 60 * 1000L
    private val startLocationFutureToleranceMs = 5_000L
    private val staleLocationFallbackWaitMs = 5_000L
    private val locationTimeoutIntervalMs = 10_000L
    private val locationPrewarmMinIntervalMs = 15_000L
    /**
     * 5 minutes (300000 ms) is the longest time a pending auto set-off is kept, checked against
     * pendingAutoSetOffStartedAt.
     */
    private val pendingAutoSetOffMaxWaitMs = 5 * 60 * 1000L
    private val pendingAutoSetOffRefreshMinIntervalMs = 10_000L

    private val _travelTimeLiveData = MutableLiveData<String>()
    private val _hasTravelTodayLiveData = MutableLiveData(false)
    private val _locationReadyStateLiveData = MutableLiveData(LocationReadyState.LOCATING)
    private val _startButtonTextLiveData = MutableLiveData("定位中...")
    private val _showContinueButtonLiveData = MutableLiveData(false)
    private val _homeLocationStatusLiveData = MutableLiveData(HomeLocationStatusViewState())

    internal val _weatherThemeLiveData = MutableLiveData<WeatherTheme>()

    private var locationTimeoutJob: Job? = null
    private var periodicJob: Job? = null

    //Location 定位的变量定义
    private var currentLocation: Location? = null
    private var isManualLocationRefresh = false
    private var isLocationListenerRegistered = false
    private var lastLocationPrewarmAt = 0L

    private var customUc = UIChangeLiveData()

    var todayYearChineseCalendarObservableField = ObservableField("")
    var todayMonthChineseCalendarObservableField = ObservableField("")
    var todayDayChineseCalendarObservableField = ObservableField("")
    var almanacYiObservableField = ObservableField("")
    var almanacJiObservableField = ObservableField("")
    var weatherObservableField = ObservableField("")
    var temperatureObservableField = ObservableField("")
    var gregorianCalendarObservableField = ObservableField("")
    var todayTravelStatusObservableField = ObservableField("")
    private var displayedAlmanacDate: String? = null
    private var isComprehensiveInfoRequestInFlight = false
    private var shouldDisplayComprehensiveInfoProgress = false
    private var hasQueriedComprehensiveInfoWithLocation = false
    private var hasAutoOpenedUnfinishedTripDashboard = false
    private var hasEmittedHomeLocationPermissionReady = false
    private var hasResolvedHomeTravelState = false
    internal var hasServerTravelRecordForHome = false
    internal var lastServerTravelTimeForHome: String? = null
    internal var hasTodayLocalReturnForHome = false
    internal var hasUnfinishedLocalTrip = false
    internal var isSettingOff = false
    internal var pendingCostSettingUserId: String? = null
    internal var pendingCostSettingStartWithoutLocationUserId: String? = null
    private var pendingAutoSetOffUserId: String? = null
    private var pendingAutoSetOffReason: String? = null
    private var pendingAutoSetOffStartedAt = 0L
    private var pendingAutoSetOffLastRefreshAt = 0L
    private var pendingStaleFallbackLocation: Location? = null
    private var staleLocationFallbackJob: Job? = null

    internal fun buildHomeStateSummary(): String {
        // The elapsed wait is reported only while a reason is pending; otherwise 0.
        val pendingWaitMs = if (pendingAutoSetOffReason != null) getPendingAutoSetOffWaitMs() else 0L
        return "button=${_startButtonTextLiveData.value.orEmpty()} " +
                "locationState=${_locationReadyStateLiveData.value} " +
                "showContinue=${_showContinueButtonLiveData.value == true} " +
                "hasTravelToday=${_hasTravelTodayLiveData.value == true} " +
                "travelTime=${_travelTimeLiveData.value.orEmpty()} " +
                "travelResolved=$hasResolvedHomeTravelState " +
                "serverTravel=$hasServerTravelRecordForHome " +
                "serverTravelTime=${lastServerTravelTimeForHome.orEmpty()} " +
                "localReturn=$hasTodayLocalReturnForHome " +
                "hasUnfinished=$hasUnfinishedLocalTrip " +
                "isSettingOff=$isSettingOff " +
                "manualRefresh=$isManualLocationRefresh " +
                "pendingReason=${pendingAutoSetOffReason.orEmpty()} " +
                "pendingUserId=${pendingAutoSetOffUserId.orEmpty()} " +
                "pendingWaitMs=$pendingWaitMs " +
                "currentLocation=${buildLocationBrief(currentLocation)} " +
                "visibleStatus=${todayTravelStatusObservableField.get().orEmpty()}"
    }

    private fun buildLocationBrief(location: Location?): String {
        if (location == null) {
            return "null"
        }
        // "none" keeps missing accuracy distinct from a real 0.
        val accuracyText = if (location.hasAccuracy()) "${location.accuracy}" else "none"
        return "provider=${location.provider.orEmpty()}" +
                ",ageMs=${getLocationAgeMs(location)}" +
                ",accuracy=$accuracyText" +
                ",hasSpeed=${location.hasSpeed()}" +
                ",speedMps=${location.speed}"
    }

    private fun buildStartLocationQualitySummary(location: Location): String {
        // Missing accuracy counts as Float.MAX_VALUE, the worst value, never as 0.
        val accuracyMeters = if (location.hasAccuracy()) location.accuracy else Float.MAX_VALUE
        return "provider=${location.provider.orEmpty()} " +
                "accuracyM=$accuracyMeters " +
                "hasSpeed=${location.hasSpeed()} " +
                "speedMps=${location.speed}"
    }

    private fun clearPendingAutoSetOffState(cancelStaleFallbackJob: Boolean = true) {
        // Logging happens only when something was pending, but the reset below always runs.
        val shouldClearState = pendingAutoSetOffUserId != null ||
                pendingAutoSetOffReason != null ||
                pendingStaleFallbackLocation != null ||
                staleLocationFallbackJob != null
        if (shouldClearState) {
            DriveTripLogger.logDebug(
                "StartingConsoleVM.clearPendingAutoSetOffState cancelStaleFallbackJob=$cancelStaleFallbackJob ${buildHomeStateSummary()}"
            )
        }
        pendingAutoSetOffUserId = null
        pendingAutoSetOffReason = null
        pendingAutoSetOffStartedAt = 0L
        pendingAutoSetOffLastRefreshAt = 0L
        pendingStaleFallbackLocation = null
        // Passing false leaves a running fallback job alive but still drops the reference below,
        // so this VM can no longer cancel it.
        if (cancelStaleFallbackJob) {
            staleLocationFallbackJob?.cancel()
        }
        staleLocationFallbackJob = null
        // The button text is refreshed after the fields are cleared so it reflects the cleared
        // state.
        refreshStartButtonText()
    }

    private fun clearUnavailableLocationDisplay(weatherStatus: String = "定位未开启", reason: String) {
        // This drops the fix and stops the timeout countdown. weatherStatus replaces the weather
        // text and the temperature is emptied.
        currentLocation = null
        isManualLocationRefresh = false
        hasQueriedComprehensiveInfoWithLocation = false
        shouldDisplayComprehensiveInfoProgress = false
        stopLocationTimeoutCountdown()
        weatherObservableField.set(weatherStatus)
        temperatureObservableField.set("")
        // The cache tag joins a fixed prefix with the reason, e.g. reason "no_permission" gives
        // "starting_console_no_permission".
        LocationTool.getInstance().clearCache("starting_console_$reason")
    }

    private fun applyTodayAlmanac(almanacData: AlmanacData): Boolean {
        val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        val requestDate = almanacData.requestDate
        // The almanac is applied only when its request date equals today's ISO date (yyyy-MM-dd).
        // A response requested before midnight and delivered after it is ignored, and the yi/ji
        // fields keep their previous text.
        if (requestDate != currentDate) {
            DebugLogger.log(
                "StartingConsoleVM.applyTodayAlmanac ignored source=${almanacData.source.getLogValue()} " +
                        "requestDate=$requestDate currentDate=$currentDate"
            )
            return false
        }
        val resolvedAlmanac = a_2.v(almanacData.yi, almanacData.ji)
        almanacYiObservableField.set(resolvedAlmanac.yiText)
        almanacJiObservableField.set(resolvedAlmanac.jiText)
        // The displayed date is recorded only after both yi and ji fields are set, so it always
        // matches the text on screen.
        displayedAlmanacDate = requestDate
        return true
    }

    /**
     * The home screen accepts any location permission (coarse is enough), but the service must be
     * on.
     */
    internal fun canUseHomeLocation(): Boolean {
        val application = getApplication<Application>()
        return hasAnyLocationPermission(application) && isLocationServiceEnabled(application)
    }

    /**
     * Starting a trip needs fine permission plus the service being on.
     */
    internal fun canUsePreciseTripLocation(): Boolean {
        val application = getApplication<Application>()
        return hasFineLocationPermission(application) && isLocationServiceEnabled(application)
    }

    // 返回需要显示“继续出车”按钮的原因，不需要显示时返回 null
    private fun computeContinueButtonReason(visibleTravelStatus: String): String? {
        // The continue button never shows while the status reads as "not travelled", even with an
        // unfinished local trip. Otherwise the first matching check wins and names the reason.
        if (!isNoTravelStatus(visibleTravelStatus)) {
            if (hasUnfinishedLocalTrip) {
                return "local_unfinished_trip"
            }
            if (_hasTravelTodayLiveData.value == true) {
                return "has_travel_today"
            }
            if (!_travelTimeLiveData.value.isNullOrBlank()) {
                return "travel_time_present"
            }
            // These text checks depend on the exact wording of the status. "上次结束时间" is the prefix
            // produced by formatTodayTravelStatus.
            if (visibleTravelStatus.contains("上次结束时间")) {
                return "visible_status_last_end_time"
            }
            if (visibleTravelStatus.contains("上次出车时间")) {
                return "visible_status_last_travel_time"
            }
            if (visibleTravelStatus.contains("可继续出车")) {
                return "visible_status_continue"
            }
        }
        return null
    }

    private fun computeShouldShowContinueButton(visibleTravelStatus: String): Boolean {
        return computeContinueButtonReason(visibleTravelStatus) != null
    }

    // 结束综合信息请求，返回本次请求是否需要展示进度
    private fun finishComprehensiveInfoRequest(): Boolean {
        // The flag is read before the reset so the caller gets this request's value. Both flags
        // are cleared every time.
        val shouldDisplayProgress = shouldDisplayComprehensiveInfoProgress
        isComprehensiveInfoRequestInFlight = false
        shouldDisplayComprehensiveInfoProgress = false
        return shouldDisplayProgress
    }

    private fun cancelPendingAutoSetOff(reason: String) {
        // Both values are read before clearing, so the log and the trip-end message still carry
        // them.
        val userId = pendingAutoSetOffUserId
        val pendingReason = pendingAutoSetOffReason
        // If nothing is pending, this returns without touching isSettingOff or ending the trip
        // log, so a repeated cancel ends the trip only once.
        if (userId == null && pendingReason == null) {
            return
        }
        clearPendingAutoSetOffState()
        isSettingOff = false
        DebugLogger.log(
            "StartingConsoleVM.cancelPendingAutoSetOff reason=$reason pendingReason=${pendingReason.orEmpty()} userId=${userId.orEmpty()}"
        )
        DriveTripLogger.endTrip("出车失败 reason=$reason pendingReason=${pendingReason.orEmpty()}")
    }

    private fun finishPendingAutoSetOffByTimeout(
        source: String,
        waitMs: Long = getPendingAutoSetOffWaitMs()
    ) {
        DebugLogger.log(
            "StartingConsoleVM.pendingAutoSetOff timeout source=$source waitMs=$waitMs maxWaitMs=$pendingAutoSetOffMaxWaitMs ${buildHomeStateSummary()}"
        )
        // The cancel runs first. It ends the trip log with "location_timeout" and refreshes the
        // button text, then the timeout state and texts overwrite the display.
        cancelPendingAutoSetOff("location_timeout")
        setLocationReadyState(LocationReadyState.TIMEOUT)
        weatherObservableField.set("定位较慢")
        setTodayTravelStatus("定位较慢，请移步开阔处或检查定位权限", "pending_auto_set_off_timeout_$source")
    }

    private fun formatFlexibleTime(input: String?, outputPattern: String): String? {
        // Null input gives null, and text that cannot be parsed also gives null.
        if (input == null) {
            return null
        }
        val time = parseFlexibleDateTime(input)
        return time?.format(DateTimeFormatter.ofPattern(outputPattern))
    }

    // 能解析则显示时分，否则原样显示非空的时间文本
    private fun formatTodayTravelStatus(travelTime: String?): String {
        // Parsable text shows as HH:mm. Unparsable non-blank text is shown as given, and null or
        // blank text falls back to "今日已出车".
        val displayTime = formatFlexibleTime(travelTime, "HH:mm")
            ?: travelTime?.takeIf { it.isNotBlank() }
        if (!displayTime.isNullOrBlank()) {
            // Locale.CHINA keeps the output independent of the device locale. There are two spaces
            // after the colon, e.g. "上次结束时间:  18:30".
            return String.format(Locale.CHINA, "上次结束时间:  %s", displayTime)
        }
        return "今日已出车"
    }

    //<editor-fold defaultstate="collapsed" desc="BindingCommand 相关功能响应">
    //记录按钮
    var recordBindingCommand: ActionHolder = ActionHolder {
        if (UiModeManager.isAugust) {
            ActivityHelper.startCostActivity()
        } else {
            ActivityHelper.startUnifiedRecordActivity()
        }
    }

    //设置按钮
    var settingBindingCommand: ActionHolder = ActionHolder {
        uc.settingEvent.call()
    }

    // -- 开始出车/继续出车 autoSetOff
    var startOrContinueTravelBindingCommand: ActionHolder = ActionHolder {
        handleSetOffClick()
    }
    //</editor-fold>
}

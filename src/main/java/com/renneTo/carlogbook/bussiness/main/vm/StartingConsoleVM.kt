/*
 * Home-screen view model for starting a drive. It tracks the device location, judges whether a fix
 * is good enough to start a trip, and keeps the start button label, travel status line, weather
 * line and almanac fields up to date. Location callbacks (onLocationChanged and onError) feed
 * currentLocation. setTodayTravelStatus, setLocationReadyState and setTravelState all end in
 * refreshStartButtonText, which derives the label and the continue flag from the shared fields.
 * Starting a trip goes through setOffImmediately: it either proceeds, waits for a fresh fix using
 * the pending auto set-off fields and the timeout coroutine, or falls back to a stale fix after a
 * short wait. Lifecycle hooks register and unregister the location listener and start and stop a
 * 30-second refresh loop, and top-level helpers parse loosely formatted date text and classify
 * membership expiry.
 */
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
import drive.session.DebugLog as DriveTripLogger
import user.UserRepository
import almanac.AlmanacData
import almanac.TodayAlmanacRepository
import permission.hasAnyLocationPermission
import permission.hasFineLocationPermission
import permission.isLocationServiceEnabled
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.geocode.lookupAddress
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.dto.SetOffImmediatelyReqDto
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper
import com.renneTo.carlogbook.utils.LunarCalendarUtil
import dagger.hilt.android.EntryPointAccessors
import drive.DriveManagerHelper
import drive.session.DebugLog
import event.SingleLiveEvent
import model.AmountInputResult
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

/**
 * Created through Hilt with the repositories and API service it calls. As a LocationCallback it
 * receives fixes through onLocationChanged and failures through onError once it is registered with
 * LocationTool. Home state lives in plain mutable fields that location callbacks, LiveData
 * observers and viewModelScope coroutines all read and write. LiveData values are assigned
 * directly, so these paths must run on the main thread, which is where viewModelScope dispatches
 * by default.
 */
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

    /**
     * Holds constants and the static settings handler; the settings command passes this instance
     * to the handler explicitly.
     */
    companion object {
        private const val MEMBERSHIP_BLOCK_NOT_VIP = "not_vip"

        private const val TODAY_NOT_TRAVELED_STATUS = "今日未出车"

        // 设置按钮点击：跳转到设置页
        @JvmStatic
        private fun onSettingClicked(viewModel: StartingConsoleVM) {
            DriveTripLogger.logDebug("StartingConsoleVM.homeAction setting clicked")
            // Firing the one-shot event is the whole action: the observing view performs the
            // navigation, and no location or trip state changes here.
            viewModel.customUc.toSettingPageSingleLiveEvent.call()
        }
    }

    /**
     * Feeds the start button label in refreshStartButtonText. LOCATING is the initial value and is
     * set again by the locating placeholder. READY follows a location callback, the discovery of
     * an unfinished trip, or a location failure while such a trip is open. TIMEOUT comes from the
     * countdown or the pending wait cap. ERROR marks missing permission, a disabled service or a
     * provider failure.
     */
    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    /**
     * Accuracy limit in meters. A network fix, or a fix without speed, needs accuracy at or below
     * this to count as ready. warnIfStartLocationQualityRisky flags any network fix and any fix
     * worse than this. A fix with no accuracy is treated as Float.MAX_VALUE and so always fails
     * the limit.
     */
    private val startLocationRiskAccuracyMeters = 80f
    /**
     * Freshness window: an age up to 10,000 ms, with the future tolerance below, counts as fresh.
     * The same value is passed to LocationTool on registration and replay. A set-off from an older
     * fix still goes ahead, but it forces a refresh and shows a calibrating status.
     */
    private val startLocationMaxAgeMs = 10_000L
    /**
     * Usable window of 300,000 ms: a fix with valid coordinates within this age may start a trip,
     * and older fixes need the stale fallback path. For example, a fix 4 minutes old is usable but
     * not fresh.
     */
    private val startLocationUsableMaxAgeMs = 5 * 60 * 1000L
    /**
     * Accepts a fix timestamp up to 5,000 ms ahead of the device clock, so ages down to -5,000
     * pass both the freshness and usability checks; anything further ahead fails both.
     */
    private val startLocationFutureToleranceMs = 5_000L
    /**
     * How long startStaleLocationFallbackWait waits for a better fix before setting off with the
     * stale one. The status text shown during that wait states 5 seconds, so the constant and the
     * text must change together.
     */
    private val staleLocationFallbackWaitMs = 5_000L
    /**
     * Delay before the first timeout check and between pending auto set-off ticks in
     * startLocationTimeoutCountdown.
     */
    private val locationTimeoutIntervalMs = 10_000L
    /**
     * Minimum gap between two LocationTool.onStart prewarm calls; requests inside the gap are
     * logged and dropped.
     */
    private val locationPrewarmMinIntervalMs = 15_000L
    /**
     * Upper limit of 300,000 ms on a pending auto set-off, measured from
     * pendingAutoSetOffStartedAt. Reaching it cancels the pending start and shows a timeout
     * status.
     */
    private val pendingAutoSetOffMaxWaitMs = 5 * 60 * 1000L
    /**
     * Minimum gap between forced refreshes made for a pending auto set-off, enforced in
     * requestPendingAutoSetOffFreshLocation.
     */
    private val pendingAutoSetOffRefreshMinIntervalMs = 10_000L

    /**
     * Backing fields for the read-only LiveData getters near the end of the class. The start
     * button text and the continue flag are recomputed from these fields and the visible status in
     * refreshStartButtonText, never set on their own.
     */
    private val _travelTimeLiveData = MutableLiveData<String>()
    private val _hasTravelTodayLiveData = MutableLiveData(false)
    private val _locationReadyStateLiveData = MutableLiveData(LocationReadyState.LOCATING)
    /**
     * The initial label matches the initial LOCATING state, so the button reads the same before
     * the first refresh runs.
     */
    private val _startButtonTextLiveData = MutableLiveData("定位中...")
    private val _showContinueButtonLiveData = MutableLiveData(false)
    /**
     * Holds the last status message with its severity and highlight flag. updateHomeLocationStatus
     * replaces it only when one of the three differs.
     */
    private val _homeLocationStatusLiveData = MutableLiveData(HomeLocationStatusViewState())

    internal val _weatherThemeLiveData = MutableLiveData<WeatherTheme>()

    /**
     * Single timeout countdown: startLocationTimeoutCountdown cancels the previous job before
     * storing a new one, so at most one countdown is tracked.
     */
    private var locationTimeoutJob: Job? = null
    /**
     * Job of the 30-second refresh loop; it is started on resume and cancelled on pause and
     * destroy.
     */
    private var periodicJob: Job? = null

    //Location 定位的变量定义
    internal var currentLocation: Location? = null
    /**
     * True when requestFreshLocation was given status text. It switches the LOCATING label and the
     * timeout message to their manual-refresh variants, and it is cleared by any location
     * callback, timeout or reset.
     */
    private var isManualLocationRefresh = false
    /**
     * Stops this callback from being added to LocationTool twice when onResume follows initData.
     */
    private var isLocationListenerRegistered = false
    /**
     * Epoch millis of the last prewarm; 0 means none yet, which lets the first prewarm skip the
     * interval check.
     */
    private var lastLocationPrewarmAt = 0L

    /**
     * Bundle of one-shot events that the view observes for navigation and dialogs.
     */
    var customUc = UIChangeLiveData()

    /**
     * Text fields bound to the layout. The three lunar fields and the Gregorian field are always
     * filled together by updateLocalCalendarDate.
     */
    var todayYearChineseCalendarObservableField = ObservableField("")
    var todayMonthChineseCalendarObservableField = ObservableField("")
    var todayDayChineseCalendarObservableField = ObservableField("")
    /**
     * Almanac lines. They hold the prefixed yi and ji text, or one of the loading or unavailable
     * placeholder pairs.
     */
    var almanacYiObservableField = ObservableField("")
    var almanacJiObservableField = ObservableField("")
    /**
     * The weather line also acts as a location indicator: the location paths set it to locating,
     * refreshing, slow or unavailable text.
     */
    var weatherObservableField = ObservableField("")
    var temperatureObservableField = ObservableField("")
    var gregorianCalendarObservableField = ObservableField("")
    /**
     * The visible travel status. It is written through setTodayTravelStatus and read back by
     * refreshStartButtonText to choose the button label.
     */
    var todayTravelStatusObservableField = ObservableField("")
    /**
     * ISO date (yyyy-MM-dd) of the almanac currently on screen. A loading or unavailable
     * placeholder replaces the text only when this is not today's date, so a same-day almanac
     * survives failed refreshes.
     */
    private var displayedAlmanacDate: String? = null
    /**
     * Allows one launchpad request at a time. It is set when a request is sent and cleared by
     * finishComprehensiveInfoRequest on every outcome.
     */
    private var isComprehensiveInfoRequestInFlight = false
    /**
     * Whether the request in flight was started with a visible progress status; this decides
     * whether its failure is shown.
     */
    private var shouldDisplayComprehensiveInfoProgress = false
    /**
     * Set once a launchpad query has been sent for the current fix. It is reset whenever the fix
     * is discarded, so the next location callback queries again.
     */
    private var hasQueriedComprehensiveInfoWithLocation = false
    /**
     * Makes the dashboard open automatically once per detected unfinished trip; it is reset when
     * no unfinished trip is found.
     */
    private var hasAutoOpenedUnfinishedTripDashboard = false
    /**
     * The location permission request event fires at most once for this view model instance.
     */
    private var hasEmittedHomeLocationPermissionReady = false
    /**
     * Becomes true on the first setTravelState call. Until then a READY state still shows the
     * locating label, and launchpad queries may show progress text.
     */
    private var hasResolvedHomeTravelState = false
    /**
     * These two fields are read here for the diagnostic summary and logs.
     */
    internal var hasServerTravelRecordForHome = false
    internal var lastServerTravelTimeForHome: String? = null
    /**
     * True when the last RETURN event ended today. Permission, service and provider failures then
     * keep the last-end-time status instead of an error message.
     */
    internal var hasTodayLocalReturnForHome = false
    /**
     * True while a drive is active, a session snapshot exists or an out event is unclosed. It
     * stops the timeout loop, keeps the state READY on location failures, and sends the start
     * button to the unfinished-trip dashboard.
     */
    internal var hasUnfinishedLocalTrip = false
    /**
     * Re-entry guard for the set-off paths. While it is true the button shows the setting-off
     * label, and further set-off requests are ignored; a user-info request only refreshes the
     * status.
     */
    internal var isSettingOff = false
    /**
     * User ids waiting for cost settings. userCostSettingRecord prefers the first as the target
     * user, and compares the second with that user to decide between resuming a no-location start
     * and a normal set-off.
     */
    internal var pendingCostSettingUserId: String? = null
    internal var pendingCostSettingStartWithoutLocationUserId: String? = null
    /**
     * Pending auto set-off state. A non-null reason means a start is waiting for a usable fix. The
     * user id may be null when none was given. The started-at time anchors the 5-minute limit and
     * is 0 when idle, and the last-refresh time throttles forced refreshes.
     */
    private var pendingAutoSetOffUserId: String? = null
    private var pendingAutoSetOffReason: String? = null
    private var pendingAutoSetOffStartedAt = 0L
    private var pendingAutoSetOffLastRefreshAt = 0L
    /**
     * Copy of the stale fix to start from if no better fix arrives within the short fallback wait,
     * together with the job that performs that start.
     */
    private var pendingStaleFallbackLocation: Location? = null
    private var staleLocationFallbackJob: Job? = null

    /**
     * Builds the one-line diagnostic added to most logs. pendingWaitMs is computed only while a
     * reason is pending, so an idle state always logs 0.
     */
    internal fun buildHomeStateSummary(): String {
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

    /**
     * Compact description for logs. The age shows Long.MAX_VALUE for a fix without a timestamp,
     * and the speed is printed even when hasSpeed is false.
     */
    private fun buildLocationBrief(location: Location?): String {
        if (location == null) {
            return "null"
        }
        val accuracyText = if (location.hasAccuracy()) "${location.accuracy}" else "none"
        return "provider=${location.provider.orEmpty()}" +
                ",ageMs=${getLocationAgeMs(location)}" +
                ",accuracy=$accuracyText" +
                ",hasSpeed=${location.hasSpeed()}" +
                ",speedMps=${location.speed}"
    }

    /**
     * Quality summary for logs. It uses Float.MAX_VALUE for missing accuracy, matching how the
     * readiness checks treat it.
     */
    private fun buildStartLocationQualitySummary(location: Location): String {
        val accuracyMeters = if (location.hasAccuracy()) location.accuracy else Float.MAX_VALUE
        return "provider=${location.provider.orEmpty()} " +
                "accuracyM=$accuracyMeters " +
                "hasSpeed=${location.hasSpeed()} " +
                "speedMps=${location.speed}"
    }

    /**
     * Resets every pending auto set-off field and refreshes the button so the waiting label
     * disappears. The stale fallback job calls it with cancelStaleFallbackJob false, because
     * cancelling would cancel the very job it runs in; the reference is dropped either way. It
     * logs only when something was actually pending.
     */
    private fun clearPendingAutoSetOffState(cancelStaleFallbackJob: Boolean = true) {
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
        if (cancelStaleFallbackJob) {
            staleLocationFallbackJob?.cancel()
        }
        staleLocationFallbackJob = null
        refreshStartButtonText()
    }

    /**
     * Discards the fix and the query flags, so a recovered provider triggers a fresh launchpad
     * query. It stops the countdown so a later timeout message cannot overwrite the unavailable
     * status, and clears LocationTool's cache under a reason tag so an old fix is not replayed.
     */
    private fun clearUnavailableLocationDisplay(weatherStatus: String = "定位未开启", reason: String) {
        currentLocation = null
        isManualLocationRefresh = false
        hasQueriedComprehensiveInfoWithLocation = false
        shouldDisplayComprehensiveInfoProgress = false
        stopLocationTimeoutCountdown()
        weatherObservableField.set(weatherStatus)
        temperatureObservableField.set("")
        LocationTool.getInstance().clearCache("starting_console_$reason")
    }

    /**
     * Shows almanac data only when its requestDate equals today's ISO date. For example, data for
     * the previous day received after midnight is rejected with false, so callers can reload. On
     * success the displayed date is recorded for the placeholder checks.
     */
    private fun applyTodayAlmanac(almanacData: AlmanacData): Boolean {
        val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        val requestDate = almanacData.requestDate
        if (requestDate != currentDate) {
            DebugLogger.log(
                "StartingConsoleVM.applyTodayAlmanac ignored source=${almanacData.source.logValue} " +
                        "requestDate=$requestDate currentDate=$currentDate"
            )
            return false
        }
        almanacYiObservableField.set("宜：${almanacData.yi}")
        almanacJiObservableField.set("忌：${almanacData.ji}")
        displayedAlmanacDate = requestDate
        return true
    }

    /**
     * Either coarse or fine permission, plus an enabled location service, is enough for weather
     * and launchpad queries.
     */
    internal fun canUseHomeLocation(): Boolean {
        val application = getApplication<Application>()
        return application.hasAnyLocationPermission() && application.isLocationServiceEnabled()
    }

    /**
     * Starting a trip needs fine permission plus the location service. setOffImmediately and the
     * pending paths block or cancel when this is false.
     */
    internal fun canUsePreciseTripLocation(): Boolean {
        val application = getApplication<Application>()
        return application.hasFineLocationPermission() && application.isLocationServiceEnabled()
    }

    // 返回需要显示“继续出车”按钮的原因，不需要显示时返回 null
    private fun computeContinueButtonReason(visibleTravelStatus: String): String? {
        // A visible status exactly equal to the not-driven-today text never yields a continue
        // button, even when the travel flags are set. Otherwise the checks run from local state to
        // visible text. For example, with no flags set and a status containing the last-end-time
        // label, the reason is visible_status_last_end_time.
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
        // Reads the progress flag before both flags are reset, because callers use it afterwards
        // to decide whether to show a failure status.
        val shouldDisplayProgress = shouldDisplayComprehensiveInfoProgress
        isComprehensiveInfoRequestInFlight = false
        shouldDisplayComprehensiveInfoProgress = false
        return shouldDisplayProgress
    }

    /**
     * Does nothing when nothing is pending. Otherwise it clears the pending state, releases the
     * set-off guard, and closes the trip log as a failed departure tagged with the reason.
     */
    private fun cancelPendingAutoSetOff(reason: String) {
        val userId = pendingAutoSetOffUserId
        val pendingReason = pendingAutoSetOffReason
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

    /**
     * The default waitMs is evaluated when the call is made. Callers that already measured the
     * wait pass it in, so the logged value matches the check they made.
     */
    private fun finishPendingAutoSetOffByTimeout(
        source: String,
        waitMs: Long = getPendingAutoSetOffWaitMs()
    ) {
        DebugLogger.log(
            "StartingConsoleVM.pendingAutoSetOff timeout source=$source waitMs=$waitMs maxWaitMs=$pendingAutoSetOffMaxWaitMs ${buildHomeStateSummary()}"
        )
        // Cancelling first removes the waiting label, so the TIMEOUT state set next maps the
        // button to the start-anyway text.
        cancelPendingAutoSetOff("location_timeout")
        setLocationReadyState(LocationReadyState.TIMEOUT)
        weatherObservableField.set("定位较慢")
        setTodayTravelStatus("定位较慢，请移步开阔处或检查定位权限", "pending_auto_set_off_timeout_$source")
    }

    /**
     * Returns null for null input or for any text parseFlexibleDateTime cannot read; otherwise it
     * formats the parsed local time with the given pattern.
     */
    private fun formatFlexibleTime(input: String?, outputPattern: String): String? {
        if (input == null) {
            return null
        }
        val time = parseFlexibleDateTime(input)
        return time?.format(DateTimeFormatter.ofPattern(outputPattern))
    }

    // 能解析则显示时分，否则原样显示非空的时间文本
    internal fun formatTodayTravelStatus(travelTime: String?): String {
        // An epoch-millis string is shown as HH:mm in the device zone. Unparseable non-blank text,
        // such as a bare label, is shown as it is. Null or blank input falls back to the
        // driven-today text.
        val displayTime = formatFlexibleTime(travelTime, "HH:mm")
            ?: travelTime?.takeIf { it.isNotBlank() }
        if (!displayTime.isNullOrBlank()) {
            return String.format(Locale.CHINA, "上次结束时间:  %s", displayTime)
        }
        return "今日已出车"
    }

    //<editor-fold defaultstate="collapsed" desc="BindingCommand 相关功能响应">
    //记录按钮
    var recordBindingCommand: ActionHolder = ActionHolder {
        onRecordBillClicked()
    }

    //设置按钮
    var settingBindingCommand: ActionHolder = ActionHolder {
        onSettingClicked(this)
    }

    // -- 开始出车/继续出车 autoSetOff
    var startOrContinueTravelBindingCommand: ActionHolder = ActionHolder {
        // The start/continue command does not set off by itself: it opens the dashboard, choosing
        // the unfinished-trip event when a local trip is open. startPendingTripWithoutLocation
        // fires it after marking the trip unfinished, so that call opens the unfinished-trip
        // dashboard.
        navigateToDashboard()
    }
    //</editor-fold>

    private fun getAddressErrorMessage(error: LocationAddressHelper.AddressError?): String {
        return when (error) {
            LocationAddressHelper.AddressError.GEOCODER_NOT_AVAILABLE -> "设备不支持地址解析服务"
            LocationAddressHelper.AddressError.TIMEOUT -> "获取位置超时，请检查网络"
            LocationAddressHelper.AddressError.NO_RESULT -> "未能获取到当前位置地址"
            LocationAddressHelper.AddressError.INVALID_ARGUMENT -> "定位参数异常，请重新定位"
            LocationAddressHelper.AddressError.UNKNOWN -> "地址获取失败，请稍后重试"
            null -> ""
        }
    }


    /**
     * Returns the end time of the latest RETURN event as text, or null when there is no such event
     * or it has no end time. isTodayTime and formatTodayTravelStatus parse this text with
     * parseFlexibleDateTime.
     */
    internal suspend fun getLastReturnTimeText(userId: String): String? {
        return userEventRepository.getLastEventOfType(
            userId = userId,
            eventType = EventType.RETURN
        )?.endTime?.toString()
    }

    /**
     * The drive session manager is reached through a Hilt entry point on DriveManagerHelper's
     * context. If that context is unset, the UninitializedPropertyAccessException is rethrown as
     * IllegalStateException. A positive start time is returned as text; otherwise the current
     * epoch millis are used, so the caller always gets a non-empty number string.
     */
    internal suspend fun getLocalTripStartTimeText(userId: String? = null): String {
        // DriveManagerHelper.init(application) has to run before the session manager can be resolved
        val appContext = try {
            DriveManagerHelper.appContext
        } catch (e: UninitializedPropertyAccessException) {
            throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
        }
        val manager = EntryPointAccessors.fromApplication(appContext, DriveSessionEntryPoint::class.java)
            .driveSessionManager()
        val startTime = manager.getStartTime(userId)
        DriveTripLogger.logDebug("StartingConsoleVM.getLocalTripStartTimeText userId=${userId.orEmpty()} startTime=$startTime")
        return when {
            startTime > 0L -> startTime.toString()
            else -> System.currentTimeMillis().toString()
        }
    }

    /**
     * Age in ms measured against the wall clock. A missing timestamp (0 or less) gives
     * Long.MAX_VALUE, so every age limit fails. A fix stamped ahead of the device clock gives a
     * negative age, for example -3,000 for a fix 3 s ahead.
     */
    private fun getLocationAgeMs(location: Location): Long {
        val timestamp = location.time
        if (timestamp <= 0L) return Long.MAX_VALUE
        return System.currentTimeMillis() - timestamp
    }


    /**
     * Blocks only when isVip is explicitly false, and then by expiry. EXPIRED (which includes a
     * null expiry) and INVALID_FORMAT produce a membership_ reason built from the status. An
     * expiry within 7 days, within 100 years or later returns null.
     */
    internal fun getMembershipBlockReason(userInfo: UserInfoDto): String? {
        if (userInfo.isVip == false) return "not_vip"

        return when (val status = getExpireStatusSafe(userInfo.memberExpireTime)) {
            MemberExpireStatus.EXPIRED,
            MemberExpireStatus.INVALID_FORMAT -> "membership_$status"

            else -> null
        }
    }

    /**
     * Time elapsed since the pending start; with no start recorded, the start is taken as now,
     * giving 0.
     */
    private fun getPendingAutoSetOffWaitMs(now: Long = System.currentTimeMillis()): Long {
        val startedAt = pendingAutoSetOffStartedAt.takeIf { it > 0L } ?: now
        return now - startedAt
    }

    /**
     * Called on almanac failures. If the day changed while the request was out, it reloads for the
     * new date instead of showing a failure. Otherwise the unavailable placeholder is shown only
     * when today's almanac is not already on screen, so a cached same-day almanac stays.
     */
    private fun handleAlmanacUnavailable(
        date: String,
        reason: String,
    ) {
        val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        if (date != currentDate) {
            DebugLogger.log("StartingConsoleVM.refreshTodayAlmanac stale date=$date currentDate=$currentDate reason=$reason")
            refreshTodayAlmanac()
            return
        }
        if (displayedAlmanacDate != date) {
            showAlmanacUnavailableState()
        }
        val hasDisplayedSameDate = displayedAlmanacDate == date
        DriveTripLogger.logDebug(
            "StartingConsoleVM.refreshTodayAlmanac unavailable date=$date reason=$reason hasFallback=$hasDisplayedSameDate"
        )
    }


    /**
     * Any of three sources marks an unfinished trip, checked in this order: the session manager is
     * driving, it holds a snapshot for the user, or the repository returns an unclosed out event.
     * It throws IllegalStateException, like getLocalTripStartTimeText, when DriveManagerHelper has
     * no context.
     */
    internal suspend fun hasLocalUnfinishedTrip(userId: String): Boolean {
        val appContext = try {
            DriveManagerHelper.appContext
        } catch (e: UninitializedPropertyAccessException) {
            throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
        }
        val manager = EntryPointAccessors.fromApplication(appContext, DriveSessionEntryPoint::class.java)
            .driveSessionManager()
        if (manager.driving) return true
        if (manager.snapshotStore.hasSnapshot(userId)) return true
        return userEventRepository.getUnclosedOutEvent(userId = userId) != null
    }

    /**
     * Rejects a latitude outside -90..90, a longitude outside -180..180, and the exact point 0,0,
     * which is treated as no position.
     */
    private fun hasValidStartCoordinates(location: Location): Boolean {
        val lat = location.latitude
        val lng = location.longitude
        return lat in -90.0..90.0 &&
            lng in -180.0..180.0 &&
            !(lat == 0.0 && lng == 0.0)
    }


    /**
     * Both rates must be strictly positive; a zero or negative value for either one counts as not
     * configured.
     */
    internal fun isDriveCostConfigured(
        cityCostPerKm: BigDecimal,
        highwayCostPerKm: BigDecimal,
    ): Boolean {
        return cityCostPerKm > BigDecimal.ZERO &&
            highwayCostPerKm > BigDecimal.ZERO
    }

    /**
     * Because && binds tighter than ||, the second clause is the comprehensive_info reason
     * combined with a message that lacks the continue text. Any one of the four clauses makes the
     * message low priority, so it cannot replace a protected set-off status.
     */
    private fun isLowPriorityLocationStatus(
        message: String,
        reason: String,
    ): Boolean {
        return reason == "location_callback_ready" ||
            reason == "comprehensive_info" && !message.contains("可继续出车") ||
            message.contains("当前位置已获取") ||
            message.contains("正在更新启动信息")
    }

    private fun isNetworkLocation(location: Location): Boolean {
        return location.provider == LocationManager.NETWORK_PROVIDER
    }

    /**
     * A network fix without speed is the weak-GPS case: during set-off it gets the weak-GPS status
     * and a forced refresh.
     */
    private fun isNetworkOnlyLocationWithoutSpeed(location: Location): Boolean {
        return isNetworkLocation(location) && !location.hasSpeed()
    }

    /**
     * Compares the trimmed status exactly with the not-driven-today text; a status that merely
     * contains that text does not match.
     */
    private fun isNoTravelStatus(visibleTravelStatus: String): Boolean {
        return visibleTravelStatus.trim() == "今日未出车"
    }

    /**
     * A status is protected when it says a trip is starting or has started and also mentions low
     * quality or a pending refresh, such as the stale-fallback text. shouldKeepCurrentTravelStatus
     * guards exactly these statuses.
     */
    private fun isProtectedLowQualitySettingOffStatus(message: String): Boolean {
        val hasTripSavedByLowQuality = message.contains("正在出车") ||
            message.contains("先为你出车") ||
            message.contains("已继续出车")
        val hasLowQualitySignal = message.contains("定位质量一般") ||
            message.contains("定位正在刷新") ||
            message.contains("定位仍未刷新")
        return hasTripSavedByLowQuality && hasLowQualitySignal
    }

    private fun isProtectedSettingOffTravelStatus(message: String): Boolean {
        return isProtectedWeakGpsTravelStatus(message) || isProtectedLowQualitySettingOffStatus(message)
    }

    /**
     * Protected weak-GPS statuses pair the weak-GPS text with a starting, continued or
     * trip-started phrase.
     */
    private fun isProtectedWeakGpsTravelStatus(message: String): Boolean {
        return message.contains("GPS 较弱") &&
            (
                message.contains("正在出车") ||
                    message.contains("已继续出车") ||
                    message.contains("行程已开始")
                )
    }

    /**
     * Fresh means -5,000 <= age <= 10,000 ms. A fix with no timestamp has an age of Long.MAX_VALUE
     * and is never fresh.
     */
    private fun isStartLocationFresh(location: Location): Boolean {
        val ageMs = getLocationAgeMs(location)
        return ageMs <= startLocationMaxAgeMs && ageMs >= -startLocationFutureToleranceMs
    }

    /**
     * Accuracy of 0 or less is rejected outright. Network fixes need accuracy within 80 m. A fix
     * from another provider that has speed is accepted at any accuracy, and other fixes need 80 m.
     * For example, a GPS fix at 120 m is ready with speed and not ready without it, and a fix with
     * no accuracy can pass only through the speed branch.
     */
    private fun isStartLocationReadyForSetOff(location: Location): Boolean {
        val hasAccuracy = location.hasAccuracy()
        val accuracyMeters = if (hasAccuracy) location.accuracy else Float.MAX_VALUE
        if (accuracyMeters <= 0f) return false

        return when {
            isNetworkLocation(location) ->
                accuracyMeters <= startLocationRiskAccuracyMeters

            location.hasSpeed() ->
                true

            else ->
                accuracyMeters <= startLocationRiskAccuracyMeters
        }
    }

    /**
     * Usable means valid coordinates and -5,000 <= age <= 300,000 ms; accuracy and provider are
     * not considered here.
     */
    internal fun isStartLocationUsableForSetOff(location: Location): Boolean {
        val ageMs = getLocationAgeMs(location)
        return hasValidStartCoordinates(location) &&
            ageMs <= startLocationUsableMaxAgeMs &&
            ageMs >= -startLocationFutureToleranceMs
    }

    /**
     * Compares the yyyyMMdd form of the parsed time with today in the default locale and zone.
     * Null or unparseable text gives null, which never equals today's string, so the result is
     * false.
     */
    internal fun isTodayTime(time: String?): Boolean {
        return formatFlexibleTime(time, "yyyyMMdd") ==
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
    }

    internal fun logHomeState(stage: String, detail: String = "") {
        val detailSuffix = if (detail.isBlank()) "" else " $detail"
        DriveTripLogger.logDebug("StartingConsoleVM.homeState stage=$stage ${buildHomeStateSummary()}$detailSuffix")
    }

    /**
     * Emits the permission request event once. refreshUnfinishedLocalTripState calls it when there
     * is no user or no unfinished trip, so with an unfinished trip the prompt is not emitted from
     * there.
     */
    private fun notifyHomeLocationPermissionReadyIfNeeded() {
        if (hasEmittedHomeLocationPermissionReady) return
        hasEmittedHomeLocationPermissionReady = true
        DriveTripLogger.logDebug("StartingConsoleVM.homeLocationPermissionReady")
        customUc.requestHomeLocationPermissionSingleLiveEvent.call()
    }

    /**
     * With an unfinished trip the state stays READY and the continue status is shown, so the user
     * can still reach the dashboard. Otherwise ERROR is set, and the status keeps today's last
     * return time when there is one.
     */
    private fun onLocationProviderUnavailable() {
        DriveTripLogger.logDebug("StartingConsoleVM.locationProviderUnavailable hasUnfinished=$hasUnfinishedLocalTrip hasTodayReturn=$hasTodayLocalReturnForHome")
        cancelPendingAutoSetOff("location_provider_unavailable")
        clearUnavailableLocationDisplay("定位较慢", "provider_unavailable")
        if (hasUnfinishedLocalTrip) {
            setLocationReadyState(LocationReadyState.READY)
            setTodayTravelStatus("上次出车未收车，可继续出车", "location_provider_unavailable_unfinished_trip")
            return
        }
        setLocationReadyState(LocationReadyState.ERROR)
        if (hasTodayLocalReturnForHome) {
            val localTime = _travelTimeLiveData.value
            setTodayTravelStatus(formatTodayTravelStatus(localTime), "location_provider_unavailable_keep_local_return")
            return
        }
        setTodayTravelStatus("定位暂不可用，请检查权限和手机定位开关", "location_provider_unavailable")
    }

    /**
     * Skipped without location access. Throttle example: last prewarm at 100,000 ms and now
     * 110,000 ms gives 10,000 ms, which is below 15,000, so the call is skipped. The timestamp
     * moves only when onStart is actually called.
     */
    private fun prewarmLocationProviders(reason: String) {
        if (!canUseHomeLocation()) {
            DriveTripLogger.logDebug("StartingConsoleVM.prewarmLocationProviders skipped reason=location_unavailable requestReason=$reason")
            return
        }
        val now = System.currentTimeMillis()
        val prewarmMinInterval = locationPrewarmMinIntervalMs
        if (lastLocationPrewarmAt > 0L) {
            val elapsed = now - lastLocationPrewarmAt
            if (elapsed < prewarmMinInterval) {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.prewarmLocationProviders skipped reason=too_soon requestReason=$reason elapsedMs=$elapsed minIntervalMs=$prewarmMinInterval"
                )
                return
            }
        }
        lastLocationPrewarmAt = now
        val tool = LocationTool.getInstance()
        DriveTripLogger.logDebug(
            "StartingConsoleVM.prewarmLocationProviders reason=$reason listenerCount=${tool.listeners.size} lastLiveCallbackAt=${tool.lastLiveCallbackAt} lastDispatchedCallbackAt=${tool.lastDispatchedCallbackAt}"
        )
        tool.onStart(getApplication<Application>().applicationContext)
    }

    /**
     * Private extension with this class as its receiver; it logs and fires the bill dialog event.
     */
    private fun StartingConsoleVM.onRecordBillClicked() {
        DriveTripLogger.logDebug("StartingConsoleVM.homeAction recordBill clicked")
        customUc.showBillRecordDialogSingleLiveEvent.call()
    }

    /**
     * Chooses the label by priority: setting off, then pending wait, then the continue variants,
     * then the location states, then an unresolved travel state, then the ready label. For
     * example, READY with hasResolvedHomeTravelState still false reads as locating. Because it
     * reads the visible status, callers set the status field before calling it.
     */
    private fun refreshStartButtonText() {
        val state = _locationReadyStateLiveData.value ?: LocationReadyState.LOCATING
        val visibleTravelStatus = todayTravelStatusObservableField.get().orEmpty()
        val continueReason = computeContinueButtonReason(visibleTravelStatus)
        val showContinue = continueReason != null
        val text = when {
            isSettingOff -> "出车中..."

            pendingAutoSetOffReason != null -> "等待定位"
            // The continue wording is used when a local unfinished trip exists or the status
            // mentions an unclosed or continuable trip. Other continue reasons, such as a travel
            // time, get the start-again wording.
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
        // Both LiveData values are assigned only when they change, so observers are not notified
        // for identical values and the change logs stay meaningful.
        if (_showContinueButtonLiveData.value != showContinue) {
            DebugLogger.logWithSummary(
                StringBuilder("StartingConsoleVM.showContinueButton changed value=$showContinue reason=${continueReason.orEmpty()} "),
                buildHomeStateSummary()
            )
            _showContinueButtonLiveData.value = showContinue
        }
        if (_startButtonTextLiveData.value != text) {
            DebugLogger.logWithSummary(
                StringBuilder("StartingConsoleVM.refreshStartButtonText text=$text state=$state showContinue=$showContinue continueReason=${continueReason.orEmpty()} travelTime=${_travelTimeLiveData.value.orEmpty()} travelResolved=$hasResolvedHomeTravelState visibleTravelStatus="),
                visibleTravelStatus
            )
            _startButtonTextLiveData.value = text
        }
    }

    /**
     * Runs in viewModelScope because the repository and session checks suspend. Without a
     * logged-in user it may reset the location and still emits the permission event. With a user
     * it loads the unfinished flag and the last return time. It then either shows the last return,
     * resets for a fresh start, or switches to the unfinished-trip state and opens its dashboard
     * once.
     */
    private fun refreshUnfinishedLocalTripState(resetFreshLocationWhenNoUnfinished: Boolean = false) {
        viewModelScope.launch {
            val userId = userRepository.getCurrentUser()
                ?.userId
                .orEmpty()
            if (userId.isBlank()) {
                DriveTripLogger.logDebug("StartingConsoleVM.refreshUnfinishedLocalTripState skipped reason=no_user resetFresh=$resetFreshLocationWhenNoUnfinished")
                if (resetFreshLocationWhenNoUnfinished && !hasUnfinishedLocalTrip) {
                    resetLocationForFreshStart()
                }
                notifyHomeLocationPermissionReadyIfNeeded()
                return@launch
            }
            // Captured before the field is overwritten, so a change from unfinished to finished
            // resets the location for a new trip.
            val wasUnfinished = hasUnfinishedLocalTrip
            val unfinished = hasLocalUnfinishedTrip(userId)
            val lastReturnTime = getLastReturnTimeText(userId)
            // Set before the branches below, because the no-location fallbacks read it later.
            hasTodayLocalReturnForHome = isTodayTime(lastReturnTime)
            DebugLogger.logWithSummary(
                StringBuilder("StartingConsoleVM.refreshUnfinishedLocalTripState userId=$userId wasUnfinished=$wasUnfinished unfinished=$unfinished lastReturnTime=${lastReturnTime.orEmpty()} hasTodayLocalReturn=$hasTodayLocalReturnForHome resetFresh=$resetFreshLocationWhenNoUnfinished "),
                buildHomeStateSummary()
            )
            hasUnfinishedLocalTrip = unfinished
            if (!unfinished) {
                // A return today takes precedence over the transition reset: the travel time
                // becomes the return time, and the status shows the last end time.
                if (hasTodayLocalReturnForHome) {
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
            // For an unfinished trip, READY and a stopped countdown keep timeout messages from
            // replacing the continue status.
            val travelTime = getLocalTripStartTimeText(userId)
            setTravelState(travelTime, hasTravelToday = true)
            setTodayTravelStatus("上次出车未收车，可继续出车", "refresh_unfinished_trip")
            setLocationReadyState(LocationReadyState.READY)
            stopLocationTimeoutCountdown()
            // Guarded so that repeated resumes during the same unfinished trip do not reopen the
            // dashboard.
            if (!hasAutoOpenedUnfinishedTripDashboard) {
                hasAutoOpenedUnfinishedTripDashboard = true
                DriveTripLogger.logDebug("StartingConsoleVM.refreshUnfinishedLocalTripState auto open dashboard userId=$userId")
                customUc.toDashboardForUnfinishedTripSingleLiveEvent.call()
            }
        }
    }

    /**
     * Registers this callback with LocationTool once, passing the 10-second max age and a source
     * tag; a second call just triggers the throttled prewarm.
     */
    private fun registerLocationListener() {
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
        isLocationListenerRegistered = true
        prewarmLocationProviders("starting_console_register")
    }

    /**
     * Forces a new fix. It clears the current one, shows the locating placeholder (state
     * LOCATING), overrides the status with statusText when given, restarts the timeout countdown,
     * and asks LocationTool to refresh. The placeholder must come before the custom status, or it
     * would overwrite it.
     */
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

        currentLocation = null
        isManualLocationRefresh =
            statusText != null
        hasQueriedComprehensiveInfoWithLocation = false
        showLocatingPlaceholder()
        if (statusText != null) {
            weatherObservableField.set("刷新中")
            setTodayTravelStatus(statusText, reason)
        }
        startLocationTimeoutCountdown()

        LocationTool.getInstance().forceRefresh(
            reason
        )

        if (toastMessage != null) {
            showToast(toastMessage)
        }
    }

    /**
     * Throttles refreshes during a pending set-off; elapsed is -1 when no refresh has been made
     * yet. Example: last refresh at 50,000 ms and now 56,000 ms gives 6,000, below 10,000, so only
     * the toast is shown. At 61,000 ms the refresh goes ahead and the timestamp moves.
     */
    private fun requestPendingAutoSetOffFreshLocation(
        reason: String,
        toastMessage: String? = null
    ) {
        val now = System.currentTimeMillis()
        val elapsed = if (pendingAutoSetOffLastRefreshAt > 0) {
            now - pendingAutoSetOffLastRefreshAt
        } else {
            -1L
        }
        if (pendingAutoSetOffLastRefreshAt > 0 && elapsed < pendingAutoSetOffRefreshMinIntervalMs) {
            DriveTripLogger.logDebug(
                "StartingConsoleVM.requestPendingAutoSetOffFreshLocation skipped reason=too_soon requestReason=$reason elapsedMs=$elapsed minIntervalMs=$pendingAutoSetOffRefreshMinIntervalMs"
            )
            toastMessage?.let { showToast(it) }
            return
        }

        DriveTripLogger.logDebug(
            "StartingConsoleVM.requestPendingAutoSetOffFreshLocation requestReason=$reason elapsedMs=$elapsed ${buildHomeStateSummary()}"
        )
        pendingAutoSetOffLastRefreshAt = now
        requestFreshLocation(reason, toastMessage)
    }

    /**
     * 发送立即出车请求
     * 先对起点反查地址，再调用出车接口
     */
    fun requestSetOffImmediately(
        startLocation: Location,
        currentUserId: String,
        cityCostPerKm: BigDecimal,
        highwayCostPerKm: BigDecimal,
        allowStaleFallback: Boolean = false
    ) {
        // Geocodes the requested start point with the top activity as context, and everything else
        // runs in the callback. A geocode error shows a toast but does not stop the departure,
        // which then goes out with whatever address text is available.
        val startLongitude = startLocation.longitude
        val startLatitude = startLocation.latitude
        val context = ActivityUtils.getTopActivity()
        lookupAddress(
            context,
            startLatitude,
            startLongitude
        ) { addressResult ->
            val fullAddress = addressResult.fullAddress
            val specificPlace = addressResult.specificPlace
            val error = addressResult.error
            DriveTripLogger.logDebug(
                "StartingConsoleVM.setOffImmediately geocode hasFullAddress=${fullAddress.isNotBlank()} hasSpecificPlace=${specificPlace.isNotBlank()} error=${error?.name.orEmpty()}"
            )

            error?.let {
                showToast(getAddressErrorMessage(it))
            }
            // Checked again after the lookup, because permission can change while it runs; if it
            // fails, the guard is released and no request is sent.
            if (!canUsePreciseTripLocation()) {
                isSettingOff = false
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.setOffImmediately blocked after geocode reason=precise_location_unavailable"
                )
                setTodayTravelStatus("出车需要开启精确位置", "set_off_precise_location_unavailable_after_geocode")
                return@lookupAddress
            }
            // Chooses the coordinates to report, preferring a newer usable fix that arrived during
            // the lookup. Null sends the flow back to waiting for a fresh fix, which re-arms the
            // pending auto set-off.
            val effectiveUserLocation = selectStartLocationForRemoteRequest(
                startLocation,
                allowStaleFallback
            )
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
            // Uses the full address when it is non-empty, otherwise the specific place, which may
            // itself be empty.
            val resolvedAddressText = when {
                ObjectUtils.isNotEmpty(fullAddress) -> fullAddress
                else -> specificPlace
            }
            DriveTripLogger.logDebug(
                "StartingConsoleVM.setOffImmediately api request hasCoordinate=true hasAddress=${!resolvedAddressText.isBlank()}"
            )
            // The response goes to SetOffImmediatelyObserver, which receives the user, both cost
            // rates in highway-then-city order, the chosen location and the fallback flag.
            autoSubscribe(
                apiService.reportDeparture(
                    SetOffImmediatelyReqDto(
                        resolvedAddressText,
                        BigDecimal(effectiveLongitude.toString()),
                        BigDecimal(effectiveLatitude.toString())
                    )
                ), SetOffImmediatelyObserver(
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
        // Used on first load and whenever a finished trip needs a new start point. It clears the
        // fix and query flags, shows the placeholder, restarts the timeout countdown, and then
        // asks LocationTool to replay a cached fix to this callback with the 10-second max age.
        currentLocation = null
        isManualLocationRefresh =
            false
        hasQueriedComprehensiveInfoWithLocation =
            false
        shouldDisplayComprehensiveInfoProgress = false
        showLocatingPlaceholder()
        startLocationTimeoutCountdown()
        LocationTool.getInstance().replayCached(
            this,
            startLocationMaxAgeMs,
            "starting_console_fresh_start"
        )
    }

    /**
     * Returns the first non-blank value among the local id, the remote id and the remote userId,
     * or null when all are null or blank.
     */
    fun resolveTripUserId(localUserId: String?, remoteUser: UserInfoDto): String? {
        return localUserId?.takeUnless { it.isBlank() } ?: remoteUser.id?.takeUnless { it.isBlank() }
        ?: remoteUser.userId?.takeUnless { it.isBlank() }
    }

    /**
     * Picks the start point for the local session. A usable currentLocation newer than the
     * requested fix wins. Otherwise the requested fix is used, and if it is not fresh a refresh is
     * forced while it is still returned. Both branches return a new Location copied from the
     * source, so later changes to that object do not alter the session start.
     */
    fun selectSessionStartLocation(requestLocation: Location): Location {
        val latestLocation = currentLocation
        if (latestLocation != null && isStartLocationUsableForSetOff(latestLocation) && latestLocation.time > requestLocation.time) {
            DriveTripLogger.logLocation(
                "StartingConsoleVM.setOffImmediately replaceStartLocation",
                latestLocation,
                "requestAgeMs=${getLocationAgeMs(requestLocation)} latestAgeMs=${getLocationAgeMs(latestLocation)} requestTime=${requestLocation.time}"
            )
            return Location(latestLocation)
        }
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

    /**
     * Applies the same newer-fix preference as selectSessionStartLocation, then uses the requested
     * fix if it is usable, then, when allowed, a stale fix with valid coordinates. Null means no
     * coordinates should be reported. For example, a 7-minute-old fix with valid coordinates
     * passes only when the fallback flag is set.
     */
    private fun selectStartLocationForRemoteRequest(
        userLocation: Location,
        allowStartCoordinateFallbackOnGeocodeFailure: Boolean
    ): Location? {
        val latestLocation = currentLocation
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

    /**
     * Always refreshes the button, even when the state is unchanged, because other inputs to the
     * label may have changed; the transition is logged only when the state actually changes.
     */
    fun setLocationReadyState(locationReadyState: LocationReadyState) {
        val previousState = _locationReadyStateLiveData.value
        _locationReadyStateLiveData.value = locationReadyState
        if (previousState != locationReadyState) {
            logHomeState("locationReadyStateChanged", "from=$previousState to=$locationReadyState")
        }
        refreshStartButtonText()
    }

    /**
     * Central status setter. A repeated message still refreshes the severity view state and the
     * button. A low-priority message cannot replace a protected set-off status: while the weak-GPS
     * starting text is shown, a status containing the position-acquired text is dropped. Otherwise
     * the field is set before the button refresh that reads it.
     */
    fun setTodayTravelStatus(message: String, reason: String) {
        val previousText = todayTravelStatusObservableField.get().orEmpty()
        if (previousText == message) {
            updateHomeLocationStatus(message, reason)
            refreshStartButtonText()
            DriveTripLogger.logDebug(
                "StartingConsoleVM.visibleStatus skippedDuplicate reason=$reason message=$message ${buildHomeStateSummary()}"
            )
            return
        }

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

    /**
     * Marks the travel state as resolved, which lets the button leave the locating label once the
     * state is READY.
     */
    fun setTravelState(travelTime: String?, hasTravelToday: Boolean) {
        val previousTimeText = _travelTimeLiveData.value
        val previousHasTravelToday = _hasTravelTodayLiveData.value
        hasResolvedHomeTravelState = true
        _travelTimeLiveData.value = travelTime
        _hasTravelTodayLiveData.value = hasTravelToday
        DriveTripLogger.logDebug(
            "StartingConsoleVM.setTravelState travelTime=${travelTime.orEmpty()} hasTravelToday=$hasTravelToday previousTravelTime=${previousTimeText.orEmpty()} previousHasTravelToday=$previousHasTravelToday hasUnfinished=$hasUnfinishedLocalTrip visibleStatus=${todayTravelStatusObservableField.get().orEmpty()}"
        )
        refreshStartButtonText()
    }

    /**
     * Keeps the current status when it is a protected set-off message and the new one is low
     * priority; every other combination replaces it.
     */
    private fun shouldKeepCurrentTravelStatus(
        previousText: String,
        nextText: String,
        reason: String
    ): Boolean {
        return isProtectedSettingOffTravelStatus(previousText) &&
            isLowPriorityLocationStatus(nextText, reason)
    }

    /**
     * Placeholder pair shown while the almanac request runs; the second line notes that no
     * location permission is needed.
     */
    private fun showAlmanacLoadingState() {
        almanacYiObservableField.set("正在更新宜忌")
        almanacJiObservableField.set("无需开启定位权限")
    }

    private fun showAlmanacUnavailableState() {
        almanacYiObservableField.set("黄历暂不可用")
        almanacJiObservableField.set("点击黄历区域重试")
    }

    /**
     * Shown only for requests that displayed progress, and only while location is usable, so
     * failures of queries started without progress stay silent.
     */
    fun showComprehensiveInfoRefreshFailureIfNeeded(showFailureStatus: Boolean, reason: String) {
        if (showFailureStatus && canUseHomeLocation()) {
            setTodayTravelStatus("启动信息更新失败，请稍后重试", reason)
        }
    }

    /**
     * 显示定位获取中状态
     */
    private fun showLocatingPlaceholder() {
        // Updates the calendar fields so a change of day is reflected. The almanac loading text
        // appears only when both almanac lines are blank, leaving any existing text in place.
        updateLocalCalendarDate()

        if (almanacYiObservableField.get().isNullOrBlank() && almanacJiObservableField.get()
                .isNullOrBlank()
        ) {
            showAlmanacLoadingState()
        }
        weatherObservableField.set("正在定位")
        temperatureObservableField.set("")
        setTodayTravelStatus("正在获取当前位置...", "show_locating_placeholder")
        setLocationReadyState(LocationReadyState.LOCATING)
    }

    /**
     * Waits one interval, then loops while no unfinished trip exists and either a set-off is
     * pending or no fix is held. With nothing pending it shows one timeout message and stops.
     * While a set-off is pending it checks the 5-minute limit, requests a refresh, marks TIMEOUT
     * and waits again. The conditions are re-read after each delay, so a fix that clears the
     * pending state ends the loop.
     */
    private fun startLocationTimeoutCountdown() {
        stopLocationTimeoutCountdown()
        DriveTripLogger.logDebug("StartingConsoleVM.startLocationTimeoutCountdown intervalMs=$locationTimeoutIntervalMs")
        locationTimeoutJob = viewModelScope.launch {
            delay(locationTimeoutIntervalMs)
            // While an auto set-off is pending, keep re-requesting a location each interval; otherwise report the timeout once.
            while (!hasUnfinishedLocalTrip && (pendingAutoSetOffReason != null || currentLocation == null)) {
                if (pendingAutoSetOffReason == null) {
                    DriveTripLogger.logDebug("StartingConsoleVM location timeout hasUnfinishedLocalTrip=$hasUnfinishedLocalTrip")
                    val timeoutText = when {
                        isManualLocationRefresh -> "仍未获取到定位，请移步开阔处或检查系统定位服务"
                        else -> "暂未获取到定位，已请求 GPS 和网络定位"
                    }
                    isManualLocationRefresh = false
                    cancelPendingAutoSetOff("location_timeout")
                    setLocationReadyState(LocationReadyState.TIMEOUT)
                    weatherObservableField.set("定位较慢")
                    setTodayTravelStatus(timeoutText, "location_timeout")
                    break
                }

                val nowMs = System.currentTimeMillis()
                val waitMs = getPendingAutoSetOffWaitMs(nowMs)
                if (waitMs >= pendingAutoSetOffMaxWaitMs) {
                    finishPendingAutoSetOffByTimeout("location_timeout_tick", waitMs)
                    break
                }

                DriveTripLogger.logDebug("StartingConsoleVM location timeout keep pending auto setOff reason=$pendingAutoSetOffReason waitMs=$waitMs maxWaitMs=$pendingAutoSetOffMaxWaitMs")
                // When the refresh is not throttled, requestFreshLocation restarts the countdown,
                // which cancels this job. The following non-suspending lines still run and
                // override the placeholder it set, and this coroutine then ends at the next delay
                // while the new countdown carries on. When the refresh is throttled, this loop
                // continues on its own.
                requestPendingAutoSetOffFreshLocation("pending_auto_set_off_timeout")
                setLocationReadyState(LocationReadyState.TIMEOUT)
                weatherObservableField.set("定位较慢")
                setTodayTravelStatus("定位较慢，正在继续获取最新位置，成功后将自动出车...", "pending_auto_set_off_timeout")
                delay(locationTimeoutIntervalMs)
            }
        }
    }

/**
 * Opens the unfinished-trip dashboard when a local trip is open, otherwise the regular dashboard.
 */
private fun navigateToDashboard() {
    logHomeState("navigateToDashboard", "destination=${if (hasUnfinishedLocalTrip) "unfinished_dashboard" else "dashboard"}")
    if (hasUnfinishedLocalTrip) {
        customUc.toDashboardForUnfinishedTripSingleLiveEvent.call()
    } else {
        customUc.toDashboardPageSingleLiveEvent.call()
    }
}

    /**
     * Starts a trip without a fix. It guards against re-entry, drops any pending auto set-off, and
     * requires both cost rates. When a rate is missing it records the user for
     * userCostSettingRecord, shows the cost dialog with the current setting (possibly null) and
     * returns. Otherwise it configures and starts the drive session, marks the trip unfinished and
     * navigates.
     */
    suspend fun startPendingTripWithoutLocation(currentUserId: String) {
        DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation entry userId=$currentUserId ${buildHomeStateSummary()}")
        if (isSettingOff) {
            DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation ignored reason=already_setting_off")
            return
        }
        isSettingOff = true
        clearPendingAutoSetOffState()
        refreshStartButtonText()

        // firstOrNull takes the first emitted setting, or null if the flow completes without one.
        val costSetting = userCostSettingRepository.userCostSettingDao
            .getByUserId(currentUserId)
            .firstOrNull()
        val cityPerKm = costSetting?.costCityPerKm ?: BigDecimal.ZERO
        val highwayPerKm = costSetting?.costHighwayPerKm ?: BigDecimal.ZERO
        if (!isDriveCostConfigured(cityPerKm, highwayPerKm)) {
            isSettingOff = false
            pendingCostSettingUserId = currentUserId
            pendingCostSettingStartWithoutLocationUserId = currentUserId
            DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation blocked reason=missing_cost_setting userId=$currentUserId cityCostPerKm=$cityPerKm highwayCostPerKm=$highwayPerKm")
            setTodayTravelStatus("请先设置市区和高速每公里成本", "pending_no_location_missing_cost_setting")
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

            // User, rates and handlers are set before startSession, so the session has them from
            // the start; setCostRates takes highway first, then city. The stall handler forces a
            // LocationTool refresh tagged with the stall reason, and both event handlers save into
            // the user event repository.
            driveSessionManager.updateUserId(currentUserId)
            driveSessionManager.setCostRates(highwayPerKm, cityPerKm)
            driveSessionManager.setStallHandler { reason -> LocationTool.getInstance().forceRefresh("drive_session_$reason") }
            driveSessionManager.setSaveOutHandler { event -> userEventRepository.save(event) }
            driveSessionManager.setSaveReturnHandler { event -> userEventRepository.save(event) }
            driveSessionManager.setHasReturnHandler(true)
            driveSessionManager.startSession(true, true)

            // Set before the start command below is fired, so navigateToDashboard picks the
            // unfinished-trip dashboard.
            hasUnfinishedLocalTrip = true
            stopLocationTimeoutCountdown()
            val initialStartTimeText = getLocalTripStartTimeText(currentUserId)
            setTravelState(initialStartTimeText, true)
            setTodayTravelStatus("已先出车，正在等待定位恢复后校准起点", "pending_no_location_trip_started")
            LocationTool.getInstance().forceRefresh("trip_started_without_location")
            showToast("已先开始行程，定位恢复后会校准起点")
            isSettingOff = false
            startOrContinueTravelBindingCommand.fire()
        } catch (t: Exception) {
            isSettingOff = false
            DriveTripLogger.logDebug("StartingConsoleVM.startPendingTripWithoutLocation failed error=${t.javaClass.simpleName}:${t.message ?: ""}")
            DriveTripLogger.endTrip("无定位出车初始化异常 error=${t.javaClass.simpleName}:${t.message ?: ""}")
            setTodayTravelStatus("出车初始化失败，请重试", "pending_no_location_start_failed")
            showToast("出车初始化失败，请重试")
        }
    }

    /**
     * Arms a short wait on a stale fix. It resets the pending fields with a new start time, stores
     * a copy of the fix, forces a throttled refresh and launches a 5-second job. If a usable fix
     * arrives first, onLocationChanged clears the pending state, which cancels this job. Otherwise
     * the job sets off from the stored fix with allowStaleFallback true, which lets
     * setOffImmediately accept it.
     */
    private fun startStaleLocationFallbackWait(userId: String?, staleLocation: Location) {
        pendingAutoSetOffStartedAt = System.currentTimeMillis()
        pendingAutoSetOffLastRefreshAt = 0L
        pendingAutoSetOffUserId = userId?.takeIf { it.isNotBlank() }
        pendingAutoSetOffReason = "set_off_stale_location_short_wait"
        pendingStaleFallbackLocation = Location(staleLocation)
        DriveTripLogger.logLocation(
            stage = "StartingConsoleVM.startStaleLocationFallbackWait",
            location = staleLocation,
            details = "waitMs=" + staleLocationFallbackWaitMs + " userId=" + (pendingAutoSetOffUserId ?: "") + " ageMs=" + getLocationAgeMs(staleLocation)
        )
        requestPendingAutoSetOffFreshLocation(
            reason = "set_off_stale_location_short_wait",
            toastMessage = "定位信息较旧，正在快速刷新"
        )
        setTodayTravelStatus("定位信息较旧，正在快速刷新，若 5 秒内未恢复将先出车", "stale_location_short_wait")
        staleLocationFallbackJob?.cancel()
        staleLocationFallbackJob = viewModelScope.launch {
            delay(staleLocationFallbackWaitMs)
            // The job stops if the stored fix or the pending reason was cleared, or if a set-off
            // has already begun.
            val fallbackLocation = pendingStaleFallbackLocation ?: return@launch
            if (pendingAutoSetOffReason == null || isSettingOff) {
                return@launch
            }
            val fallbackUserId = pendingAutoSetOffUserId
            DriveTripLogger.logLocation(
                stage = "StartingConsoleVM.staleLocationFallbackTimeout",
                location = fallbackLocation,
                details = "userId=" + (fallbackUserId ?: "") + " ageMs=" + getLocationAgeMs(fallbackLocation)
            )
            // Clears the pending state without cancelling, because this code runs inside
            // staleLocationFallbackJob.
            clearPendingAutoSetOffState(cancelStaleFallbackJob = false)
            setOffImmediately(fallbackUserId, true, fallbackLocation)
        }
    }

    private fun stopLocationTimeoutCountdown() {
        if (locationTimeoutJob?.isActive == true) {
            DriveTripLogger.logDebug("StartingConsoleVM.stopLocationTimeoutCountdown active=true")
        }
        locationTimeoutJob?.cancel()
        locationTimeoutJob = null
    }

    /**
     * Brings the display in line with current permissions, as on resume. A pending set-off is
     * cancelled when precise location is gone. Missing permission or a disabled service switch to
     * their unavailable displays. An ERROR state with no fix retries location once both are
     * available. retryLocate calls this only when location access is missing, and one of the two
     * early returns then applies, so the two methods do not call each other in a loop.
     */
    private fun synchronizeHomeLocationAvailability() {
        val application = getApplication<Application>()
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
        if (currentLocation == null && _locationReadyStateLiveData.value == LocationReadyState.ERROR) {
            retryLocate()
        }
    }

    /**
     * Removes this callback and lets LocationTool shut down if no other listener remains; it does
     * nothing when the callback is not registered.
     */
    private fun unregisterLocationListener() {
        if (!isLocationListenerRegistered) {
            DriveTripLogger.logDebug("StartingConsoleVM.unregisterLocationListener skipped reason=not_registered")
            return
        }
        DriveTripLogger.logDebug("StartingConsoleVM.unregisterLocationListener")
        LocationTool.getInstance().let {
            it.removeListener(this)
            it.onDestroyIfNoListeners("StartingConsoleVM.unregisterLocationListener")
        }
        isLocationListenerRegistered = false
    }

    /**
     * Severity is derived from the reason and the message, and anything above INFO is highlighted.
     * An identical message, highlight and severity skip the update and its log.
     */
    private fun updateHomeLocationStatus(message: String, reason: String) {
        val severity = HomeLocationStatusSeverity.from(reason, message)
        val highlighted = severity != HomeLocationStatusSeverity.INFO
        val current = _homeLocationStatusLiveData.value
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

    /**
     * Fills the lunar fields from LunarCalendarUtil and the Gregorian text from Calendar.
     * Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, and %02d pads the value, so month
     * index 2 becomes 03.
     */
    private fun updateLocalCalendarDate() {
        val currentDate = Date()
        val chineseCalendarParts = LunarCalendarUtil.getLunarString(currentDate)
        val yearText = chineseCalendarParts.first as String
        val monthText = chineseCalendarParts.second as String
        val dayText = chineseCalendarParts.third as String
        val calendar = Calendar.getInstance()

        todayYearChineseCalendarObservableField.set(yearText)
        todayMonthChineseCalendarObservableField.set(monthText)
        todayDayChineseCalendarObservableField.set(dayText)
        gregorianCalendarObservableField.set(
            String.format("%04d年%02d月%02d日", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        )
    }

    /**
     * 记下待出车的用户和原因并请求新定位，拿到新定位后再自动出车。
     */
    internal fun waitForFreshLocationThenSetOff(
        userId: String?,
        reason: String,
        toastMessage: String
    ) {
        // Keeps the existing start time when a reason is already pending, so repeated calls do not
        // extend the 5-minute limit; the user id and reason are replaced on every call. A
        // throttled refresh is then requested and the waiting status shown.
        if (pendingAutoSetOffReason == null) {
            pendingAutoSetOffStartedAt = System.currentTimeMillis()
            pendingAutoSetOffLastRefreshAt = 0L
        }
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
    internal fun warnIfStartLocationQualityRisky(
        location: Location,
        tripStarted: Boolean,
        showToastMessage: Boolean = true
    ) {
        // Returns quietly for a non-network fix within 80 m. A network fix without speed gets the
        // weak-GPS wording, and any other risky fix gets the quality wording. tripStarted selects
        // the started or starting phrasing, and toasts are optional; setOffImmediately passes
        // false for both.
        val provider = location.provider ?: ""
        val accuracyMeters = if (location.hasAccuracy()) {
            location.accuracy
        } else {
            Float.MAX_VALUE
        }
        if (
            !isNetworkLocation(location) &&
            accuracyMeters <= startLocationRiskAccuracyMeters
        ) {
            return
        }
        DriveTripLogger.logLocation(
            stage = "StartingConsoleVM.setOffImmediately locationQualityRisk",
            location = location,
            details = "provider=" + provider +
                " accuracyM=" + accuracyMeters +
                " hasSpeed=" + location.hasSpeed()
        )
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

    /**
     * Read-only views of the backing fields, exposed to the view.
     */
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

    /**
     * Entry point of the start button checks. While setting off it only logs and refreshes the
     * status. While a set-off is pending it requests another throttled refresh instead of a second
     * start. Otherwise it opens a trip log, fetches the user, and passes a non-null user with both
     * flags to GetUserInfoOnConsume; unsuccessful or empty responses close the trip log.
     */
    fun getUserInfo(
        allowPendingStartWithoutLocation: Boolean = true,
        onlyContinueUnfinishedTrip: Boolean = false
    ) {
        if (isSettingOff) {
            DebugLog.logDebug("StartingConsoleVM.getUserInfo ignored reason=already_setting_off")
            setTodayTravelStatus("正在出车，请稍候...", "get_user_info_already_setting_off")
            return
        }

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

        DebugLog.beginPrepareTrip(null, "StartingConsoleVM.getUserInfo")
        logHomeState(
            stage = "getUserInfo_clicked",
            detail = "allowPendingStartWithoutLocation=$allowPendingStartWithoutLocation " +
                    "onlyContinueUnfinishedTrip=$onlyContinueUnfinishedTrip"
        )

        autoSubscribe(
            apiService.getUserInfo(),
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
                    // The follow-up checks run in viewModelScope with this view model as their
                    // host.
                    viewModelScope.launch {
                        GetUserInfoOnConsume(
                            host = this@StartingConsoleVM,
                            remoteUser = userInfoDto,
                            onlyContinueUnfinishedTrip = onlyContinueUnfinishedTrip,
                            allowPendingStartWithoutLocation = allowPendingStartWithoutLocation
                        ).invoke()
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

    fun hasUnfinishedTripForPermissionGate(): Boolean = hasUnfinishedLocalTrip

    /**
     * First-load order: location reset (placeholder, countdown, cached replay), almanac,
     * unfinished-trip check, pending bill upload, then listener registration. The unfinished-trip
     * check runs in a coroutine and may later stop the countdown and set READY.
     */
    override fun initData() {
        DebugLog.homeDiagnostics("StartingConsoleVM.initData")
        DebugLog.logDebug("StartingConsoleVM.initData")
        resetLocationForFreshStart()
        refreshTodayAlmanac()
        refreshUnfinishedLocalTripState()
        reportPendingBillsIfAny()
        registerLocationListener()
    }

    /**
     * Releases the listener and cancels the periodic, timeout and stale fallback jobs.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        DebugLog.logDebug("StartingConsoleVM.onDestroy")
        unregisterLocationListener()
        stopPeriodicQuery()
        stopLocationTimeoutCountdown()
        staleLocationFallbackJob?.cancel()
        staleLocationFallbackJob = null
    }

    /**
     * Ignores fixes when location access is missing. Otherwise a copy of the fix becomes
     * currentLocation, the countdown stops and the state becomes READY. A pending set-off then
     * either continues or keeps waiting; without one, the first fix of a cycle triggers a
     * launchpad query with progress.
     */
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
        val location = Location(gpsLocation)
        DebugLog.logLocation("StartingConsoleVM.onLocationChanged", location, "")
        currentLocation = location
        isManualLocationRefresh = false
        stopLocationTimeoutCountdown()
        setLocationReadyState(LocationReadyState.READY)
        // During a set-off, a network fix without speed re-asserts the weak-GPS status.
        if (isSettingOff && isNetworkOnlyLocationWithoutSpeed(location)) {
            setTodayTravelStatus(
                message = "GPS 较弱，正在出车，定位恢复后会补记里程",
                reason = "location_callback_weak_network_setting_off"
            )
        }

        val pendingReason = pendingAutoSetOffReason
        if (pendingReason != null) {
            // If precise location is lost while waiting, the pending start is cancelled; the fix
            // is still used for the launchpad query if none has been sent.
            if (!canUsePreciseTripLocation()) {
                cancelPendingAutoSetOff("precise_location_unavailable_callback")
                setTodayTravelStatus("出车需要开启精确位置", "pending_auto_set_off_precise_location_unavailable_callback")
                if (!hasQueriedComprehensiveInfoWithLocation) {
                    queryComprehensiveInformation(location)
                }
                return
            }
            val pendingUserId = pendingAutoSetOffUserId
            val isFresh = isStartLocationFresh(location)
            // A usable fix (valid coordinates, age within 5 minutes) is enough to continue, and
            // setOffImmediately applies the freshness and quality warnings itself. The pending
            // state is cleared first, so the waiting label goes away and any later wait starts
            // with a new start time.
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
            val waitedMs = getPendingAutoSetOffWaitMs()
            if (waitedMs >= pendingAutoSetOffMaxWaitMs) {
                finishPendingAutoSetOffByTimeout("location_callback_not_ready", waitedMs)
                return
            }
            // A fresh fix that is not usable must have invalid coordinates, because the fresh
            // window lies inside the usable one; the tag records this case separately from a stale
            // fix.
            requestPendingAutoSetOffFreshLocation(
                if (isFresh) {
                    "pending_auto_set_off_low_quality_location"
                } else {
                    "pending_auto_set_off_stale_location"
                }
            )
            return
        }

        if (!hasQueriedComprehensiveInfoWithLocation) {
            queryComprehensiveInformation(location, true)
        }
    }

    /**
     * Cancels a pending start and clears the location display. An unfinished trip keeps READY with
     * the continue status; otherwise the state becomes ERROR with today's last end time or the
     * permission message.
     */
    fun onHomeLocationPermissionUnavailable() {
        DebugLog.logDebug(
            "StartingConsoleVM.homeLocationPermissionUnavailable " +
                    "hasUnfinished=$hasUnfinishedLocalTrip hasTodayReturn=$hasTodayLocalReturnForHome " +
                    "hasServerTravel=$hasServerTravelRecordForHome"
        )
        cancelPendingAutoSetOff("location_permission_unavailable")
        clearUnavailableLocationDisplay(reason = "permission_denied")

        if (hasUnfinishedLocalTrip) {
            setLocationReadyState(LocationReadyState.READY)
            setTodayTravelStatus("上次出车未收车，可继续出车", "home_location_permission_unavailable_unfinished_trip")
            return
        }

        setLocationReadyState(LocationReadyState.ERROR)
        if (hasTodayLocalReturnForHome) {
            setTodayTravelStatus(
                message = formatTodayTravelStatus(_travelTimeLiveData.value),
                reason = "home_location_permission_unavailable_keep_local_return"
            )
        } else {
            setTodayTravelStatus("定位未开启，天气暂不可用", "home_location_permission_unavailable")
        }
    }

    /**
     * Handled like the permission case, with texts specific to the location service.
     */
    fun onLocationServiceUnavailable() {
        DebugLog.logDebug(
            "StartingConsoleVM.locationServiceUnavailable " +
                    "hasUnfinished=$hasUnfinishedLocalTrip hasTodayReturn=$hasTodayLocalReturnForHome"
        )
        cancelPendingAutoSetOff("location_service_unavailable")
        clearUnavailableLocationDisplay(reason = "location_service_disabled")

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
     * The error code is only logged. Permission and service state decide the message, and a
     * provider failure is assumed when both are available.
     */
    override fun onError(code: Int) {
        DebugLog.logDebug("StartingConsoleVM.onLocationError code=$code hasUnfinishedLocalTrip=$hasUnfinishedLocalTrip")

        val context = getApplication<Application>()

        if (!context.hasAnyLocationPermission()) {
            onHomeLocationPermissionUnavailable()
            return
        }

        if (!context.isLocationServiceEnabled()) {
            onLocationServiceUnavailable()
            return
        }

        onLocationProviderUnavailable()
        showToast("定位暂不可用，请检查权限和手机定位开关")
    }

    override fun onPause(owner: LifecycleOwner) {
        DebugLog.logDebug("StartingConsoleVM.onPause")
        unregisterLocationListener()
        stopPeriodicQuery()
    }

    /**
     * Availability is synchronized before the listener is registered, so permission or service
     * changes made outside the app are reflected first. The unfinished trip, the almanac and the
     * periodic loop are then refreshed.
     */
    override fun onResume(owner: LifecycleOwner) {
        DebugLog.homeDiagnostics("StartingConsoleVM.onResume")
        DebugLog.logDebug("StartingConsoleVM.onResume")
        synchronizeHomeLocationAvailability()
        registerLocationListener()
        refreshUnfinishedLocalTripState()
        refreshTodayAlmanac()
        startPeriodicQueryForComprehensiveInfo()
    }

    /**
     * Sends the launchpad query for a fix. Progress text is shown only when requested and the
     * travel state is unresolved. The progress flag is set before the in-flight check, so a
     * skipped call can still make the running request show its failure. Every outcome calls
     * finishComprehensiveInfoRequest first.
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
            val shouldShowStatus = showProgress && !hasResolvedHomeTravelState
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
            // Arguments are passed longitude first, then latitude.
            autoSubscribe(
                apiService.getLaunchpad(longitude, latitude),
                object : LoadingObserver<ComprehensiveInformationDto>(this, true) {
                    override fun onConsume(response: BaseResponseDto<ComprehensiveInformationDto>) {
                        val shouldShowFailureStatus = finishComprehensiveInfoRequest()
                        DebugLog.logDebug(
                            "StartingConsoleVM.queryComprehensiveInformation response " +
                                    "success=${response.isSuccess} code=${response.code} msg=${response.msg}"
                        )
                        // An unsuccessful response returns without the failure status; empty data,
                        // onError and onFailed can show it.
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
                        // Server data is applied in a coroutine through updateFromServerData.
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

    /**
     * Uploads pending trip bills for the current user. Success with at least one bill closes the
     * trip log, and a failure shows the returned message as a toast.
     */
    fun reportPendingBillsIfAny() {
        viewModelScope.launch {
            val userEntity = userRepository.getCurrentUser()
            if (userEntity == null) {
                DebugLog.logDebug("StartingConsoleVM.reportPendingBills skipped reason=no_user")
                return@launch
            }
            DebugLog.logDebug("StartingConsoleVM.reportPendingBills userId=${userEntity.userId}")
            val result = billAutoReportManager.reportPendingTrips(userEntity.userId)
            DebugLog.logDebug("StartingConsoleVM.reportPendingBills result success=${result.success} reportedBillCount=${result.billCount} message=${result.message.orEmpty()}")
            if (result.success && result.billCount > 0) {
                DebugLog.endTrip("启动页 pending 账单补报完成 billCount=${result.billCount}")
            }
            if (!result.success) {
                showToast(result.message)
            }
        }
    }

    /**
     * 刷新今日黄历，有缓存时先展示缓存，再按需请求接口。
     */
    fun refreshTodayAlmanac(force: Boolean = false) {
        // Cached data is applied first, then the request, if there is one. Without a request, the
        // unavailable state appears only when today's almanac is not on screen; with a request,
        // the loading state follows the same rule. Data for another date makes applyTodayAlmanac
        // return false and triggers a reload, and failures go through handleAlmanacUnavailable.
        val loadResult = todayAlmanacRepository.load(force)
        val date = loadResult.date
        updateLocalCalendarDate()
        loadResult.cachedAlmanac?.let { applyTodayAlmanac(it) }
        val observable = loadResult.apiObservable
        if (observable == null) {
            if (displayedAlmanacDate != date) {
                showAlmanacUnavailableState()
            }
            DebugLog.logDebug("StartingConsoleVM.refreshTodayAlmanac skipped date=$date hasCache=${loadResult.cachedAlmanac != null} displayedDate=${displayedAlmanacDate.orEmpty()} force=$force")
            return
        }
        if (displayedAlmanacDate != date) {
            showAlmanacLoadingState()
        }
        DebugLog.logDebug("StartingConsoleVM.refreshTodayAlmanac observe date=$date hasCache=${loadResult.cachedAlmanac != null} force=$force")
        autoSubscribe(observable, object : LoadingObserver<AlmanacData>(this@StartingConsoleVM, true) {
            override fun onFailed(baseResponseDto: BaseResponseDto<AlmanacData>) {
                handleAlmanacUnavailable(date, "failed code=${baseResponseDto.code} msg=${baseResponseDto.msg.orEmpty()}")
            }

            override fun onConsume(response: BaseResponseDto<AlmanacData>) {
                if (response.isSuccess && response.data != null) {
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
        // Without location access it hands over to synchronizeHomeLocationAvailability. A fresh
        // current fix is reused and queried when forced or not yet queried, and a stale or missing
        // fix leads to a forced refresh with a toast.
        if (!canUseHomeLocation()) {
            synchronizeHomeLocationAvailability()
            return
        }
        val staleSnapshot = currentLocation
        val cachedLocation = staleSnapshot
        DebugLog.logDebug("StartingConsoleVM.retryLocate hasCurrentLocation=${cachedLocation != null} ageMs=${cachedLocation?.let { getLocationAgeMs(it) }}")
        // 当前内存中的定位仍新鲜时直接复用
        val freshCurrentLocation = staleSnapshot?.takeIf { isStartLocationFresh(it) }
        if (freshCurrentLocation != null) {
            if (forceComprehensiveRefresh || !hasQueriedComprehensiveInfoWithLocation) {
                queryComprehensiveInformation(freshCurrentLocation, true)
            } else {
                DebugLog.logDebug("StartingConsoleVM.retryLocate skipped query reason=already_queried")
            }
            return
        }
        if (staleSnapshot != null) {
            DebugLog.logLocation("StartingConsoleVM.retryLocate staleCurrentLocation", staleSnapshot, "ageMs=${getLocationAgeMs(staleSnapshot)}")
        }
        requestFreshLocation(reason = "starting_console_retry_locate", toastMessage = "正在重新请求定位...")
    }

    /**
     * 立即出车：校验精确定位与起点定位质量，起点不可用时等待新定位，否则开始出车。
     */
    fun setOffImmediately(preflightUserId: String? = null, allowStaleFallback: Boolean = false, fallbackStartLocation: Location? = null) {
        // Checks before the start: precise location is required, and the start point is the
        // explicit fallback copy or else currentLocation. No fix, or invalid coordinates, arm a
        // wait for a fresh fix. A stale fix with valid coordinates first gets the 5-second wait
        // and is accepted on the second call, which sets allowStaleFallback. Later checks
        // overwrite earlier status text, so the message of the last matching condition remains.
        val requestedUserId = preflightUserId ?: ""
        DebugLog.logDebug("StartingConsoleVM.setOffImmediately entry preflightUserId=$requestedUserId allowStaleFallback=$allowStaleFallback fallbackProvided=${fallbackStartLocation != null} ${buildHomeStateSummary()}")
        if (isSettingOff) {
            DebugLog.logDebug("StartingConsoleVM.setOffImmediately ignored reason=already_setting_off")
            return
        }
        if (!canUsePreciseTripLocation()) {
            cancelPendingAutoSetOff("precise_location_unavailable")
            DebugLog.logDebug("StartingConsoleVM.setOffImmediately blocked reason=precise_location_unavailable")
            setTodayTravelStatus("出车需要开启精确位置", "set_off_precise_location_unavailable")
            showToast("出车需要开启精确位置")
            return
        }
        val startLocation = fallbackStartLocation?.let { Location(it) } ?: currentLocation
        if (startLocation == null) {
            DebugLog.logDebug("StartingConsoleVM.setOffImmediately blocked reason=no_current_location")
            waitForFreshLocationThenSetOff(preflightUserId, "set_off_no_current_location", "正在获取最新定位，获取成功后将自动出车")
            return
        }
        val usableAtBottomSheetAudit = isStartLocationUsableForSetOff(startLocation)
        val fallbackByCoordinate = hasValidStartCoordinates(startLocation)
        DebugLog.logLocation("StartingConsoleVM.setOffImmediately selectedStartLocation", startLocation, "isUsable=$usableAtBottomSheetAudit canFallback=$fallbackByCoordinate isFresh=${isStartLocationFresh(startLocation)} allowStaleFallback=$allowStaleFallback ${buildStartLocationQualitySummary(startLocation)}")
        // A fix that is unusable and lacks valid coordinates, such as one at 0,0, always leads to
        // a wait for a fresh fix.
        if (!usableAtBottomSheetAudit && !fallbackByCoordinate) {
            val ageMs = getLocationAgeMs(startLocation)
            val diagnostic = buildStartLocationQualitySummary(startLocation)
            DebugLog.logLocation("StartingConsoleVM.setOffImmediately blocked unusableStartLocation", startLocation, "ageMs=$ageMs maxAgeMs=$startLocationUsableMaxAgeMs $diagnostic")
            waitForFreshLocationThenSetOff(preflightUserId, "set_off_unusable_start_location", "正在获取可用定位，获取成功后将自动出车")
            return
        }
        // Valid coordinates but too old: the first call starts the short wait, whose job calls
        // back with allowStaleFallback true.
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
        // Worked case: a network fix 30 s old with 50 m accuracy and no speed is usable but not
        // fresh, ready by accuracy, and weak. The stale-usable status set here is then replaced by
        // the weak-GPS status, which is not low priority.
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
        // The guard is set before launching, so taps during the suspending start are ignored. The
        // quality warning only updates the status, without toasts, before the suspend overload
        // runs with the chosen location.
        isSettingOff = true
        refreshStartButtonText()
        DebugLog.logLocation("StartingConsoleVM.setOffImmediately startLocation", startLocation, "")
        warnIfStartLocationQualityRisky(startLocation, tripStarted = false, showToastMessage = false)
        viewModelScope.launch {
            setOffImmediately(preflightUserId, startLocation, allowStaleFallback)
        }
    }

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

        /**
         * The order of checks decides the result: history and continue texts are INFO even with a
         * timeout reason, followed by warnings, then calibrating, then success. For example, the
         * position-acquired text with reason comprehensive_info_request is CALIBRATING, because
         * its reason contains "request" and that check comes before the success check.
         */
        companion object {
            /**
             * 根据原因标识与提示文案判断严重程度。
             */
            fun from(reason: String, message: String): HomeLocationStatusSeverity {
                if (message.contains("可继续出车") || message.contains("上次结束时间") || message.contains("上次出车时间")
                    || message.contains("今日已出车") || message.contains("今日未出车")
                ) {
                    return INFO
                }
                if (reason.contains("location_error") || reason.contains("timeout") || reason.contains("weak") || reason.contains("low_quality")
                    || message.contains("GPS 较弱") || message.contains("定位较慢") || message.contains("暂未获取")
                    || message.contains("仍未获取") || message.contains("定位未开启") || message.contains("定位不可用")
                ) {
                    return WARNING
                }
                if (reason.contains("retry") || reason.contains("request") || reason.contains("fresh_location")
                    || reason == "show_locating_placeholder"
                    || message.contains("正在重新请求") || message.contains("正在获取")
                    || message.contains("等待") || message.contains("校准")
                ) {
                    return CALIBRATING
                }
                if (message.contains("已获取") || message.contains("已定位")) {
                    return SUCCESS
                }
                return INFO
            }
        }
    }

    /**
     * 启动定时查询
     * 每30秒执行一次
     */
    fun startPeriodicQueryForComprehensiveInfo() {
        // Runs one loop at a time. Every 30 s it refreshes the almanac and, when a fix is held,
        // queries the launchpad without progress text. Cancellation is caught and logged; any
        // other exception ends the loop until the next start.
        if (periodicJob?.isActive == true) {
            DriveTripLogger.logDebug("StartingConsoleVM.startPeriodicQuery ignored existing")
            return
        }
        DriveTripLogger.logDebug("StartingConsoleVM.startPeriodicQuery")
        periodicJob = viewModelScope.launch {
            try {
                while (true) {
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
                DriveTripLogger.logDebug("StartingConsoleVM.periodicQuery failed error=${e.message}")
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
        periodicJob = null
    }


    /**
     * 更新综合信息 DTO 与 UI 状态。
     *
     * @param dto comprehensive 信息 DTO
     * @param showFailureStatus 是否展示失败状态
     */
    fun updateFromServerData(dto: ComprehensiveInformationDto, showFailureStatus: Boolean) {
        // Launches runUpdateFromServerData in viewModelScope so that it can suspend.
        viewModelScope.launch {
            runUpdateFromServerData(dto, showFailureStatus)
        }
    }


    /**
     * 保存成本配置（直接管理 UserCostSetting）
     */
    fun userCostSettingRecord(amountInputResult: AmountInputResult) {
        // Saves cost rates and resumes the blocked start. The user id comes from the pending cost
        // user or else the current user, and both rates must be positive. After saving, the rates
        // are pushed to the drive session manager; a failure there is reported like a save
        // failure, although the record is already stored. The no-location flag is read before the
        // pending ids are cleared.
        viewModelScope.launch{
            val userId = pendingCostSettingUserId?.takeIf { it.isNotBlank() }
                ?: userRepository.getCurrentUser()?.userId
            if (userId.isNullOrBlank()) {
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting blocked reason=no_user_id")
                showToast("用户信息获取失败，请重新登录后再试")
                return@launch
            }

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
                costHighwayPerKm = highway,
                costCityPerKm = city
            )

            try {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.userCostSetting beforeSave userId=$userId cityCostPerKm=$city highwayCostPerKm=$highway"
                )
                userCostSettingRepository.save(entity)
            } catch (e: Exception) {
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting saveFailed error=${e.message}")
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
                // Highway first, then city, matching the session manager call in
                // startPendingTripWithoutLocation.
                driveSessionManager.setCostRates(highway,city)
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting saved and retry setOffImmediately")
            } catch (e: Exception) {
                DriveTripLogger.logDebug("StartingConsoleVM.userCostSetting saveFailed error=${e.message}")
                showToast("成本保存失败，请重试")
                return@launch
            }


            // Defaults to COST when the input carries no operation type.
            customUc.showUserCostSettingSingleLiveEvent.value = amountInputResult.billAddOperationType ?: BillAddOperationType.COST
            // Example: if both pending ids and userId are u1, the trip restarts without location;
            // if the second pending id is null, setOffImmediately runs for the user instead.
            val startWithoutLocation = pendingCostSettingStartWithoutLocationUserId == userId


            //清除等待设置
            pendingCostSettingUserId = null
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

    /**
     * Immutable status snapshot; updateHomeLocationStatus compares all three fields to skip
     * repeats.
     */
    data class HomeLocationStatusViewState(
        val message: String? = null,
        val highlighted: Boolean = false,
        val severity: HomeLocationStatusSeverity = HomeLocationStatusSeverity.INFO
    )

    /**
     * One-shot events for the view. Most carry no payload; the cost-setting dialog carries the
     * current setting or null, and the cost-saved event carries the operation type.
     */
    class UIChangeLiveData {
        var showBillRecordDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        var toSettingPageSingleLiveEvent = SingleLiveEvent<Any?>()
        var toDashboardPageSingleLiveEvent = SingleLiveEvent<Any?>()
        var requestHomeLocationPermissionSingleLiveEvent = SingleLiveEvent<Any?>()
        var toDashboardForUnfinishedTripSingleLiveEvent = SingleLiveEvent<Any?>()
        var noMemberDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        var membershipExpiredDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        var finishUnfinishedTripFirstDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        var showCostSettingRequiredDialogSingleLiveEvent = SingleLiveEvent<UserCostSettingEntity?>()
        val showUserCostSettingSingleLiveEvent = SingleLiveEvent<BillAddOperationType>()
    }
}

/**
 * A null expiry counts as expired, and unparseable text as INVALID_FORMAT. Duration.toDays
 * truncates, so an expiry 7 days and 23 hours ahead still counts as within 7 days. Up to 36,500
 * days is within 100 years, and anything later is after.
 */
internal fun getExpireStatusSafe(expireTimeStr: String?): MemberExpireStatus {
    if (expireTimeStr == null) return MemberExpireStatus.EXPIRED
    val expireTime = parseFlexibleDateTime(expireTimeStr) ?: return MemberExpireStatus.INVALID_FORMAT

    val now = LocalDateTime.now()
    return when {
        expireTime.isBefore(now) -> MemberExpireStatus.EXPIRED
        Duration.between(now, expireTime).toDays() <= 7 -> MemberExpireStatus.EXPIRES_WITHIN_7_DAYS
        Duration.between(now, expireTime).toDays() <= 36500 -> MemberExpireStatus.EXPIRES_WITHIN_100_YEARS
        else -> MemberExpireStatus.EXPIRES_AFTER_100_YEARS
    }
}

// Accepts epoch millis/seconds, ISO forms and a few common local date(-time) patterns.
private fun parseFlexibleDateTime(input: String): LocalDateTime? {
    // Tries formats in order and returns the first that parses, else null: 13 digits as epoch
    // millis, 10 digits as epoch seconds (both in the device zone), an ISO instant, an ISO offset
    // date-time, an ISO local date-time, space-separated and Chinese-labelled local patterns, and
    // finally date-only patterns at midnight. Blank input returns null.
    val text = input.trim()
    if (text.isBlank()) return null

    // The digit-count checks come first. A 12-digit number matches neither and then fails every
    // later parser, giving null.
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

    // An instant with a Z suffix is converted to the device zone. An explicit offset is handled by
    // the next step, which keeps the local time as written rather than converting it.
    try {
        return Instant.parse(text).atZone(ZoneId.systemDefault()).toLocalDateTime()
    } catch (_: Throwable) {
    }

    try {
        return OffsetDateTime.parse(text).toLocalDateTime()
    } catch (_: Throwable) {
    }

    // ISO local form with a T separator and no zone.
    try {
        return LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } catch (_: Throwable) {
    }

    // Formatters are built on every call, and patterns with seconds are tried before those
    // without.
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

    val dateOnlyPatterns = listOf(
        DateTimeFormatter.ofPattern("yyyy-MM-dd"),
        DateTimeFormatter.ofPattern("yyyy/MM/dd"),
        DateTimeFormatter.ofPattern("yyyy年MM月dd日")
    )
    for (p in dateOnlyPatterns) {
        try {
            // A date-only match becomes midnight of that day.
            return LocalDate.parse(text, p).atStartOfDay()
        } catch (_: Throwable) {
        }
    }

    return null
}

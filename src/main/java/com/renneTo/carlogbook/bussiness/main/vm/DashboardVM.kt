/*
 * Runs the trip screen: it restores or continues the trip held by DriveSessionManager, passes each
 * live location fix to that engine on one background thread, and shows the engine's distance, time
 * and cost callbacks in data-binding fields. Expense and income bills are saved as user events,
 * and the totals are recomputed from the events after the last OUT. Sliding to finish stops the
 * session and reports the trip's bills. initData starts three viewModelScope loops (clock tick,
 * location stall watchdog, periodic weather and almanac query) and registers with LocationTool;
 * onDestroy undoes these, and onCleared closes the location dispatcher. While
 * isDebugRouteReplayRunning is true, live fixes are dropped and replay points are fed to the
 * engine with a virtual clock.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import android.location.Location

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import almanac.AlmanacData
import almanac.TodayAlmanacRepository
import app.api.ApiService
import app.callback2.ActionHolder
import app.debug.replay.ReplayPoint
import app.event.UserCostSettingRepository
import app.event.UserEventRepository
import app.location.LocationCallback
import app.location.LocationTool

import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.debug.DebugRouteReplayScenario
import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.dto.SetOffImmediatelyReqDto
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import com.renneTo.carlogbook.bussiness.main.vo.formatForDisplay
import com.renneTo.carlogbook.bussiness.main.vo.getAccuracyInfo
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.utils.LunarCalendarUtil

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel

import drive.session.BillAutoReportManager
import drive.session.DriveSessionManager
import drive.session.DebugLog as DriveTripLogger

import event.SingleLiveEvent
import model.AmountInputResult
import money.DecimalMath
import permission.hasFineLocationPermission
import permission.isLocationServiceEnabled
import user.UserRepository

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 行程页：展示行程引擎 [DriveSessionManager] 的里程、时长与成本，把定位转交给引擎，记录支出/收入，滑动收车。
 */
@HiltViewModel
class DashboardVM @Inject constructor(
    application: Application,
    internal val userEventRepository: UserEventRepository,
    internal val userCostSettingRepository: UserCostSettingRepository,
    private val apiService: ApiService,
    internal val userRepository: UserRepository,
    private val billAutoReportManager: BillAutoReportManager,
    private val todayAlmanacRepository: TodayAlmanacRepository
) : LoadingViewModel(application), LocationCallback {

    companion object {
        internal val DEBUG_REPLAY_CITY_COST_PER_KM = BigDecimal("1.00")
        internal val DEBUG_REPLAY_HIGHWAY_COST_PER_KM = BigDecimal("1.50")
        /**
         * Divides the recorded gap between two replay points into the real wait, so points 10 000
         * ms apart are played 500 ms apart.
         */
        private const val DEBUG_REPLAY_ACCELERATION = 20L
        /**
         * Used both as the watchdog period and as the silence threshold that raises the
         * weak-signal dialog.
         */
        private const val LOCATION_STALL_TIMEOUT_MS = 30_000L
        /**
         * The first periodic query runs only after one full interval, because the loop delays
         * before it queries.
         */
        private const val PERIODIC_QUERY_INTERVAL_MS = 30_000L

        /**
         * Creates a thread with a fixed name, so the drive location thread can be recognised in
         * thread dumps and logs.
         */
        @JvmStatic
        fun newDriveLocationThread(runnable: Runnable): Thread = Thread(runnable, "DashboardDriveLocation")
    }

    /**
     * WARNING is set for missing permission or service and is the only severity
     * onLocationAvailable clears. CALIBRATING marks a retry and is cleared by the next fix.
     * SUCCESS reports recovered distance. INFO is the default and goes with a cleared message.
     */
    enum class DriveLocationStatusSeverity { WARNING, CALIBRATING, SUCCESS, INFO }

    /**
     * visible is always derived from message != null in updateDriveLocationStatus, so a null
     * message hides the status line.
     */
    data class DriveLocationStatusViewState(
        val message: String? = null,
        val visible: Boolean = false,
        val severity: DriveLocationStatusSeverity = DriveLocationStatusSeverity.INFO
    )

    /**
     * One-shot events for the view layer, fired through call() or by setting value; the payload
     * types carry the dialog text, the fix or the operation type.
     */
    class UIChangeLiveData {
        val showBillRecordDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        val toSettingPageSingleLiveEvent = SingleLiveEvent<Any?>()
        val currentLocationSingleLiveEvent = SingleLiveEvent<Location?>()
        val showExpenditureKeyboardSingleLiveEvent = SingleLiveEvent<Any?>()
        val showIncomeKeyboardSingleLiveEvent = SingleLiveEvent<Any?>()
        val showExpenditureBillDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        val showIncomeBillDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        val showCostSettingKeyboardSingleLiveEvent = SingleLiveEvent<Any?>()
        val showAddRecordUserEventSingleLiveEvent = SingleLiveEvent<BillAddOperationType>()
        val showUserCostSettingSingleLiveEvent = SingleLiveEvent<BillAddOperationType>()
        val completeThisTripSingleLiveEvent = SingleLiveEvent<Any?>()
        val resetSlideUnlockSingleLiveEvent = SingleLiveEvent<Any?>()
        val showLocationSignalWeakDialogSingleLiveEvent = SingleLiveEvent<String>()
        val dismissLocationSignalWeakDialogSingleLiveEvent = SingleLiveEvent<Any?>()
        val showRestoredSessionDialogSingleLiveEvent = SingleLiveEvent<String>()
        val onTvTotalExpenditurePressDownSingleLiveEvent = SingleLiveEvent<Any?>()
        val onTvTotalExpenditurePressDownReleaseSingleLiveEvent = SingleLiveEvent<Any?>()
        val onTvTotalIncomePressDownSingleLiveEvent = SingleLiveEvent<Any?>()
        val onTvTotalIncomePressDownReleaseSingleLiveEvent = SingleLiveEvent<Any?>()
    }

    /**
     * The single event holder that the bound view observes.
     */
    val customUc = UIChangeLiveData()

    /**
     * Shows a searching text until data arrives; clearUnavailableLocationDisplay overwrites it
     * when location is off.
     */
    val currentLocationFullAddressObservableField = ObservableField("当前位置：定位中...")
    val currentLocationSpecificPlaceObservableField = ObservableField("")
    val todayMonthChineseCalendarObservableField = ObservableField("")
    val todayDayChineseCalendarObservableField = ObservableField("")
    val almanacYiObservableField = ObservableField("")
    val almanacJiObservableField = ObservableField("")
    val weatherObservableField = ObservableField("")
    val temperatureObservableField = ObservableField("")
    val areaTypeObservableField = ObservableField("")
    /**
     * Initial texts match the later formats: the time comes from formatMillis and the amounts from
     * formatAmount with two decimals.
     */
    val totalDistanceValueObservableField = ObservableField("0.00KM")
    val totalTimeValueObservableField = ObservableField("00:00:00")
    val expenditureAmountObservableField = ObservableField("0.00")
    val incomeAmountObservableField = ObservableField("0.00")
    val gpsSignalStrengthValueObservableField = ObservableField("--")

    /**
     * Each binding command only fires its matching event; the view decides what to open.
     */
    val recordBindingCommand = ActionHolder { customUc.showBillRecordDialogSingleLiveEvent.call() }
    val settingBindingCommand = ActionHolder { customUc.toSettingPageSingleLiveEvent.call() }
    val addExpenditureAmountBindingCommand = ActionHolder { customUc.showExpenditureKeyboardSingleLiveEvent.call() }
    val addIncomeAmountBindingCommand = ActionHolder { customUc.showIncomeKeyboardSingleLiveEvent.call() }
    val showExpenditureBillDialogBindingCommand = ActionHolder { customUc.showExpenditureBillDialogSingleLiveEvent.call() }
    val showIncomeBillDialogBindingCommand = ActionHolder { customUc.showIncomeBillDialogSingleLiveEvent.call() }

    /**
     * Internal and mutable; outside readers get the read-only weatherThemeLiveData.
     */
    internal val _weatherThemeLiveData = MutableLiveData<WeatherTheme>()
    val weatherThemeLiveData: LiveData<WeatherTheme> get() = _weatherThemeLiveData
    /**
     * Starts hidden with INFO severity and is written only through postValue in
     * updateDriveLocationStatus.
     */
    private val _driveLocationStatusLiveData = MutableLiveData(DriveLocationStatusViewState())
    val driveLocationStatusLiveData: LiveData<DriveLocationStatusViewState> get() = _driveLocationStatusLiveData

    /** Locations reach the trip engine one at a time, off the main thread. */
    internal val driveLocationDispatcher = Executors.newSingleThreadExecutor(DashboardThreadFactory()).asCoroutineDispatcher()
    /**
     * Resolved from the Hilt entry point on first use rather than injected. The first use can come
     * from the initData coroutine or from the location thread, and the default lazy mode
     * synchronises that.
     */
    private val driveSessionManager: DriveSessionManager by lazy {
        EntryPointAccessors.fromApplication(getApplication<Application>(), DriveSessionEntryPoint::class.java).driveSessionManager()
    }

    /**
     * Passed unchanged to every LocationTool.addListener call in this class; defaults to 0.
     */
    var locationReplayMaxAgeMs: Long = 0

    /**
     * Set in onDestroy; it stops cleanupDebugReplay from adding this listener back after the
     * screen is gone.
     */
    var isDestroyed: Boolean = false
    /**
     * While true, onLocationChanged drops live fixes, registerLocationListener does nothing, and a
     * saved OUT does not arm the remote departure report.
     */
    var isDebugRouteReplayRunning: Boolean = false
    /**
     * Stamped as the fix time of each replayed location in dispatchDebugReplayPoint.
     */
    internal var debugReplayVirtualNowMs = 0L
    /** Set once the RETURN is saved and until the trip's bills are reported. */
    internal var hasPendingReturnEvent = false
    /**
     * Armed when a saved OUT asks for a remote report. It is cleared just before the request and
     * armed again if the request fails or throws, so the next forwarded fix retries it.
     */
    private var hasPendingRemoteDeparture = false
    /**
     * Keeps registerLocationListener from adding this listener twice; only onDestroy resets it.
     */
    private var isLocationListenerRegistered = false
    /**
     * Limits the weak-signal dialog to one showing until a new fix clears it through
     * clearLocationSignalWarning.
     */
    private var isLocationSignalWarningShown = false
    /**
     * The first fix triggers an immediate query; later queries come only from the periodic loop.
     */
    private var hasQueriedComprehensiveInfo = false
    /**
     * Copy of the last live fix, or null once location is reported unavailable. Bills and the
     * periodic query use it as a fallback position.
     */
    private var currentLocation: Location? = null
    /**
     * Starts at construction time, so the watchdog counts silence from then even if no fix ever
     * arrives.
     */
    private var lastLocationAt = System.currentTimeMillis()
    /**
     * Sum of the saved EXPENSE events; the shown expenditure always adds drivingCostAmount to it.
     */
    private var recordedExpenditureAmount: BigDecimal = BigDecimal.ZERO
    private var drivingCostAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Each start function returns early while its job is active, so a repeated initData does not
     * stack loops; each stop function cancels its job and nulls it.
     */
    private var tickingTimeJob: Job? = null
    private var locationStallJob: Job? = null
    private var periodicQueryJob: Job? = null

    /**
     * blockingFirst blocks the calling thread until the first response or error. A successful
     * response with data is applied on the main thread. Any throwable is logged and gives false.
     */
    suspend fun fetchDebugReplayComprehensiveInfo(stage: String, scenario: DebugRouteReplayScenario, location: Location): Boolean {
        return try {
            DriveTripLogger.logDebug(
                "DEBUG模拟路线拉取天气综合信息开始 stage=$stage scenario=${scenario.title} hasCoordinate=true"
            )
            // 调用 ApiService 获取综合信息逻辑
            val response = apiService.getLaunchpad(longitude = location.longitude.toDouble(), latitude = location.latitude.toDouble()).blockingFirst()
            DriveTripLogger.logDebug(
                "DEBUG模拟路线拉取天气综合信息结果 stage=$stage success=${response.isSuccess} code=${response.code} msg=${response.msg}"
            )
            if (response.isSuccess) {
                val dashboardInfo: ComprehensiveInformationDto? = response.data
                if (dashboardInfo != null) {
                    withContext(Dispatchers.Main) {
                        updateFromServerData(dashboardInfo)
                    }
                }
            }
            // Success is reported even when the data is null and nothing was applied.
            response.isSuccess
        } catch (throwable: Throwable) {
            DriveTripLogger.logDebug(
                "DEBUG模拟路线拉取天气综合信息异常 stage=$stage scenario=${scenario.title} " +
                    "error=${throwable.message}"
            )
            false
        }
    }

    /**
     * Runs on driveLocationDispatcher. Driving state and permission are checked there at
     * forwarding time, not when the fix arrived. After the engine takes the fix, a pending
     * departure report is tried with the engine's start location.
     */
    suspend fun forwardDriveLocationFromDashboardIfNeeded(
        driveManager: DriveSessionManager,
        locationSnapshot: Location
    ) {
        if (driveManager.driving && canUsePreciseTripLocation()) {
            DriveTripLogger.logLocation(
                "DashboardVM.forwardDriveLocationFromDashboard",
                locationSnapshot,
                ""
            )
            driveManager.onLocationUpdate(locationSnapshot)
            dispatchPendingRemoteDepartureIfNeeded(
                driveManager = driveManager,
                location = driveManager.startLocation,
                source = "location_callback"
            )
        } else {
            DriveTripLogger.logLocation(
                "DashboardVM.forwardDriveLocationFromDashboard cancelled",
                locationSnapshot,
                "reason=session_or_precise_location_unavailable"
            )
        }
    }

    /**
     * Checks the user info first and stops with false if that fails, then reports the departure.
     * The result is that report's success flag; any exception gives false.
     */
    suspend fun runDebugReplayPreflight(scenario: DebugRouteReplayScenario, startLocation: Location): Boolean {
        return try {
            DriveTripLogger.logDebug("DEBUG模拟路线用户信息接口开始 scenario=${scenario.title}")
            val userInfoResponse = apiService.getUserInfo().blockingFirst()
            DriveTripLogger.logDebug(
                "DEBUG模拟路线用户信息接口结果 success=${userInfoResponse.isSuccess} " +
                    "code=${userInfoResponse.code} msg=${userInfoResponse.msg} userId=${userInfoResponse.data?.userId ?: ""}"
            )
            if (!userInfoResponse.isSuccess) return false

            // Coordinates go through Double.toString, so BigDecimal keeps the printed digits: 0.1
            // becomes 0.1, not the long binary expansion that BigDecimal(0.1) would give.
            val startInfoDto = SetOffImmediatelyReqDto(
                address = "DEBUG模拟路线回放起点-${scenario.title}",
                longitude = BigDecimal(startLocation.longitude.toString()),
                latitude = BigDecimal(startLocation.latitude.toString())
            )
            DriveTripLogger.logDebug(
                "DEBUG模拟路线出车接口请求 scenario=${scenario.title} " +
                    "hasCoordinate=true"
            )
            val setOffResponse = apiService.reportDeparture(startInfoDto).blockingFirst()
            DriveTripLogger.logDebug(
                "DEBUG模拟路线出车接口结果 success=${setOffResponse.isSuccess} " +
                    "code=${setOffResponse.code} msg=${setOffResponse.msg} data=${setOffResponse.data}"
            )
            setOffResponse.isSuccess
        } catch (throwable: Throwable) {
            DriveTripLogger.logDebug(
                "DEBUG模拟路线前置接口异常 scenario=${scenario.title} error=${throwable.message}"
            )
            false
        }
    }

    /**
     * Puts back the screen's own engine handlers before clearing the replay flag. It then adds the
     * listener directly rather than through registerLocationListener, unless the screen has been
     * destroyed.
     */
    internal suspend fun cleanupDebugReplay(driveManager: DriveSessionManager) {
        restoreNormalDriveManagerCallbacks(driveManager)
        isDebugRouteReplayRunning = false
        if (!isDestroyed) {
            LocationTool.getInstance().addListener(
                this,
                locationReplayMaxAgeMs,
                "dashboard_debug_replay_restore"
            )
        }
    }

    /**
     * Returns whatever stopSession reports; no state of this class changes.
     */
    suspend fun stopDebugRouteReplayDrive(driveManager: DriveSessionManager): Boolean {
        return driveManager.stopSession()
    }

    /**
     * The almanac is refreshed at once. The listener, watchdog and periodic query start
     * synchronously, before the coroutine below has finished restoring the session.
     */
    override fun initData() {
        DriveTripLogger.logDebug("DashboardVM.initData")
        refreshTodayAlmanac()
        viewModelScope.launch {
            val userId = userRepository.getCurrentUser()?.userId
            val driveSession = driveSessionManager
            // Handlers are installed before any restore, so totals reported during the restore
            // already reach this screen.
            restoreNormalDriveManagerCallbacks(driveSession)
            // After a process restart the trip is rebuilt from its snapshot, or else from its unclosed OUT event.
            if (!driveSession.driving && userId != null) {
                // The snapshot is tried first. Only if it fails is the unclosed OUT event used,
                // together with the last trip event after its start. A missing OUT yields null,
                // and == true turns that into false.
                val restored = driveSession.restoreSnapshot(userId) ||
                    userEventRepository.getUnclosedOutEvent(userId)?.let { out ->
                        val latest = out.startTime?.let { userEventRepository.getLastTripEventAfter(userId, it) }
                        driveSession.restoreFromUnclosedEvents(out, latest)
                    } == true
                DriveTripLogger.logDebug("DashboardVM.restoreSession userId=$userId restored=$restored")
                if (restored) {
                    // The dialog gives the restored trip's start time as month-day hour:minute.
                    customUc.showRestoredSessionDialogSingleLiveEvent.value =
                        "出车时间：${java.text.SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(driveSession.driveStartTime))}，行程将继续记录。"
                }
            }
            // Totals are loaded only for a known user; without one, both amounts keep their
            // previous text.
            userId?.let { refreshRecordedAmounts(it) }
            // The engine gives distances in metres; divideByThousand turns, for example, 12345
            // into 12.345 km for the summary.
            updateTripSummary(
                DecimalMath.divideByThousand(driveSession.totalDistance),
                driveSession.totalTime,
                driveSession.currentRoadType,
                DecimalMath.divideByThousand(driveSession.cityDistanceM),
                DecimalMath.divideByThousand(driveSession.highwayDistanceM)
            )
            startTickingTime()
        }
        registerLocationListener()
        startLocationStallWatchdog()
        startPeriodicQueryComprehensiveInfo()
    }

    /**
     * Removes this listener and lets LocationTool shut down if no other listener is left, then
     * stops the three loops. The trip session itself is not stopped here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        DriveTripLogger.logDebug("DashboardVM.onDestroy")
        isDestroyed = true
        LocationTool.getInstance().let {
            it.removeListener(this)
            it.onDestroyIfNoListeners("DashboardVM.onDestroy")
        }
        isLocationListenerRegistered = false
        stopTickingTime()
        stopLocationStallWatchdog()
        stopPeriodicQueryComprehensiveInfo()
    }

    /**
     * Releases the single location thread once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        driveLocationDispatcher.close()
    }

    /**
     * Replay check first, so a live fix changes no state at all during a replay.
     */
    override fun onLocationChanged(location: Location) {
        // Replayed points reach the engine on their own; live fixes are kept out meanwhile.
        if (isDebugRouteReplayRunning) return
        // The copy gives the engine thread, the UI event and currentLocation one snapshot that
        // does not depend on the caller's object.
        val locationSnapshot = Location(location)
        currentLocation = locationSnapshot
        lastLocationAt = System.currentTimeMillis()
        clearLocationSignalWarning("location_callback")
        // A fix ends a CALIBRATING note but leaves a WARNING or SUCCESS message in place.
        if (_driveLocationStatusLiveData.value?.severity == DriveLocationStatusSeverity.CALIBRATING) {
            updateDriveLocationStatus(null, DriveLocationStatusSeverity.INFO)
        }
        gpsSignalStrengthValueObservableField.set(locationSnapshot.getAccuracyInfo().formatForDisplay())
        customUc.currentLocationSingleLiveEvent.value = locationSnapshot
        // The flag is set before the query is sent, so only the first fix ever triggers an
        // immediate query.
        if (!hasQueriedComprehensiveInfo) {
            hasQueriedComprehensiveInfo = true
            queryComprehensiveInformation(locationSnapshot)
        }
        // Forwarding is queued on the single location thread, so the engine receives fixes in
        // arrival order.
        viewModelScope.launch(driveLocationDispatcher) {
            forwardDriveLocationFromDashboardIfNeeded(driveSessionManager, locationSnapshot)
        }
    }

    /**
     * Permission is checked before the location service, and only when both are present is a
     * generic retry note shown. The error code is only logged.
     */
    override fun onError(code: Int) {
        DriveTripLogger.logDebug("DashboardVM.onLocationError code=$code")
        val application = getApplication<Application>()
        when {
            !application.hasFineLocationPermission() -> onLocationPermissionUnavailable(false)
            !application.isLocationServiceEnabled() -> onLocationServiceUnavailable()
            else -> updateDriveLocationStatus("定位暂不可用，正在重新获取...", DriveLocationStatusSeverity.CALIBRATING)
        }
    }

    /**
     * Trip recording needs fine permission plus the service being on.
     */
    internal fun canUsePreciseTripLocation(): Boolean {
        val application = getApplication<Application>()
        return application.hasFineLocationPermission() && application.isLocationServiceEnabled()
    }

    /**
     * A WARNING is cleared, and registering again does nothing if the listener is already there.
     */
    fun onLocationAvailable() {
        DriveTripLogger.logDebug("DashboardVM.onLocationAvailable")
        // Only a warning about missing permission or service is cleared; other notes stay.
        if (_driveLocationStatusLiveData.value?.severity == DriveLocationStatusSeverity.WARNING) {
            updateDriveLocationStatus(null, DriveLocationStatusSeverity.INFO)
        }
        registerLocationListener()
    }

    /**
     * The flag only chooses the message: approximate-only permission or no permission at all.
     */
    fun onLocationPermissionUnavailable(hasApproximateLocation: Boolean) {
        DriveTripLogger.logDebug("DashboardVM.onLocationPermissionUnavailable approximate=$hasApproximateLocation")
        clearUnavailableLocationDisplay()
        updateDriveLocationStatus(
            if (hasApproximateLocation) "精确位置未开启，里程暂停记录，点击开启" else "定位权限未开启，里程暂停记录，点击开启",
            DriveLocationStatusSeverity.WARNING
        )
    }

    fun onLocationServiceUnavailable() {
        DriveTripLogger.logDebug("DashboardVM.onLocationServiceUnavailable")
        clearUnavailableLocationDisplay()
        updateDriveLocationStatus("手机定位服务未开启，里程暂停记录，点击开启", DriveLocationStatusSeverity.WARNING)
    }

    /**
     * Shows CALIBRATING so that the next fix clears it through onLocationChanged, then asks
     * LocationTool for a fresh fix.
     */
    fun retryLocationAfterSettings() {
        DriveTripLogger.logDebug("DashboardVM.retryLocationAfterSettings")
        updateDriveLocationStatus("正在重新获取定位...", DriveLocationStatusSeverity.CALIBRATING)
        registerLocationListener()
        LocationTool.getInstance().forceRefresh("dashboard_retry_after_settings")
    }

    /**
     * Clearing currentLocation makes new bills fall back to the input's coordinates and makes the
     * periodic loop skip its weather query.
     */
    private fun clearUnavailableLocationDisplay() {
        currentLocation = null
        currentLocationFullAddressObservableField.set("当前位置：定位未开启")
        currentLocationSpecificPlaceObservableField.set("")
        gpsSignalStrengthValueObservableField.set("--")
    }

    /** Posted, since the trip engine reports from its own thread. */
    private fun updateDriveLocationStatus(message: String?, severity: DriveLocationStatusSeverity) {
        _driveLocationStatusLiveData.postValue(DriveLocationStatusViewState(message, message != null, severity))
    }

    /**
     * LocationTool is started with the application context before this listener is added; a
     * running replay blocks registration.
     */
    private fun registerLocationListener() {
        if (isLocationListenerRegistered || isDebugRouteReplayRunning) return
        val tool = LocationTool.getInstance()
        tool.onStart(getApplication<Application>().applicationContext)
        tool.addListener(this, locationReplayMaxAgeMs, "dashboard_register")
        isLocationListenerRegistered = true
    }

    /**
     * 刷新今日黄历与农历日期，有缓存时先展示缓存。
     */
    fun refreshTodayAlmanac(force: Boolean = false) {
        // The lunar month and day are computed from the device date on every refresh; the first
        // element of the triple is ignored.
        val (_, monthText, dayText) = LunarCalendarUtil.getLunarString(Date())
        todayMonthChineseCalendarObservableField.set(monthText)
        todayDayChineseCalendarObservableField.set(dayText)
        // A cached almanac is shown at once. A null observable means there is nothing to fetch, so
        // the method ends there.
        val loadResult = todayAlmanacRepository.load(force)
        loadResult.cachedAlmanac?.let { applyTodayAlmanac(it) }
        val observable = loadResult.apiObservable ?: return
        autoSubscribe(observable, object : LoadingObserver<AlmanacData>(this@DashboardVM, true) {
            override fun onConsume(baseResponseDto: BaseResponseDto<AlmanacData>) {
                // Only a successful response that has data replaces the shown almanac; failures
                // leave the cached text.
                baseResponseDto.data?.takeIf { baseResponseDto.isSuccess }?.let { applyTodayAlmanac(it) }
            }
        })
    }

    private fun applyTodayAlmanac(almanacData: AlmanacData) {
        almanacYiObservableField.set("宜：${almanacData.yi}")
        almanacJiObservableField.set("忌：${almanacData.ji}")
    }

    /**
     * Both fetches go through autoSubscribe with a loading observer; only a successful response
     * with data is applied, inside viewModelScope.
     */
    private fun queryComprehensiveInformation(location: Location) {
        autoSubscribe(
            apiService.getLaunchpad(location.longitude, location.latitude),
            object : LoadingObserver<ComprehensiveInformationDto>(this, true) {
                override fun onConsume(baseResponseDto: BaseResponseDto<ComprehensiveInformationDto>) {
                    val dto = baseResponseDto.data
                    if (baseResponseDto.isSuccess && dto != null) {
                        viewModelScope.launch { updateFromServerData(dto) }
                    }
                }
            }
        )
    }

    /** Weather and almanac are refreshed every 30 s while the screen is open. */
    private fun startPeriodicQueryComprehensiveInfo() {
        if (periodicQueryJob?.isActive == true) return
        periodicQueryJob = viewModelScope.launch {
            while (true) {
                delay(PERIODIC_QUERY_INTERVAL_MS)
                refreshTodayAlmanac()
                currentLocation?.let { queryComprehensiveInformation(it) }
            }
        }
    }

    internal fun stopPeriodicQueryComprehensiveInfo() {
        periodicQueryJob?.cancel()
        periodicQueryJob = null
    }

    /** The trip time runs on the clock from the trip start, between location fixes too. */
    private fun startTickingTime() {
        if (tickingTimeJob?.isActive == true) return
        tickingTimeJob = viewModelScope.launch {
            while (true) {
                val startTime = driveSessionManager.driveStartTime
                if (driveSessionManager.driving && startTime > 0L) {
                    totalTimeValueObservableField.set(formatMillis(System.currentTimeMillis() - startTime))
                }
                delay(1000L)
            }
        }
    }

    internal fun stopTickingTime() {
        tickingTimeJob?.cancel()
        tickingTimeJob = null
    }

    /** Warns once when no fix has come for 30 s while the trip could be recorded. */
    private fun startLocationStallWatchdog() {
        if (locationStallJob?.isActive == true) return
        locationStallJob = viewModelScope.launch {
            while (true) {
                delay(LOCATION_STALL_TIMEOUT_MS)
                val silentMs = System.currentTimeMillis() - lastLocationAt
                // No warning while precise location is unusable; the permission or service WARNING
                // covers that case.
                if (!isLocationSignalWarningShown && silentMs >= LOCATION_STALL_TIMEOUT_MS && canUsePreciseTripLocation()) {
                    isLocationSignalWarningShown = true
                    DriveTripLogger.logDebug("DashboardVM.locationStall silentMs=$silentMs")
                    LocationTool.getInstance().forceRefresh("dashboard_location_stall")
                    customUc.showLocationSignalWeakDialogSingleLiveEvent.value =
                        "已有一段时间未收到定位，里程可能少记。请移至开阔处，定位恢复后会自动补记。"
                }
            }
        }
    }

    internal fun stopLocationStallWatchdog() {
        locationStallJob?.cancel()
        locationStallJob = null
    }

    /**
     * Does nothing unless the dialog was shown, so each fix does not fire a dismiss event.
     */
    internal fun clearLocationSignalWarning(reason: String) {
        if (!isLocationSignalWarningShown) return
        isLocationSignalWarningShown = false
        DriveTripLogger.logDebug("DashboardVM.clearLocationSignalWarning reason=$reason")
        customUc.dismissLocationSignalWeakDialogSingleLiveEvent.call()
    }

    /**
     * Rounds to whole metres with HALF_UP, so 152.5 m is shown as 153.
     */
    internal fun showDistanceRecoveredStatus(distanceMeters: BigDecimal) {
        updateDriveLocationStatus(
            "定位已恢复，已补记${distanceMeters.setScale(0, RoundingMode.HALF_UP).toPlainString()}米",
            DriveLocationStatusSeverity.SUCCESS
        )
    }

    /**
     * Negative spans are clamped to zero, and hours do not wrap: 90 000 000 ms gives 25:00:00, and
     * 3 723 000 ms gives 01:02:03.
     */
    internal fun formatMillis(millis: Long): String {
        val seconds = millis.coerceAtLeast(0L) / 1000
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** The driving cost of the distances so far counts into the expenditure shown. */
    internal fun updateDrivingCostAmount(city: BigDecimal, highway: BigDecimal) {
        drivingCostAmount = DecimalMath.multiplySum(
            city, highway, driveSessionManager.cityCostPerKm, driveSessionManager.highwayCostPerKm
        )
        expenditureAmountObservableField.set(formatAmount(recordedExpenditureAmount + drivingCostAmount))
    }

    /** Recomputes the totals from the events left, as after a bill is deleted in the edit sheet. */
    fun refreshRecordedAmounts() = viewModelScope.launch { userRepository.getCurrentUser()?.userId?.let { refreshRecordedAmounts(it) } }

    /**
     * Sums only the events after the last OUT. A null amount counts as zero. drivingCostAmount is
     * kept, so the driving cost is not lost when bills change.
     */
    private suspend fun refreshRecordedAmounts(userId: String) {
        val events = userEventRepository.findEventsAfterLastOut(userId, listOf(EventType.EXPENSE, EventType.INCOME))
        fun sum(type: EventType) = events.filter { it.eventType == type }.fold(BigDecimal.ZERO) { total, event -> total + (event.amount ?: BigDecimal.ZERO) }
        recordedExpenditureAmount = sum(EventType.EXPENSE)
        expenditureAmountObservableField.set(formatAmount(recordedExpenditureAmount + drivingCostAmount))
        incomeAmountObservableField.set(formatAmount(sum(EventType.INCOME)))
    }

    /**
     * Always two decimals, with HALF_UP rounding: 3.005 becomes 3.01.
     */
    private fun formatAmount(amount: BigDecimal): String = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * Handlers of this screen on the trip engine: totals, recovered distance, OUT (with the pending
     * departure report) and RETURN saving.
     */
    internal fun restoreNormalDriveManagerCallbacks(driveManager: DriveSessionManager) {
        // The engine passes city and highway before the road type; updateTripSummary takes the
        // road type before them, so the arguments are reordered here.
        driveManager.tripUpdateListener = { total, time, city, highway, roadType ->
            updateTripSummary(total, time, roadType, city, highway)
        }
        driveManager.distanceRecoveredListener = { notifyDistanceRecovered(it) }
        // Each stall reported by the engine forces a LocationTool refresh, tagged with the
        // engine's reason.
        driveManager.setStallHandler { reason -> LocationTool.getInstance().forceRefresh("drive_session_$reason") }
        driveManager.setSaveOutHandler { event -> dispatchSaveOutDeparture(driveManager, event) }
        driveManager.setSaveReturnHandler { event -> saveUserEvent(event) }
        driveManager.setHasReturnHandler(true)
    }

    /**
     * Saves eventToSave (once more on failure), then reports the departure with the trip's start
     * point once one is known, if a saved OUT left it pending.
     */
    internal suspend fun dispatchPendingRemoteDepartureIfNeeded(
        driveManager: DriveSessionManager,
        eventToSave: UserEventEntity? = null,
        location: Location? = driveManager.startLocation,
        saveLogTag: String = "",
        pendingRemoteDispatch: Boolean = false,
        source: String = saveLogTag
    ) {
        // A failed save is retried once through saveUserEventOnFailure. The departure logic below
        // runs either way.
        if (eventToSave != null) {
            try {
                saveUserEvent(eventToSave)
            } catch (e: Exception) {
                DriveTripLogger.logDebug("DashboardVM.$saveLogTag save failed error=${e.message}")
                saveUserEventOnFailure(eventToSave)
            }
        }
        // A debug replay has already reported its departure in its preflight.
        if (pendingRemoteDispatch && !isDebugRouteReplayRunning) hasPendingRemoteDeparture = true
        // The flag is cleared before the request, so a failure path must set it again; without a
        // location the report waits for a later call.
        if (!hasPendingRemoteDeparture || location == null) return
        hasPendingRemoteDeparture = false
        DriveTripLogger.logLocation("DashboardVM.dispatchPendingRemoteDeparture source=$source", location, "")
        // The address is the current specific-place text, which stays empty until a place is
        // known.
        val request = SetOffImmediatelyReqDto(
            address = currentLocationSpecificPlaceObservableField.get(),
            longitude = BigDecimal(location.longitude.toString()),
            latitude = BigDecimal(location.latitude.toString())
        )
        try {
            val response = apiService.reportDeparture(request).blockingFirst()
            DriveTripLogger.logDebug("DashboardVM.dispatchPendingRemoteDeparture success=${response.isSuccess} code=${response.code} msg=${response.msg}")
            // A non-success response arms the flag again, so the next forwarded fix retries the
            // report.
            if (!response.isSuccess) hasPendingRemoteDeparture = true
        } catch (e: Exception) {
            DriveTripLogger.logDebug("DashboardVM.dispatchPendingRemoteDeparture error=${e.message}")
            hasPendingRemoteDeparture = true
        }
    }

    /**
     * Any operation type other than INCOME is saved as EXPENSE, and a missing type defaults to
     * EXPENSE. Start and end share the current time and position. Distance and cost fields stay
     * null.
     */
    fun expenditureOrIncomeEventRecord(amountInputResult: AmountInputResult) {
        viewModelScope.launch {
            val userId = userRepository.getCurrentUser()?.userId
            if (userId == null) {
                showToast("用户信息获取失败，请重新登录后再试")
                return@launch
            }
            val operationType = amountInputResult.billAddOperationType ?: BillAddOperationType.EXPENSE
            val now = System.currentTimeMillis()
            // Input coordinates win over the last fix; with neither, the bill has no position.
            val longitude = amountInputResult.locationLng ?: currentLocation?.let { BigDecimal(it.longitude.toString()) }
            val latitude = amountInputResult.locationLat ?: currentLocation?.let { BigDecimal(it.latitude.toString()) }
            val event = UserEventEntity(
                userId = userId,
                startTime = now,
                endTime = now,
                eventType = if (operationType == BillAddOperationType.INCOME) EventType.INCOME else EventType.EXPENSE,
                startLongitude = longitude,
                startLatitude = latitude,
                endLongitude = longitude,
                endLatitude = latitude,
                highwayDistance = null,
                cityDistance = null,
                highwayCostPerKm = null,
                cityCostPerKm = null,
                gpsStrength = amountInputResult.gpsSignalStrength?.toBigDecimalOrNull(),
                remark = amountInputResult.remark,
                amount = amountInputResult.amount
            )
            // On a failed save the toast names the operation and nothing is refreshed or
            // announced.
            try {
                recordExpenditureOrIncomeEvent(event)
            } catch (e: Exception) {
                DriveTripLogger.logDebug("DashboardVM.expenditureOrIncomeEventRecord failed error=${e.message}")
                showToast("${operationType.label}保存失败，请重试")
                return@launch
            }
            refreshRecordedAmounts(userId)
            customUc.showAddRecordUserEventSingleLiveEvent.value = operationType
        }
    }

    /**
     * Missing rates are saved as zero. The engine's rates change only after the save succeeds, so
     * a failure leaves both unchanged.
     */
    fun userCostSettingRecord(amountInputResult: AmountInputResult) {
        viewModelScope.launch {
            val userId = userRepository.getCurrentUser()?.userId
            if (userId == null) {
                showToast("用户信息获取失败，请重新登录后再试")
                return@launch
            }
            val city = amountInputResult.cityCostPerKm ?: BigDecimal.ZERO
            val highway = amountInputResult.highwayCostPerKm ?: BigDecimal.ZERO
            try {
                userCostSettingRepository.save(UserCostSettingEntity(userId = userId, costHighwayPerKm = highway, costCityPerKm = city))
            } catch (e: Exception) {
                showToast("成本保存失败，请重试")
                return@launch
            }
            // Highway first, then city.
            driveSessionManager.setCostRates(highway, city)
            // Without an operation type, the event reports COST.
            customUc.showUserCostSettingSingleLiveEvent.value = amountInputResult.billAddOperationType ?: BillAddOperationType.COST
        }
    }

    /**
     * 收车：保存 RETURN 并结束行程，再上报本次行程账单。保存失败时滑块复位，可再次收车；上报失败的账单由首页补报。
     */
    fun onSlideUnlockComplete() {
        viewModelScope.launch {
            val driveSession = driveSessionManager
            DriveTripLogger.logDebug("DashboardVM.onSlideUnlockComplete driving=${driveSession.driving} pendingReturn=$hasPendingReturnEvent")
            // The session is stopped only once. If an earlier attempt stopped it but the report
            // failed, hasPendingReturnEvent skips the stop and only retries the report. If not
            // driving, the code goes straight to reporting.
            if (!hasPendingReturnEvent && driveSession.driving) {
                // A failed stop shows the failure and returns, with the clock and watchdog still
                // running, so the slide can be tried again.
                if (!driveSession.stopSession()) {
                    showSaveFailure()
                    return@launch
                }
                hasPendingReturnEvent = true
            }
            stopTickingTime()
            stopLocationStallWatchdog()
            val userId = userRepository.getCurrentUser()?.userId
            if (userId != null) {
                // A successful report clears the pending RETURN; on failure a toast is shown, and
                // the trip screen still completes.
                val result = billAutoReportManager.reportLatestTrip(userId)
                DriveTripLogger.logDebug("DashboardVM.reportLatestTrip success=${result.success} billCount=${result.billCount} message=${result.message.orEmpty()}")
                if (result.success) hasPendingReturnEvent = false else showToast(result.message)
            }
            // Fired after every path that gets past the stop, including a failed report or an
            // unknown user.
            customUc.completeThisTripSingleLiveEvent.call()
        }
    }

    /**
     * Sets the user and the rates (highway before city) and the screen's handlers before starting
     * the session, so the session starts with them in place.
     */
    internal fun prepareDebugReplaySession(
        driveManager: DriveSessionManager,
        userId: String,
        highwayCostPerKm: BigDecimal,
        cityCostPerKm: BigDecimal,
        replayVirtualDurationMs: Long
    ) {
        driveManager.updateUserId(userId)
        driveManager.setCostRates(highwayCostPerKm, cityCostPerKm)
        restoreNormalDriveManagerCallbacks(driveManager)
        driveManager.startSession(false, false)
        DriveTripLogger.logDebug("DEBUG模拟路线会话开始 userId=$userId routeVirtualDurationMs=$replayVirtualDurationMs")
    }

    /**
     * Hands one replay point to the engine with the virtual time as its fix time, then applies its
     * restore/restart marks and records its expenses and incomes.
     */
    internal suspend fun dispatchDebugReplayPoint(
        driveSession: DriveSessionManager,
        scenario: DebugRouteReplayScenario,
        userId: String,
        replayPoint: ReplayPoint,
        index: Int,
        totalPoints: Int
    ) {
        // Copy of the recorded point with the virtual clock as its fix time; the recorded object
        // is not changed.
        val location = Location(replayPoint.location).apply { time = debugReplayVirtualNowMs }
        DriveTripLogger.logLocation(
            "DEBUG模拟路线回放点 ${index + 1}/$totalPoints scenario=${scenario.title} phase=${replayPoint.phase}",
            location,
            ""
        )
        // Goes through the same single thread as live fixes, so replayed and queued live forwards
        // do not interleave on the engine.
        withContext(driveLocationDispatcher) { applyReplayLocation(driveSession, location) }
        runDebugReplayPoint(replayPoint, driveSession, userId, scenario)
        // Route events use the real wall clock rather than the virtual time and have no end
        // position.
        replayPoint.events.forEach { routeEvent ->
            val now = System.currentTimeMillis()
            saveUserEvent(
                UserEventEntity(
                    userId = userId, startTime = now, endTime = now, eventType = routeEvent.type,
                    startLongitude = BigDecimal(location.longitude.toString()), startLatitude = BigDecimal(location.latitude.toString()),
                    endLongitude = null, endLatitude = null, highwayDistance = null, cityDistance = null,
                    highwayCostPerKm = null, cityCostPerKm = null, gpsStrength = null,
                    remark = routeEvent.description, amount = routeEvent.amount
                )
            )
        }
        // Totals are recomputed on the main thread, and only when this point added events.
        if (replayPoint.events.isNotEmpty()) withContext(Dispatchers.Main) { refreshRecordedAmounts(userId) }
    }

    /**
     * Integer division by the acceleration: offsets 4000 and 14000 give a 500 ms wait, a gap of 19
     * ms gives 0, and out-of-order offsets are clamped to 0.
     */
    internal fun computeDebugReplayRealDelayMs(point: ReplayPoint, nextPoint: ReplayPoint): Long =
        ((nextPoint.offsetMs - point.offsetMs) / DEBUG_REPLAY_ACCELERATION).coerceAtLeast(0L)

    /**
     * Returns the report's success flag; the billCount and message are only logged.
     */
    internal suspend fun reportDebugReplayLatestCompletedTrip(userId: String, scenario: DebugRouteReplayScenario): Boolean {
        val result = billAutoReportManager.reportLatestTrip(userId)
        DriveTripLogger.logDebug(
            "DEBUG模拟路线上报结果 scenario=${scenario.title} success=${result.success} billCount=${result.billCount} message=${result.message.orEmpty()}"
        )
        return result.success
    }

    /** Drops the in-memory trip as a killed process would and rebuilds it from the snapshot. */
    internal suspend fun simulateDebugReplayProcessRestart(
        driveManager: DriveSessionManager,
        scenario: DebugRouteReplayScenario,
        userId: String
    ) {
        // The restore result is logged but not returned, so callers cannot tell whether the
        // snapshot was rebuilt.
        driveManager.clearRuntimeState(false)
        val restored = driveManager.restoreSnapshot(userId)
        DriveTripLogger.logDebug(
            "DEBUG模拟路线进程重启恢复 scenario=${scenario.title} restored=$restored status=${driveManager.describeSpeed()}"
        )
    }
}

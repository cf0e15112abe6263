/*
 * Backs a monthly bill screen: loadBillByMonth first reports pending trips when page is 1, then
 * requests that month's statistics and writes income, expense and signed balance strings into
 * observable fields, signalling the outcome through customUc events. initData resolves the current
 * user, reads per-km cost settings and pushes them to the drive session manager. A coroutine clock
 * refreshes the time, date and weekday fields each minute between onResume and onPause. The
 * calculation functions derive a drive status from OUT and RETURN counts, and income or cost from
 * that status. userId is shared by initData and syncPendingBillsIfAny, and updateDate picks the
 * month for the next request.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.annotation.SuppressLint
import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.dto.BillMonthRespDto
import com.renneTo.carlogbook.bussiness.main.enmus.DriveStatus
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.utils.BigDecimalUtils
import drive.DriveManagerHelper
import app.api.ApiService
import app.event.UserCostSettingRepository
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import drive.session.BillAutoReportManager
import drive.session.DriveSessionManager
import user.UserRepository
import money.DecimalMath
import event.SingleLiveEvent
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@HiltViewModel
class BillByMonthVM @Inject constructor(
    application: Application,
    private val userCostSettingRepository: UserCostSettingRepository,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val billAutoReportManager: BillAutoReportManager
) : LoadingViewModel(application) {

    /**
     * Replaced on every successful response, so it holds only the latest page and is never merged
     * across pages.
     */
    var lastPageResult: BillMonthRespDto? = null
    /**
     * Cached after the first lookup so later syncs skip the repository call.
     */
    var userId: String? = null

    /**
     * Captured once at construction, so the default year and month come from when the view model
     * was created, not when data loads.
     */
    private val now = LocalDate.now()
    var selectedYear = mutableIntStateOf(now.year)
    var selectedMonth = mutableIntStateOf(now.monthValue)

    @SuppressLint("DefaultLocale")
    private fun requestBillByMonth(page: Int) {
        // The request always names the first day of the month, with the year padded to four digits
        // and the month to two, so month 3 becomes "-03-01".
        val month = "%04d-%02d-01".format(selectedYear.intValue, selectedMonth.intValue)
        // Page size is fixed at 20.
        autoSubscribe(
            apiService.getBillStatistics(month, page, 20),
            object : LoadingObserver<BillMonthRespDto>(this, false) {

                override fun onConsume(response: BaseResponseDto<BillMonthRespDto>) {
                    if (response.isSuccess) {
                        lastPageResult = response.data
                        currentIncomeAmountObservableField.set(
                            BigDecimalUtils.calculate(lastPageResult?.additional?.income).setScale(2)
                                .format()
                        )
                        currentCostAmountObservableField.set(
                            BigDecimalUtils.calculate(lastPageResult?.additional?.expense).setScale(2)
                                .format()
                        )
                        // A null expense throws here after both amount fields were already set and
                        // before updateDatasSuccess fires, while a null income is passed to
                        // BigDecimalUtils.calculate as is.
                        val balanceCalculator = BigDecimalUtils.calculate(lastPageResult?.additional?.income)
                        val expense = lastPageResult?.additional?.expense
                            ?: throw IllegalArgumentException("操作数不能为 null")
                        val balance = balanceCalculator.value.subtract(expense)
                        balanceCalculator.value = balance
                        // The absolute value is formatted and the sign added by hand, so a balance
                        // of -12.5 shows as "-" followed by the formatted 12.5.
                        val balanceAbstract =
                            BigDecimalUtils.calculate(balance.abs()).setScale(2).format()
                        // This field holds the month's balance, as its declaration comment says.
                        currentDrivingStatusObservableField.set(
                            if (balance < BigDecimal.ZERO) "-" + balanceAbstract else balanceAbstract
                        )

                        customUc.updateDatasSuccess.call()
                    } else {
                        customUc.updateDatasFail.call()
                        showToast(response.msg)
                    }
                }

            }
        )
    }

    @SuppressLint("DefaultLocale")
    fun loadBillByMonth(page: Int) {
        // Because the sync suspends first, the page-1 request waits for the trip report; a failed
        // report only shows a toast and the request still runs.
        viewModelScope.launch {
            if (page == 1) {
                syncPendingBillsIfAny()
            }
            requestBillByMonth(page)
        }
    }

    private suspend fun syncPendingBillsIfAny() {
        // With no cached or current user the report is skipped, but the request still follows.
        val uid = userId ?: userRepository.getCurrentUser()?.userId ?: return
        userId = uid
        val reportResult = billAutoReportManager.reportPendingTrips(uid)
        if (!reportResult.success) {
            showToast(reportResult.message)
        }
    }

    /**
     * The clock runs only while the owner is resumed.
     */
    override fun onResume(owner: LifecycleOwner) {
        startClockUpdater()
    }

    override fun onPause(owner: LifecycleOwner) {
        clockJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        clockJob?.cancel()
    }


    /** 当月结余 */
    var currentDrivingStatusObservableField: ObservableField<String> = ObservableField("")

    /** 当前收入 */
    var currentIncomeAmountObservableField: ObservableField<String> = ObservableField("0")

    /** 当前支出 */
    var currentCostAmountObservableField: ObservableField<String> = ObservableField("0")

    /** 时分 */
    var currentHourAndMinuteObservableField: ObservableField<String> = ObservableField("00:00")

    /** 月日 */
    var currentMonthAndDayObservableField: ObservableField<String> = ObservableField("00/00")

    /** 周 */
    var currentDayOfWeekObservableField: ObservableField<String> = ObservableField(" ◎ 周一")

    /**
     * Holds the single running clock loop so it can be cancelled on pause, on clear or before a
     * restart.
     */
    private var clockJob: Job? = null

    //region 计算逻辑
    fun calculateIncome(
        events: List<UserEventEntity>,
        status: DriveStatus,
    ): BigDecimal {
        return when (status) {
            DriveStatus.NOT_STARTED -> BigDecimal.ZERO
            // Counts only INCOME events at or after the last OUT's startTime, with a null time
            // read as 0. With an OUT at 100 and INCOME at 90 and 150, only the one at 150 counts;
            // with no OUT the threshold is 0.
            DriveStatus.IN_PROGRESS -> {
                // 从最后一个OUT事件开始
                val lastOutEvent: UserEventEntity? = events
                    .lastOrNull { it.eventType == EventType.OUT }

                val incomeEvents = events.filter {
                    it.eventType == EventType.INCOME &&
                            (it.startTime ?: 0L) >= (lastOutEvent?.startTime ?: 0L)
                }
                // A null amount adds zero.
                incomeEvents.fold(BigDecimal.ZERO) { acc, event -> acc + (event.amount ?: BigDecimal.ZERO) }
            }

            // Sums every INCOME event whatever its time.
            DriveStatus.PAUSED -> {
                // 计算所有INCOME事件
                events
                    .filter { it.eventType == EventType.INCOME }
                    .fold(BigDecimal.ZERO) { acc, event -> acc + (event.amount ?: BigDecimal.ZERO) }
            }
        }
    }

    fun calculateCost(
        events: List<UserEventEntity>,
        status: DriveStatus,
        cityCost: BigDecimal,
        highwayCost: BigDecimal,
        sessionManager: DriveSessionManager,
    ): BigDecimal {
        return when (status) {
            DriveStatus.NOT_STARTED -> BigDecimal.ZERO
            // Ignores the events and prices the live distances from the session manager, passing
            // its meter counts through divideByThousand before multiplySum with the two rates.
            DriveStatus.IN_PROGRESS -> {
                // 实时计算
                val cityKm = DecimalMath.divideByThousand(sessionManager.cityDistanceM)
                val highwayKm = DecimalMath.divideByThousand(sessionManager.highwayDistanceM)
                DecimalMath.multiplySum(
                    cityKm,
                    highwayKm,
                    cityCost,
                    highwayCost
                )

            }

            // Prices each RETURN event's own city and highway distances at the same rates and adds
            // them up.
            DriveStatus.PAUSED -> {
                // 累加所有RETURN事件
                events.filter { it.eventType == EventType.RETURN }
                    .fold(BigDecimal.ZERO) { acc, event ->
                        val cityKm = DecimalMath.divideByThousand(event.cityDistance)
                        val highwayKm = DecimalMath.divideByThousand(event.highwayDistance)
                        acc + DecimalMath.multiplySum(
                            cityKm,
                            highwayKm,
                            cityCost,
                            highwayCost
                        )
                    }
            }
        }
    }

    fun getDriveStatus(
        events: List<UserEventEntity>,
    ): DriveStatus {
        // Compares type names as strings and skips events with a null type. Two OUT and one RETURN
        // gives IN_PROGRESS; equal counts, or a non-empty list with neither type, gives PAUSED.
        if (events.isEmpty()) return DriveStatus.NOT_STARTED
        val outCount = events.count { it.eventType?.name == "OUT" }
        val returnCount = events.count { it.eventType?.name == "RETURN" }
        return if (outCount > returnCount) DriveStatus.IN_PROGRESS else DriveStatus.PAUSED
    }
    //endregion

    override fun onFailed(baseFailedResponse: BaseResponseDto<*>?) {
        super.onFailed(baseFailedResponse)
        // A refused request (code other than 0) arrives here rather than in onConsume.
        customUc.updateDatasFail.call()
    }

    override fun initData() {
        viewModelScope.launch {
            val loginUser = userRepository.getCurrentUser()
            val uid = loginUser?.userId ?: return@launch
            userId = uid
            val setting = userCostSettingRepository.userCostSettingDao
                .getByUserId(uid)
                .firstOrNull()
            // Without a stored setting both rates fall back to zero.
            val costCityPerKm = setting?.costCityPerKm ?: BigDecimal("0")
            val costHighwayPerKm = setting?.costHighwayPerKm ?: BigDecimal("0")
            // A failed read of appContext is rethrown as IllegalStateException inside the
            // coroutine.
            val ctx =
                try {
                    DriveManagerHelper.appContext
                } catch (e: UninitializedPropertyAccessException) {
                    throw IllegalStateException(
                        "DriveManagerHelper 未初始化，" +
                                "请在 Application 中调用 DriveManagerHelper.init(application)"
                    )
                }
            // Note the argument order below: highway rate first, city rate second.
            val driveSessionManager =
                EntryPointAccessors.fromApplication(
                    ctx,
                    DriveSessionEntryPoint::class.java,
                ).driveSessionManager()
            // 更新当前会话的费用率
            driveSessionManager.setCostRates(costHighwayPerKm, costCityPerKm)
        }
        // Fires at once, without waiting for the coroutine above, so observers can react before
        // the rates are set.
        customUc.loadDefaultData.call()
    }

    //region 内部类
    class UIChangeLiveData {
        /**
         * Each event is a SingleLiveEvent triggered with call(); the view model fires
         * updateDatasSuccess and updateDatasFail after a request and loadDefaultData from
         * initData.
         */
        var loadDefaultData = SingleLiveEvent<Any>()
        var updateDatasSuccess = SingleLiveEvent<Any>()
        var updateDatasFail = SingleLiveEvent<Any>()
        var closeDialogLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    }

    /**
     * Observed by the screen to react to load, success and failure signals.
     */
    var customUc: UIChangeLiveData = UIChangeLiveData()
    //endregion

    //region 时钟定时器
    fun startClockUpdater() {
        // Cancelling first keeps repeated onResume calls from stacking several loops.
        clockJob?.cancel()
        clockJob = viewModelScope.launch {
            while (true) {
                updateCurrentTimeFields()
                // The wait is not aligned to the minute boundary, so the shown time can lag by
                // almost a minute.
                delay(60_000L)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun updateCurrentTimeFields() {
        val now = Calendar.getInstance()
        val hour = "%02d".format(now.get(Calendar.HOUR_OF_DAY))
        val minute = "%02d".format(now.get(Calendar.MINUTE))
        currentHourAndMinuteObservableField.set("$hour:$minute")

        // Calendar.MONTH counts from zero, hence the +1.
        val month = "%02d".format(now.get(Calendar.MONTH) + 1)
        val day = "%02d".format(now.get(Calendar.DAY_OF_MONTH))
        currentMonthAndDayObservableField.set("$month/$day")

        // Slot 0 is empty because DAY_OF_WEEK runs from 1 for Sunday to 7, and getOrElse turns any
        // other index into an empty name.
        val dayOfWeekNames = arrayOf("", "周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val dayOfWeekIndex = now.get(Calendar.DAY_OF_WEEK)
        val dayOfWeekName = dayOfWeekNames.getOrElse(dayOfWeekIndex) { "" }
        currentDayOfWeekObservableField.set(" ◎ $dayOfWeekName")
    }
    //endregion

    fun updateDate(year: Int, month: Int) {
        // Only stores the selection; the caller must call loadBillByMonth to fetch the new month.
        this.selectedYear.intValue = year
        this.selectedMonth.intValue = month

    }
}

/*
 * Backs a settings screen: bound actions and public methods turn taps into one-shot events on
 * customUc, read and save per-user cost rates, and scan, group, label and upload diagnostic log
 * files. Logout, account closing and cache clearing first pass through hasActiveDriveSession and
 * stop with a toast while a drive is open. For logout and account closing the path is public
 * method, then the active-drive check, then the private request, then the API call, then the
 * consume step, then an app relaunch. Coroutines run in viewModelScope, with blocking steps
 * switched to Dispatchers.IO and events set back on the main thread. Two AtomicBoolean flags let
 * only one cache clear and one log-list load run at a time.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import user.UserRepository
import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.renneTo.carlogbook.base.model.BaseRequestDto
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import app.callback2.Action
import app.callback2.ActionHolder
import com.blankj.utilcode.util.AppUtils
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import diagnostic.DiagnosticLogPackage
import diagnostic.LogPackageGrouper
import drive.session.DebugLog as DriveTripLogger
import drive.DriveManagerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import event.SingleLiveEvent
import app.diagnostics.LogUploadOutcome
import app.logupload.LogUploadTask
import model.AmountInputResult
import app.event.DailyCalendarRepository
import app.event.DriveLogPartRepository
import app.event.UserCostSettingRepository
import app.event.UserEventRepository
import app.user.session.UserManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hilt injects the repositories, ApiService and UserManager; LoadingViewModel supplies showToast,
 * showDialog, dismissDialog and autoSubscribe used below.
 */
@HiltViewModel
class SettingCommonVM @Inject constructor(
    application: Application,
    private val apiService: ApiService,
    val userRepository: UserRepository,
    val userCostSettingRepository: UserCostSettingRepository,
    val dailyCalendarRepository: DailyCalendarRepository,
    val driveLogPartRepository: DriveLogPartRepository,
    val userEventRepository: UserEventRepository,
    val userManager: UserManager
) : LoadingViewModel(application) {

    /**
     * Holds one SingleLiveEvent per dialog or page the view must open, so each event is delivered
     * once rather than replayed on resubscription.
     */
    class UIChangeObservable {
        /**参数设置数据*/
        val paramSettingSingleLiveEvent = SingleLiveEvent<UserCostSettingEntity?>()

        /**用户成本设置*/
        val showUserCostSettingSingleLiveEvent = SingleLiveEvent<BillAddOperationType?>()

        /** 清除缓存对话框 */
        val showClearCacheConfirmSingleLiveEvent = SingleLiveEvent<Any>()

        /**注销账号对话框*/
        val closeAccountSingleLiveEvent = SingleLiveEvent<Any>()

        /**退出登录对话框*/
        val logoutSettingSingleLiveEvent = SingleLiveEvent<Any>()

        /**发送上报日志回调*/
        val showLogUploadSingleLiveEvent = SingleLiveEvent<List<DriveTripLogFileItem>>()

        /** 上传结果提示框；成功和失败都走同一个对话框，只替换标题和文案。 */
        val showLogUploadResultDialogSingleLiveEvent = SingleLiveEvent<LogUploadResultDialog>()
    }

    /**
     * Single instance the view observes; every result of this ViewModel reaches the screen through
     * these events or through toasts.
     */
    val customUc = UIChangeObservable()
    /**
     * SimpleDateFormat is not thread-safe, and these are used from Dispatchers.IO while labels are
     * built, so each one is only used inside a synchronized block on itself (see formatLogFileTime
     * and its siblings).
     */
    private val logFileTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    private val logFileDayFormat = SimpleDateFormat("MM-dd", Locale.CHINA)
    private val logFileShortTimeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    /**
     * Set by compareAndSet before work starts and cleared in a finally block, so a second tap
     * during a run is refused with a toast instead of starting a parallel run.
     */
    private val isClearingCache = AtomicBoolean(false)
    private val isLoadingDriveTripLogs = AtomicBoolean(false)

//region ----------------绑定事件命令-----------------
    /**
     * 参数设置绑定事件命令
     */
    val paramSettingBindingCommand = ActionHolder().apply {
        // Reads the stored rates first; the view opens the parameter screen only when
        // paramSettingSingleLiveEvent fires.
        action = Action {
            loadUserCostSetting()
        }
    }

    /**
     *退出登录绑定事件命令
     */
    val logoutBindingCommand = ActionHolder().apply {
        action = Action {
            // Only asks the view for confirmation; the request itself starts when the view calls
            // logout().
            customUc.logoutSettingSingleLiveEvent.call()
        }
    }

    /**
     *注销账号绑定事件命令
     */
    val closeAccount = ActionHolder().apply {
        // Only opens the confirmation dialog; the view calls closeAccount() once the user
        // confirms.
        action = Action {
            customUc.closeAccountSingleLiveEvent.call()
        }
    }

    val clearCacheBindingCommand = ActionHolder().apply {
        // Shows a confirmation first; the actual work is in clearAllCache().
        action = Action {
            customUc.showClearCacheConfirmSingleLiveEvent.call()
        }
    }

    /**
     * 发送日志绑定命令
     */
    val uploadLogBindingCommand = ActionHolder().apply {
        // Scans and groups the log files before the upload page is shown, so the page opens with
        // its list.
        action = Action {
            loadDriveTripLogs()
        }
    }
//endregion

    /** 用户主动打开上传页时，异步重新扫描日志，并把日志包列表交给页面展示。 */
    private fun loadDriveTripLogs() {
        // Guard against overlapping scans: if a load is already running, the flag stays true,
        // compareAndSet fails and only a toast is shown.
        if (!isLoadingDriveTripLogs.compareAndSet(false, true)) {
            showToast("日志列表加载中，请稍候")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val files = DriveTripLogger.listUploadFiles()
                // The freshly scanned file list is handed to driveLogPartRepository before
                // grouping, so both work from the same scan.
                driveLogPartRepository.replaceParts(files)
                val packages = LogPackageGrouper.group(files)
                // Each grouped package becomes one list row; row titles and time labels are built
                // here on the IO thread, which is why the date formatters are locked.
                val items = packages.map { logPackage -> buildLogPackageItem(logPackage) }
                DriveManagerHelper.logEvent(
                    "log_upload",
                    "package_list_built",
                    "rawGroupCount=${files.size} packageCount=${packages.size} " +
                            "summary=${buildLogPackageSummary(packages)}"
                )
                // SingleLiveEvent.setValue must run on the main thread, hence the switch back from
                // Dispatchers.IO.
                withContext(Dispatchers.Main) {
                    customUc.showLogUploadSingleLiveEvent.setValue(items)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not swallowed by the generic catch
                // below and reported as a failed scan.
                throw e
            } catch (e: Exception) {
                DriveManagerHelper.logEvent(
                    "log_upload",
                    "package_list_failed",
                    "error=${e.javaClass.simpleName}:${sanitizeLogText(e.message.orEmpty())}"
                )
                withContext(Dispatchers.Main) {
                    // On any scan or grouping error the page still opens, with an empty list,
                    // instead of never appearing.
                    customUc.showLogUploadSingleLiveEvent.setValue(emptyList<DriveTripLogFileItem>())
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the loading flag can never
                // stay stuck at true.
                isLoadingDriveTripLogs.set(false)
            }
        }
    }

    private fun loadUserCostSetting() {
        // Runs on viewModelScope's main dispatcher, so the event below is set on the main thread
        // without a switch.
        viewModelScope.launch {
            val userEntity = userRepository.getCurrentUser()
            val costSetting = if (userEntity == null) {
                null
            } else {
                // firstOrNull takes only the first emission of the flow, making this a one-shot
                // read; with no user, or no emission, costSetting is null and the view receives
                // null.
                userCostSettingRepository.observeByUserId(userEntity.userId).firstOrNull()
            }
            DriveTripLogger.logCostSetting(
                "SettingCommonVM.loadUserCostSetting userId=${userEntity?.userId ?: ""} " +
                        "cityCostPerKm=${costSetting?.costCityPerKm} " +
                        "highwayCostPerKm=${costSetting?.costHighwayPerKm}"
            )
            customUc.paramSettingSingleLiveEvent.setValue(costSetting)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCloseAccount() {
        // Only called from closeAccount() after the active-drive check has passed.
        autoSubscribe(
            observable = apiService.deleteUser(BaseRequestDto()),
            observer = object : LoadingObserver<Any>(this@SettingCommonVM, true) {
                override fun onConsume(response: BaseResponseDto<Any>) {
                    // A reply that is not a success shows the server message and leaves the user
                    // signed in.
                    if (!response.isSuccess) {
                        showToast(response.msg)
                        return
                    }
                    // The relaunch waits until closeAccountOnConsume has returned, since both run
                    // in order inside one coroutine.
                    viewModelScope.launch {
                        closeAccountOnConsume()
                        // The app starts over: with no stored user, its start leads to the login screen.
                        AppUtils.relaunchApp()
                    }
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun requestLogout() {
        // Only called from logout() after the active-drive check has passed; it follows the same
        // shape as requestCloseAccount.
        autoSubscribe(
            observable = apiService.logout(),
            observer = object : LoadingObserver<Int>(this@SettingCommonVM, true) {
                override fun onConsume(response: BaseResponseDto<Int>) {
                    if (!response.isSuccess) {
                        showToast(response.msg)
                        return
                    }
                    viewModelScope.launch {
                        logoutOnConsume()
                        AppUtils.relaunchApp()
                    }
                }
            }
        )
    }

    /**
     * Saves the entered per-km rates for the current user and pushes them into the live drive
     * session, then reports back with the same operation type.
     */
    fun userCostSettingRecord(amountInputResult: AmountInputResult) {
        viewModelScope.launch {
            val userEntity = userRepository.getCurrentUser()
            // With no signed-in user nothing is saved, yet the event still fires so the view can
            // close or continue its flow.
            if (userEntity == null) {
                customUc.showUserCostSettingSingleLiveEvent.setValue(amountInputResult.billAddOperationType)
                return@launch
            }

            // Constructor order here is userId, highway rate, city rate; keep it in line with the
            // UserCostSettingEntity parameters when editing.
            val entity = UserCostSettingEntity(
                userEntity.userId,
                amountInputResult.highwayCostPerKm,
                amountInputResult.cityCostPerKm
            )
            DriveTripLogger.logCostSetting(
                "SettingCommonVM.userCostSetting beforeSave " +
                        "userId=${userEntity.userId} " +
                        "cityCostPerKm=${amountInputResult.cityCostPerKm} " +
                        "highwayCostPerKm=${amountInputResult.highwayCostPerKm}"
            )
            // Persisted before the session manager is updated, so a failure in the steps below
            // still leaves the new rates stored.
            userCostSettingRepository.save(entity)
            // DriveManagerHelper 未初始化时给出明确的异常信息
            val appContext = try {
                DriveManagerHelper.appContext
            } catch (e: UninitializedPropertyAccessException) {
                throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
            }
            // The session manager comes from a Hilt entry point on the application context because
            // it is not among the constructor injections; setCostRates takes highway first, then
            // city.
            EntryPointAccessors.fromApplication(appContext, DriveSessionEntryPoint::class.java).driveSessionManager()
                .setCostRates(amountInputResult.highwayCostPerKm, amountInputResult.cityCostPerKm)
            DriveTripLogger.logCostSetting("SettingCommonVM.userCostSetting saved and applied")
            customUc.showUserCostSettingSingleLiveEvent.setValue(amountInputResult.billAddOperationType)
        }
    }

    /**
     * Refuses to start while another clear is running, and never clears during an open drive.
     */
    fun clearAllCache() {
        if (!isClearingCache.compareAndSet(false, true)) {
            showToast("缓存正在清理，请稍候")
            return
        }
        viewModelScope.launch {
            try {
                // Checked inside the try so the finally below still resets the clearing flag when
                // this returns early.
                if (hasActiveDriveSession("clear_cache")) {
                    showToast("当前有未结束行程，请先收车后再清理缓存")
                    return@launch
                }
                // DriveManagerHelper 未初始化时给出明确的异常信息
                val appContext = try {
                    DriveManagerHelper.appContext
                } catch (e: UninitializedPropertyAccessException) {
                    throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
                }
                val driveSessionManager = EntryPointAccessors.fromApplication(
                    appContext,
                    DriveSessionEntryPoint::class.java
                ).driveSessionManager()
                // clearAllCacheCleared does blocking file or database work on Dispatchers.IO and
                // reports success as a Boolean; false gives the retry toast, not an exception.
                val cleared = withContext(Dispatchers.IO) {
                    clearAllCacheCleared(driveSessionManager)
                }
                if (!cleared) {
                    showToast("清理缓存失败，请稍后重试")
                    return@launch
                }
                showToast("清理缓存成功")
            } catch (e: CancellationException) {
                // Cancellation is rethrown; any other exception, including the
                // IllegalStateException for an uninitialised DriveManagerHelper, becomes a log
                // line and a toast.
                throw e
            } catch (e: Exception) {
                DriveTripLogger.logDebug(
                    "SettingCommonVM.clearAllCache failed " +
                            "error=${e.javaClass.simpleName}:${sanitizeLogText(e.message.orEmpty())}"
                )
                showToast("缓存未完全清理，请稍后重试")
            } finally {
                // Always reached, so a failed or cancelled clear does not block later attempts.
                isClearingCache.set(false)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun closeAccount() {
        viewModelScope.launch {
            // The check is suspending, so it runs inside a coroutine before the request is sent.
            if (hasActiveDriveSession("close_account")) {
                showToast("当前有未结束行程，请先收车后再注销账号")
                return@launch
            }
            requestCloseAccount()
        }
    }

    @SuppressLint("CheckResult")
    fun logout() {
        viewModelScope.launch {
            // Same gate as closeAccount: while a drive is open the logout request is never sent.
            if (hasActiveDriveSession("logout")) {
                showToast("当前有未结束行程，请先收车后再退出登录")
                return@launch
            }
            requestLogout()
        }
    }

    /**
     * @description 发送反馈日志
     */
    fun uploadDriveTripLogs(files: List<File>) {
        // An empty selection is rejected before any logging or dialog.
        if (files.isEmpty()) {
            showToast("请选择要上报的日志")
            return
        }
        // 按绝对路径去重，同一文件只上报一次。
        val uniqueFiles = files.distinctBy { it.absolutePath }
        DriveManagerHelper.logEvent(
            "log_upload",
            "submit",
            "fileCount=${uniqueFiles.size} files=${buildSelectedFileSummary(uniqueFiles)}"
        )
        viewModelScope.launch {
            // The progress dialog is dismissed in finally, so it closes on success, failure and
            // cancellation.
            showDialog("日志上报中...")
            // Stays null on cancellation, so a cancelled upload shows no result dialog.
            var uploadResultDialog: LogUploadResultDialog? = null
            try {
                val userEntity = userRepository.getCurrentUser()
                val application = getApplication<Application>()
                val userId = userEntity?.userId
                val uploadOutcome = withContext(Dispatchers.IO) {
                    // The task is invoked with this IO scope as its argument and its result is
                    // cast; a result of another type throws ClassCastException, which the
                    // Throwable catch turns into a failure dialog.
                    LogUploadTask(uniqueFiles, userId, application, 3)(this) as LogUploadOutcome
                }
                DriveManagerHelper.logEvent(
                    "log_upload",
                    "result",
                    "success=${uploadOutcome.success} " +
                            "message=${sanitizeLogText(uploadOutcome.message)}"
                )
                uploadResultDialog = buildLogUploadResultDialog(
                    isSuccess = uploadOutcome.success,
                    message = uploadOutcome.message
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                DriveManagerHelper.logEvent(
                    "log_upload",
                    "result",
                    "success=false error=${e.javaClass.simpleName}:${sanitizeLogText(e.message.orEmpty())}"
                )
                uploadResultDialog = buildLogUploadResultDialog(
                    isSuccess = false,
                    message = "日志上报失败：${e.message.orEmpty()}"
                )
            } finally {
                dismissDialog()
            }
            // Posted only after dismissDialog, so the result dialog never appears under the
            // progress dialog.
            uploadResultDialog?.let {
                customUc.showLogUploadResultDialogSingleLiveEvent.setValue(it)
            }
        }
    }

    /** 行车中、存在进行中的行车快照或未收车事件时返回 true，并记录被阻断的操作。 */
    private suspend fun hasActiveDriveSession(action: String): Boolean {
        // DriveManagerHelper 未初始化时给出明确的异常信息
        val appContext = try {
            DriveManagerHelper.appContext
        } catch (e: UninitializedPropertyAccessException) {
            throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
        }
        val driveSessionManager = EntryPointAccessors.fromApplication(
            appContext,
            DriveSessionEntryPoint::class.java
        ).driveSessionManager()
        // Database and snapshot reads run on Dispatchers.IO; the Boolean result goes back to the
        // calling coroutine.
        return withContext(Dispatchers.IO) {
            val userEntity = userRepository.getCurrentUser()
            val userId = userEntity?.userId
            // A null userId makes the let return null, and null == true is false, so with no user
            // only driving and the snapshot count.
            val hasUnclosedOutEvent = userId?.let { userEventRepository.getUnclosedOutEvent(it) != null } == true
            // Any one of the three conditions blocks the action: an ongoing drive, a stored drive
            // snapshot, or an open out event.
            val hasActiveSession = driveSessionManager.driving ||
                    driveSessionManager.snapshotStore.hasSnapshot(userId) ||
                    hasUnclosedOutEvent
            if (hasActiveSession) {
                DriveTripLogger.logDebug(
                    "SettingCommonVM.$action blocked reason=active_drive_session " +
                            "userId=${userId ?: ""} hasUnclosedOut=$hasUnclosedOutEvent"
                )
            }
            hasActiveSession
        }
    }

    /** 不含行车、成本日志的包只算上下文诊断日志。 */
    private fun isContextOnlyLogPackage(logPackage: DiagnosticLogPackage): Boolean {
        // True when no group is of type drive_trip or cost_setting; a package with no groups also
        // counts as context-only.
        return logPackage.groups.none {
            it.logType == "drive_trip" || it.logType == "cost_setting"
        }
    }

    /** 设置页日志列表中的一项。 */
    data class DriveTripLogFileItem(
        val file: File,
        val files: List<File>,
        val title: String,
        val fileName: String,
        val metaText: String
    )

    /**
     * Carries the title and text for the upload result dialog; success and failure share this
     * shape.
     */
    data class LogUploadResultDialog(
        val title: String,
        val message: String
    )

    /**
     * Turns one grouped package into one row of the upload list.
     */
    private fun buildLogPackageItem(logPackage: DiagnosticLogPackage): DriveTripLogFileItem {
        /**
         * The first group supplies the row's representative file, while files holds every unique
         * file of the package for upload.
         */
        val primaryGroup = logPackage.groups.first()
        return DriveTripLogFileItem(
            file = primaryGroup.firstFile,
            files = logPackage.uniqueFiles,
            title = buildLogPackageTitle(logPackage),
            fileName = "时间范围：${buildLogPackageTimeRange(logPackage)}",
            metaText = buildLogPackageMetaText(logPackage)
        )
    }

    /**
     * Branches are tried top to bottom and the first match wins, so the narrower home-only cases
     * must stay above the general context-only ones. Example: only home_diag groups and
     * containsActiveLog true gives the current home-state title; the same package without an
     * active log gets the time-labelled home title.
     */
    private fun buildLogPackageTitle(logPackage: DiagnosticLogPackage): String {
        val timeLabel = formatLogFileTime(Date(logPackage.primaryStartTimeMs))
        return when {
            isContextOnlyLogPackage(logPackage) && logPackage.groups.all {
                it.logType == "home_diag"
            } && logPackage.containsActiveLog -> "当前首页状态日志"

            isContextOnlyLogPackage(logPackage) && logPackage.groups.all {
                it.logType == "home_diag"
            } -> "${timeLabel}左右的首页状态日志"

            // A context-only package flagged isUiOnly is titled as an operation record before the
            // active or time-based diagnostic titles are tried.
            isContextOnlyLogPackage(logPackage) && logPackage.isUiOnly -> "${timeLabel}左右的操作记录"

            isContextOnlyLogPackage(logPackage) && logPackage.containsActiveLog -> "当前诊断日志"

            isContextOnlyLogPackage(logPackage) -> "${timeLabel}左右的诊断日志"

            // Reached only by packages that hold drive or cost logs; among those, isUiOnly still
            // wins over the generic related-logs title.
            logPackage.isUiOnly -> "${timeLabel}左右的操作记录"

            else -> "${timeLabel}左右的相关日志"
        }
    }

    private fun buildLogPackageTimeRange(logPackage: DiagnosticLogPackage): String {
        return buildTimeRangeText(logPackage.primaryStartTimeMs, logPackage.primaryEndTimeMs)
    }

    /**
     * Lists the package's readable log types and its unique file count, adding the
     * recording-in-progress marker when containsActiveLog is set.
     */
    private fun buildLogPackageMetaText(logPackage: DiagnosticLogPackage): String {
        val suffix = if (logPackage.containsActiveLog) " · 正在记录中" else ""
        return "内容：${buildUserLogTypeText(logPackage)} · " +
                "${logPackage.uniqueFiles.size}个文件$suffix"
    }

    /**
     * Builds the one-line summary logged after a scan: at most eight packages, each with its id,
     * type counts sorted by raw logType, group count as g, file count as f and the start and end
     * ms. Example: ten packages give eight entries followed by "|more=2".
     */
    private fun buildLogPackageSummary(packages: List<DiagnosticLogPackage>): String {
        return packages.take(8).joinToString("|") { logPackage ->
            val typeSummary = logPackage.groups
                .groupingBy { it.logType }
                .eachCount()
                .entries
                .sortedBy { it.key }
                .joinToString("、") { entry ->
                    "${buildUserLogTypeLabel(entry.key)}:${entry.value}"
                }
            "${logPackage.id}:$typeSummary:${logPackage.groups.size}g/${logPackage.uniqueFiles.size}f:" +
                    "${logPackage.primaryStartTimeMs}-${logPackage.primaryEndTimeMs}"
        } + if (packages.size > 8) "|more=${packages.size - 8}" else ""
    }

    /**
     * Labels are de-duplicated, so three drive groups show the drive label once; since each label
     * is non-blank, the fallback text applies only when the package has no groups.
     */
    private fun buildUserLogTypeText(logPackage: DiagnosticLogPackage): String {
        return logPackage.groups
            .map { buildUserLogTypeLabel(it.logType) }
            .distinct()
            .joinToString("、")
            .ifBlank { "诊断信息" }
    }

    /**
     * Unknown log types all share one fallback label, so in the summary above two different
     * unknown types appear as two entries with the same label.
     */
    private fun buildUserLogTypeLabel(logType: String): String {
        return when (logType) {
            "home_diag" -> "首页"
            "drive_trip" -> "行车"
            "cost_setting" -> "成本"
            "ui_diag" -> "操作"
            else -> "其他信息"
        }
    }

    /**
     * The end time drops its month-day part when it falls on the same day as the start: the same
     * day gives "MM-dd HH:mm - HH:mm", different days give "MM-dd HH:mm - MM-dd HH:mm".
     */
    private fun buildTimeRangeText(startTimeMs: Long, endTimeMs: Long): String {
        val startDate = Date(startTimeMs)
        val endDate = Date(endTimeMs)
        val start = formatLogFileTime(startDate)
        val end = if (formatLogFileDay(startDate) == formatLogFileDay(endDate)) {
            formatLogFileShortTime(endDate)
        } else {
            formatLogFileTime(endDate)
        }
        return "$start - $end"
    }

    /**
     * Logs at most twelve file names joined by "|", then "|more=N"; example: fifteen files give
     * twelve names and "|more=3", which is then sanitized and capped as a whole.
     */
    private fun buildSelectedFileSummary(files: List<File>): String {
        return sanitizeLogText(
            files.take(12).joinToString("|") { it.name } +
                    if (files.size > 12) "|more=${files.size - 12}" else ""
        )
    }

    /**
     * Keeps each logged value on one line and bounded: CR and LF become spaces and the result is
     * cut to 300 characters, so "a\r\nb" becomes "a  b".
     */
    private fun sanitizeLogText(text: String): String {
        return text.replace('\r', ' ').replace('\n', ' ').take(300)
    }

    /**
     * Success wins over message content; a failure whose message contains the upload-channel check
     * failure phrase gets its own title, and every other failure gets the generic one.
     */
    private fun buildLogUploadResultDialog(isSuccess: Boolean, message: String): LogUploadResultDialog {
        val title = when {
            isSuccess -> "日志上报成功"
            message.contains("日志上传通道检测失败") -> "上传通道检测失败"
            else -> "日志上报失败"
        }
        return LogUploadResultDialog(title, message)
    }

    private fun formatLogFileTime(date: Date): String {
        // Locks on the formatter itself because SimpleDateFormat keeps mutable state and these
        // calls can come from several IO threads.
        return synchronized(logFileTimeFormat) {
            logFileTimeFormat.format(date)
        }
    }

    private fun formatLogFileDay(date: Date): String {
        return synchronized(logFileDayFormat) {
            logFileDayFormat.format(date)
        }
    }

    private fun formatLogFileShortTime(date: Date): String {
        return synchronized(logFileShortTimeFormat) {
            logFileShortTimeFormat.format(date)
        }
    }

}

/*
 * Writes timestamped diagnostic lines into text files in a "drive_trip_logs" folder under the
 * app's external files directory, and lists, groups and prunes those files for upload. The
 * "current log" path and its kind (prepare, trip or home) live in SharedPreferences, so every
 * entry point finds the same file, including across process restarts. Prepare and home entries
 * open or reuse that file, a trip takes it over and keeps it open, and endTrip clears it. All file
 * writes funnel through one single-thread executor. writeLine waits for its write to finish,
 * enqueueWrite does not, and writeToFile rolls a group to a new numbered part once a part would
 * pass 5 MB.
 */
package drive.session

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.dto.ReportBillReqDto
import com.renneTo.carlogbook.utils.BigDecimalUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 本地日志工具。
 *
 * 生命周期：预出车诊断 -> 行程记录 -> 行程结束。
 * 预出车和行程记录使用同一个“当前日志文件”接力写入。
 */
object DebugLog {
    private const val TAG = "DriveTripLogger"
    /**
     * Per-part size limit of 5 * 1024 * 1024 = 5,242,880 bytes, checked in writeToFile before each
     * append.
     */
    private const val MAX_FILE_BYTES = 5 * 1024 * 1024L
    /**
     * 1,800,000 ms. It is measured from the group's start time for prepare and home logs, and from
     * the last modification for UI diagnostic logs.
     */
    private const val REUSE_WINDOW_MS = 30 * 60 * 1000L
    private const val PREFS_NAME = "drive_trip_logger"
    private const val KEY_ACTIVE_PATH = "active_log_path"
    /**
     * Holds KIND_PREPARE, KIND_TRIP or KIND_HOME. Only KIND_TRIP exempts the current log from
     * expiry in reusableLog.
     */
    private const val KEY_ACTIVE_KIND = "active_log_kind"
    private const val KEY_COST_SETTING_PATH = "cost_setting_log_path"
    const val KEY_UI_DIAGNOSTIC_PATH = "ui_diagnostic_log_path"
    /**
     * 600,000 ms, measured against the cost-setting file's last modification time.
     */
    private const val COST_SETTING_REUSE_WINDOW_MS = 10 * 60 * 1000L
    /**
     * Margin added on both sides when listUploadCandidates matches UI diagnostic groups to the
     * selected groups by time.
     */
    private const val UPLOAD_RELATED_CASE_WINDOW_MS = 30 * 60 * 1000L
    private const val CASE_PREFIX = "drive_trip_"
    private const val HOME_PREFIX = "home_diag_"
    private const val UI_DIAG_PREFIX = "ui_diag_"
    private const val SENTRY_UPLOAD_PREFIX = "sentry_upload_"
    private const val LOG_UPLOAD_PREFIX = "log_upload_"
    private const val COST_SETTING_PREFIX = "cost_setting_"
    private const val KIND_PREPARE = "prepare"
    private const val KIND_TRIP = "trip"
    private const val KIND_HOME = "home"
    /**
     * Files whose last modification is older than 7 days are deleted by cleanupOldLogs.
     */
    private const val RETENTION_DAYS = 7L

    /**
     * A single thread runs tasks in submission order, so queued lines keep their order, and
     * flushWrites can wait on an empty task to know all earlier writes are done.
     */
    val executor = Executors.newSingleThreadExecutor(LogThreadFactory())
    /**
     * SimpleDateFormat is not thread-safe, so both formatters are only used inside synchronized
     * blocks on themselves.
     */
    private val fileTimeFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
    private val logTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)

    /** 日志写入线程，由线程工厂设置；在该线程上直接写文件。 */
    @JvmField
    @Volatile
    var writerThread: Thread? = null

    /** 费用设置日志：有当前日志就写入当前日志，否则 10 分钟内复用同一份费用设置日志，超时新建。 */
    fun logCostSetting(message: String) {
        // While a current log exists, cost-setting messages go there and the separate cost-setting
        // file is neither created nor touched.
        activeLogFile()?.let {
            writeLine(it, message)
            return
        }
        val now = System.currentTimeMillis()
        // The stored path is reused only while the file exists and was written within 10 minutes.
        // For example, a last write 9 minutes ago is reused, and one 11 minutes ago leads to a new
        // file.
        val reused = prefs().getString(KEY_COST_SETTING_PATH, null)
            ?.let { File(it) }
            ?.takeIf { it.exists() && it.isFile && now - it.lastModified() <= COST_SETTING_REUSE_WINDOW_MS }
        // If no file can be made, the message is dropped. The header lines are written with
        // blocking writes before the message, so they always come first.
        val file = reused ?: (createLogFile(now, COST_SETTING_PREFIX) ?: return).also { created ->
            prefs().edit().putString(KEY_COST_SETTING_PATH, created.absolutePath).apply()
            cleanupOldLogs()
            writeLine(created, "===== Cost setting diagnostic start startTime=$now =====")
            writeLine(created, "logFile=${created.absolutePath}")
            writeLine(created, environmentInfo())
            writeLine(created, "systemSnapshot stage=costSetting ${systemSnapshot()}")
        }
        writeLine(file, message)
    }

    /** UI 诊断日志：30 分钟内有写入的 ui_diag_ 文件继续使用，否则新建。 */
    fun logUiDiagnostic(message: String) {
        val now = System.currentTimeMillis()
        val reused = prefs().getString(KEY_UI_DIAGNOSTIC_PATH, null)
            ?.let { File(it) }
            ?.takeIf { it.exists() && it.isFile && now - it.lastModified() <= REUSE_WINDOW_MS }
        // Unlike the cost-setting log, this file is never made the current log, and no cleanup
        // runs when it is created.
        val file = reused ?: (createLogFile(now, UI_DIAG_PREFIX) ?: return).also { created ->
            prefs().edit().putString(KEY_UI_DIAGNOSTIC_PATH, created.absolutePath).apply()
            writeLine(created, "===== UI diagnostic start startTime=$now =====")
            writeLine(created, environmentInfo())
        }
        // Queued without waiting. The header written above has already finished because writeLine
        // blocks, so the order in the file still holds.
        enqueueWrite(file, message)
    }

    /** 预出车入口调用：复用未过期的诊断文件，否则新建。 */
    fun beginPrepareTrip(userId: String?, source: String) {
        val now = System.currentTimeMillis()
        // 当前日志仍可复用时直接接入，不重复新建
        reusableLog("prepareTrip.$source", KIND_PREPARE, now)?.let { reused ->
            logSnapshot("prepareTrip.reused")
            // Both lines go to the reused file through logActive, because reusableLog has just
            // confirmed the current path.
            logActive("===== 预出车日志接入 userId=${userId ?: ""} source=$source logFile=${reused.absolutePath} =====")
            logActive("预出车日志复用 userId=${userId ?: ""} source=$source logFile=${reused.absolutePath}")
            return
        }
        // A new prepare log uses the same home_diag_ prefix as homeDiagnostics, so isReusable
        // accepts it for later prepare or home entries.
        val file = createLogFile(now, HOME_PREFIX) ?: return
        // The path and kind are stored before any line is written, so concurrent logActive or
        // logDebug calls already land in the new file.
        setActivePath(file.absolutePath)
        setActiveKind(KIND_PREPARE)
        // Cleanup runs after the new path is stored, so the new group counts as active and is
        // excluded from deletion.
        cleanupOldLogs()
        writeLine(file, "===== 预出车日志开始 userId=${userId ?: ""} source=$source startTime=$now =====")
        writeLine(file, "logFile=${file.absolutePath}")
        writeLine(file, environmentInfo())
        writeLine(file, "systemSnapshot stage=prepareTrip ${systemSnapshot()}")
    }

    /**
     * 行程入口调用：若仍持有当前日志文件（预出车接力，或上次会话还没结束）就继续写入，
     * 否则以行程开始时刻重新开一个 drive_trip_ 文件。
     */
    fun resumeTrip(userId: String?, source: String, startTime: Long) {
        // Any stored path is taken over here without an age check. Switching the kind to trip
        // stops reusableLog from expiring it later.
        if (activeLogFile() != null) {
            setActiveKind(KIND_TRIP)
            logActive("行程恢复 source=$source userId=${userId ?: ""} startTime=$startTime")
            return
        }
        // The name is built from the trip's startTime rather than the current time, so the group's
        // parsed startTimeMs equals the trip start.
        val file = createLogFile(startTime, CASE_PREFIX) ?: return
        setActivePath(file.absolutePath)
        setActiveKind(KIND_TRIP)
        writeLine(file, "===== 行程日志恢复 userId=${userId ?: ""} startTime=$startTime source=$source =====")
        writeLine(file, "logFile=${file.absolutePath}")
        writeLine(file, environmentInfo())
        writeLine(file, "systemSnapshot stage=resumeTrip ${systemSnapshot()}")
    }

    /** 首页进入时调用。当前日志仍可复用就续写，否则新建首页诊断日志。 */
    fun homeDiagnostics(source: String) {
        val now = System.currentTimeMillis()
        // This reuses a prepare log as well as a home log. reusableLog only sets the kind when
        // none is stored, so an existing kind stays as it is.
        reusableLog("homeDiagnostics.$source", KIND_HOME, now)?.let {
            logActive("首页诊断日志复用 source=$source logFile=${it.absolutePath}")
            logSnapshot("homeDiagnostics.reused.$source")
            return
        }
        val file = createLogFile(now, HOME_PREFIX) ?: return
        setActivePath(file.absolutePath)
        setActiveKind(KIND_HOME)
        cleanupOldLogs()
        writeLine(file, "===== 首页诊断日志开始 source=$source startTime=$now =====")
        writeLine(file, "logFile=${file.absolutePath}")
        writeLine(file, environmentInfo())
        writeLine(file, "systemSnapshot stage=homeDiagnostics.start.$source ${systemSnapshot()}")
    }

    /** 日志上传诊断：没有文件时只输出到 Logcat。 */
    fun logUpload(file: File?, message: String) {
        // Upload logs are never the current log, so the caller must pass the file itself. Without
        // one, the message only reaches Logcat.
        if (file == null) {
            LogUtils.d(TAG, "LogUpload $message")
            return
        }
        writeLine(file, message)
    }

    /**
     * Appends a final system snapshot and a closing marker to the upload log, both through
     * logUpload's null handling.
     */
    fun logUploadEnd(file: File?, summary: String) {
        logUpload(file, "systemSnapshot stage=logUpload.end ${systemSnapshot()}")
        logUpload(file, "===== Log upload diagnostic end $summary =====")
    }

    /**
     * This is a blocking write. Messages are silently dropped while no current log is stored.
     */
    fun logActive(message: String) {
        val file = activeLogFile() ?: return
        writeLine(file, message)
    }

    fun logEvent(stage: String, entity: UserEventEntity?) {
        if (entity == null) {
            logActive("$stage event=null")
            return
        }
        // Only whether coordinates are present is recorded, not the coordinates themselves. The
        // remark is recorded only by its length.
        val hasStartCoordinate = entity.startLatitude != null && entity.startLongitude != null
        val hasEndCoordinate = entity.endLatitude != null && entity.endLongitude != null
        logActive(
            "$stage eventId=${entity.id} userId=${entity.userId ?: ""} type=${entity.eventType} " +
                "startTime=${entity.startTime} endTime=${entity.endTime} " +
                "hasStartCoordinate=$hasStartCoordinate hasEndCoordinate=$hasEndCoordinate " +
                "cityDistance=${entity.cityDistance} highwayDistance=${entity.highwayDistance} " +
                "cityCostPerKm=${entity.cityCostPerKm} highwayCostPerKm=${entity.highwayCostPerKm} " +
                "amount=${BigDecimalUtils.calculate(entity.amount).setScale(2).format()} " +
                "gpsStrength=${entity.gpsStrength} isReported=${entity.isReported} " +
                "remarkLength=${(entity.remark ?: "").length}"
        )
    }

    /**
     * This goes through logDebug, so the caller only queues the line and never waits for file I/O.
     * ageMs is negative if the fix time is ahead of the device clock.
     */
    @JvmStatic
    fun logLocation(stage: String, location: Location?, details: String = "") {
        if (location == null) {
            logDebug("$stage location=null $details")
            return
        }
        val ageMs = System.currentTimeMillis() - location.time
        // Location.isMock exists from API 31 (S). Older versions fall back to the deprecated
        // isFromMockProvider.
        val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
        logDebug(
            "$stage provider=${location.provider} hasAccuracy=${location.hasAccuracy()} accuracy=${location.accuracy}m " +
                "hasSpeed=${location.hasSpeed()} speed=${location.speed}m/s bearing=${location.bearing} " +
                "time=${location.time} age=${ageMs}ms mock=$isMock $details"
        )
    }

    /**
     * Writes one count line and then one line per bill, each as a separate blocking write.
     * Addresses are recorded only as present or absent.
     */
    fun logBillReport(stage: String, request: ReportBillReqDto?) {
        if (request == null) {
            logActive("$stage reportRequest=null")
            return
        }
        logActive("$stage billCount=${request.data.size}")
        request.data.forEachIndexed { index, bill ->
            logActive(
                "$stage bill[$index] " +
                    "amount=${BigDecimalUtils.calculate(bill.amount).setScale(2).format()}," +
                    "createTime=${bill.createTime},outIn=${bill.outIn}," +
                    "hasCoordinate=${bill.latitude != null && bill.longitude != null}," +
                    "hasStartAddress=${!bill.startAddress.isNullOrBlank()}," +
                    "hasOriginAddress=${!bill.originAddress.isNullOrBlank()}," +
                    "remarkLength=${(bill.remark ?: "").length}"
            )
        }
    }

    fun logSnapshot(stage: String) {
        logActive("systemSnapshot stage=$stage ${systemSnapshot()}")
    }

    /**
     * The snapshot and closing marker are written before clearActive. After this, logActive and
     * logDebug drop messages until a new log is opened.
     */
    fun endTrip(summary: String) {
        val file = activeLogFile() ?: return
        writeLine(file, "systemSnapshot stage=endTrip ${systemSnapshot()}")
        writeLine(file, "===== 行程日志结束 $summary =====")
        clearActive()
    }

    /**
     * The current log is detached before the task is queued, so later active-log calls no longer
     * reach this file. groupId is null when the name does not parse.
     */
    fun startDebugReplay() {
        val file = activeLogFile() ?: return
        val groupId = parseLogName(file)?.groupId
        clearActive()
        executor.execute(WriteTask(file, groupId, 2))
    }

    /**
     * Returns the newest files first. If the directory is missing or cannot be listed, the result
     * is an empty list.
     */
    fun listLogFiles(): List<File> {
        val dir = logDirectory() ?: return emptyList()
        return dir.listFiles()
            ?.filter(::isLogFile)
            ?.sortedByDescending { it.lastModified() }
            .orEmpty()
    }

    fun listUploadFiles(): List<LogFileGroup> {
        // Pending queued writes are flushed first, so the sizes and modification times in the
        // groups include them.
        flushWrites()
        // 只列出行程、首页诊断、UI 诊断和费用设置日志，上传类日志不在列表中。
        val caseFiles = listLogFiles().filter { file ->
            file.name.startsWith(CASE_PREFIX) ||
                file.name.startsWith(HOME_PREFIX) ||
                file.name.startsWith(UI_DIAG_PREFIX) ||
                file.name.startsWith(COST_SETTING_PREFIX)
        }
        return groupLogs(caseFiles)
    }

    /**
     * Finds UI diagnostic files that lie near in time to the selected non-UI logs. When only UI
     * diagnostic files are selected, the result is empty.
     */
    fun listUploadCandidates(selectedFiles: ArrayList<File>): List<File> {
        flushWrites()
        // "ui_diag" is UI_DIAG_PREFIX without its trailing underscore, which is how groupLogs
        // derives logType.
        val selectedCaseGroups = groupLogs(selectedFiles).filter { it.logType != "ui_diag" }
        if (selectedCaseGroups.isEmpty()) return emptyList()

        val selectedPaths = selectedFiles.map { it.absolutePath }.toSet()
        val uiGroups = groupLogs(listLogFiles()).filter { it.logType == "ui_diag" }
        val relatedUiFiles = uiGroups
            .filter { uiGroup ->
                val uiStart = groupStartMs(uiGroup) ?: return@filter false
                // A group whose lastModified is 0 is treated as a single instant at its start.
                val uiEnd = uiGroup.lastModified.takeIf { it > 0L } ?: uiStart
                selectedCaseGroups.any { caseGroup ->
                    val caseStart = groupStartMs(caseGroup) ?: return@any false
                    val caseEnd = caseGroup.lastModified.takeIf { it > 0L } ?: caseStart
                    // Intervals overlap after widening by 30 minutes. For example, a case from
                    // 10:00 to 10:20 matches a UI log starting 10:45, since 10:45 <= 10:50. A UI
                    // log starting 10:55 does not match.
                    caseStart <= uiEnd + UPLOAD_RELATED_CASE_WINDOW_MS &&
                        uiStart <= caseEnd + UPLOAD_RELATED_CASE_WINDOW_MS
                }
            }
            .flatMap { it.files }
            .filterNot { selectedPaths.contains(it.absolutePath) }
            .distinctBy { it.absolutePath }
            .sortedByDescending { it.lastModified() }

        return relatedUiFiles
    }

    /**
     * Public entry that excludes only the current log's group, which the private overload adds on
     * its own.
     */
    fun cleanupOldLogs() {
        cleanupOldLogs(emptySet())
    }

    fun flushWrites() {
        // Because the executor has one thread, this empty task finishes only after every earlier
        // task. Failures and interrupts are logged, not thrown.
        runCatching { executor.submit {}.get() }
            .onFailure { LogUtils.e(TAG, "flush log writes failed: ${it.message}") }
    }

    /**
     * Files named with the same six prefixes that isLogFile accepts always parse to a non-null
     * result.
     */
    fun parseLogName(file: File): LogFileNameInfo? {
        if (!isLogFile(file)) return null
        // 文件名：<前缀><yyyyMMdd_HHmmss>_<开始毫秒>_partNNNN.txt，同一 groupId 的分片归为一组。
        val prefix = listOf(CASE_PREFIX, HOME_PREFIX, UI_DIAG_PREFIX, SENTRY_UPLOAD_PREFIX, LOG_UPLOAD_PREFIX, COST_SETTING_PREFIX)
            .firstOrNull { file.name.startsWith(it) } ?: return null
        val rawName = file.name.removeSuffix(".txt")
        val partIndex = rawName.indexOf("_part")
        // indexOf finds the first "_part". None of the prefixes contain it, so this is the part
        // suffix.
        if (partIndex > 0) {
            val partNo = rawName.substring(partIndex + "_part".length).toIntOrNull()
            if (partNo != null) {
                val groupId = rawName.substring(0, partIndex)
                // For drive_trip_<stamp>_1000_part0003.txt, groupId is drive_trip_<stamp>_1000,
                // partNo is 3, and startTimeMs is 1000, the text after the last underscore.
                val startTimeMs = groupId
                    .removePrefix(prefix)
                    .substringAfterLast('_')
                    .toLongOrNull()
                return LogFileNameInfo(prefix = prefix, groupId = groupId, partNo = partNo, startTimeMs = startTimeMs)
            }
        }
        // 没有分片后缀时，整个文件名作为分组，视为第 1 片
        val startTimeMs = rawName
            .removePrefix(prefix)
            .substringAfterLast('_')
            .toLongOrNull()
        // If the text after the last underscore is not a number, startTimeMs is null. That makes
        // isReusable reject the group and groupStartMs fall back to file times.
        return LogFileNameInfo(prefix = prefix, groupId = rawName, partNo = 1, startTimeMs = startTimeMs)
    }

    fun groupLogs(files: List<File>): List<LogFileGroup> {
        // Files whose names do not parse are dropped. The rest are grouped by groupId, so all
        // parts of one log form one group.
        val activeGroupId = activeLogFile()?.let { parseLogName(it)?.groupId }
        return files.mapNotNull { file ->
            parseLogName(file)?.let { it to file }
        }.groupBy { it.first.groupId }
            .map { (groupId, parsedFiles) ->
                val groupFiles = parsedFiles
                    .sortedWith(compareByDescending<Pair<LogFileNameInfo, File>> { it.second.lastModified() }.thenBy { it.first.partNo })
                    .map { it.second }
                val logType = parsedFiles.first().first.prefix.removeSuffix("_")
                val isActive = activeGroupId == groupId
                // For example, three parts show as "<groupId> (3 parts)", while a single part
                // shows as "<groupId>.txt".
                val displayName = if (groupFiles.size > 1) "$groupId (${groupFiles.size} parts)" else "$groupId.txt"
                LogFileGroup(
                    groupId = groupId,
                    logType = logType,
                    files = ArrayList(groupFiles),
                    displayName = displayName,
                    totalBytes = groupFiles.sumOf { it.length() },
                    lastModified = groupFiles.maxOfOrNull { it.lastModified() } ?: 0L,
                    isActive = isActive,
                    startTimeMs = parsedFiles.mapNotNull { it.first.startTimeMs }.firstOrNull()
                )
            }
            .sortedByDescending { it.lastModified }
    }

    /**
     * Falls back to the earliest part's modification time when the name carries no start time.
     */
    private fun groupStartMs(group: LogFileGroup): Long? =
        group.startTimeMs ?: group.files.minOfOrNull { it.lastModified() }

    /**
     * cutoff is now minus 7 * 86,400,000 = 604,800,000 ms. The active group is read on the calling
     * thread, but deletion runs on the executor after earlier queued writes.
     */
    private fun cleanupOldLogs(excludeGroupIds: Set<String>) {
        val dir = logDirectory() ?: return
        val cutoff = System.currentTimeMillis() - RETENTION_DAYS * 24 * 60 * 60 * 1000L
        val activeGroupId = activeLogFile()?.let { parseLogName(it)?.groupId }
        executor.execute {
            dir.listFiles()
                ?.filter(::isLogFile)
                ?.filter { it.lastModified() < cutoff }
                ?.filter {
                    // Age is checked per file, so old parts of a group can be deleted while its
                    // newer parts remain.
                    val groupId = parseLogName(it)?.groupId
                    groupId != activeGroupId && groupId !in excludeGroupIds
                }
                ?.forEach { it.delete() }
        }
    }

    /**
     * Uses the same six prefixes that parseLogName recognizes, and only regular .txt files.
     */
    private fun isLogFile(file: File): Boolean =
        file.isFile && file.name.endsWith(".txt") && (
            file.name.startsWith(CASE_PREFIX) ||
                file.name.startsWith(HOME_PREFIX) ||
                file.name.startsWith(UI_DIAG_PREFIX) ||
                file.name.startsWith(SENTRY_UPLOAD_PREFIX) ||
                file.name.startsWith(LOG_UPLOAD_PREFIX) ||
                file.name.startsWith(COST_SETTING_PREFIX)
            )

    /**
     * Returns the stored path without checking that the file exists. reusableLog does that check,
     * while writes simply recreate the file on append.
     */
    fun activeLogFile(): File? {
        val path = prefs().getString(KEY_ACTIVE_PATH, null) ?: return null
        return File(path)
    }

    /**
     * Returns the current file when it may be continued. Otherwise it returns null, and the caller
     * must create a new log.
     */
    fun reusableLog(source: String, kind: String, now: Long): File? {
        val active = activeLogFile() ?: return null
        // A stored path whose file has disappeared is cleared, so the caller starts a new log.
        if (!active.exists() || !active.isFile) {
            clearActive()
            return null
        }
        val activeGroup = parseLogName(active)
        val activeKind = prefs().getString(KEY_ACTIVE_KIND, null)
        // 行程进行中（kind=trip）时始终续写当前文件，不替换。
        if (activeKind != KIND_TRIP) {
            // For example, a group started at 1000 ms stays reusable through 1,801,000 ms. One
            // millisecond later, a closing marker is written and the current log is cleared.
            if (!isReusable(activeGroup, now)) {
                writeLine(
                    active,
                    "===== active log closed reason=pre_trip_log_expired source=$source " +
                        "kind=${activeKind ?: ""} groupStartTime=${activeGroup?.startTimeMs} " +
                        "nextStartTime=$now reuseWindowMs=$REUSE_WINDOW_MS ====="
                )
                clearActive()
                return null
            }
            // A stored kind is kept, so a prepare log reused from the home page stays "prepare".
            if (activeKind == null) setActiveKind(kind)
        }
        return active
    }

    private fun isReusable(logInfo: LogFileNameInfo?, now: Long): Boolean {
        if (logInfo == null) return false
        if (logInfo.prefix != CASE_PREFIX && logInfo.prefix != HOME_PREFIX) return false
        val startedAt = logInfo.startTimeMs ?: return false
        // The range starts at 0, so a start time later than now, as after a clock change, also
        // counts as expired.
        return now - startedAt in 0..REUSE_WINDOW_MS
    }

    /**
     * Only the directory is created here. The part0001 file itself appears on the first append,
     * and a directory failure returns null.
     */
    fun createLogFile(time: Long, prefix: String): File? {
        return runCatching {
            // This return leaves createLogFile directly from the inline runCatching block.
            val dir = logDirectory() ?: return null
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtils.e(TAG, "创建行程日志目录失败: ${dir.absolutePath}")
                return null
            }
            File(dir, "${buildFileName(time, prefix)}_part0001.txt")
        }.onFailure {
            LogUtils.e(TAG, "创建行程日志失败: ${it.message}")
        }.getOrNull()
    }

    /**
     * For example, the result is "<prefix><yyyyMMdd_HHmmss>_<ms>". Appending the milliseconds
     * separates two logs started within the same second.
     */
    private fun buildFileName(time: Long, prefix: String): String {
        val suffix = synchronized(fileTimeFormat) { fileTimeFormat.format(Date(time)) }
        return "$prefix$suffix" + "_" + time
    }

    /**
     * "_part".removePrefix("_") yields "part", so part 12 becomes "<groupId>_part0012.txt".
     * Numbers above 9999 simply get more digits.
     */
    private fun partFile(file: File?, groupId: String, partNo: Int): File {
        return File(file, groupId + "_" + "_part".removePrefix("_") + partNo.toString().padStart(4, '0') + ".txt")
    }

    /**
     * apply() writes to disk in the background, but later reads through prefs() see the new value
     * at once.
     */
    fun setActivePath(path: String) {
        prefs().edit().putString(KEY_ACTIVE_PATH, path).apply()
    }

    fun setActiveKind(kind: String) {
        prefs().edit().putString(KEY_ACTIVE_KIND, kind).apply()
    }

    /**
     * Both keys are removed in one edit, so a path is never left without its kind or the reverse.
     */
    private fun clearActive() {
        prefs().edit()
            .remove(KEY_ACTIVE_PATH)
            .remove(KEY_ACTIVE_KIND)
            .apply()
    }

    /**
     * The non-blocking counterpart of logActive. The current path is read when the call is made,
     * not when the line is written.
     */
    @JvmStatic
    fun logDebug(message: String) {
        val file = activeLogFile() ?: return
        enqueueWrite(file, message)
    }

    private fun enqueueWrite(file: File, message: String) {
        // The timestamp is taken when the line is queued, not when it reaches the file.
        val line = "[${timestamp()}] $message\n"
        executor.execute(WriteTask(file, line, 0))
    }

    /**
     * Blocks the caller until the line is on disk. Errors are logged to Logcat and never thrown.
     */
    fun writeLine(file: File, message: String) {
        val line = "[${timestamp()}] $message\n"
        runCatching {
            // On the writer thread, the write happens inline. Submitting and waiting there would
            // block the executor's only thread on a task queued behind it.
            if (Thread.currentThread() === writerThread) {
                writeToFile(file, line)
            } else {
                executor.submit(WriteTask(file, line, 1)).get()
            }
        }.onFailure {
            LogUtils.e(TAG, "写入行程日志失败: ${it.message}")
        }
    }

    internal fun writeToFile(file: File, content: String) {
        val groupId = parseLogName(file)?.groupId
        // The line is not always written to the passed file. It goes to whichever file of the same
        // group has the highest part number. The passed file is used only when no group member
        // is listed.
        val targetFile = if (groupId != null) {
            file.parentFile?.listFiles()
                ?.mapNotNull { item -> parseLogName(item)?.let { it to item } }
                ?.filter { it.first.groupId == groupId }
                ?.maxByOrNull { it.first.partNo }
                ?.second
                ?: file
        } else {
            file
        }
        // Size is counted in UTF-8 bytes, which is how appendText encodes the line. Each Chinese
        // character counts as 3 bytes.
        val byteSize = content.toByteArray(StandardCharsets.UTF_8).size
        // 超过单文件上限时切换到下一个分片，并在两个文件中各记一行衔接说明
        val activeFile = if (groupId != null && targetFile.length() + byteSize > MAX_FILE_BYTES) {
            partFile(targetFile.parentFile, groupId, parseLogName(targetFile)?.partNo?.plus(1) ?: 1).also { next ->
                val prev = parseLogName(targetFile)
                val currentPart = prev?.partNo ?: 1
                val currentName = targetFile.name
                val nextName = next.name
                val ts = timestamp()
                // When the next part already exists below the limit, the write switches to it
                // without adding the rotation and continuation marker lines.
                if (next.exists() && next.length() < MAX_FILE_BYTES) {
                    renameLogReferences(targetFile, next)
                } else {
                    appendText(targetFile, "[$ts] ===== log rotated reason=max_file_bytes maxBytes=$MAX_FILE_BYTES currentPart=$currentPart nextPart=${currentPart + 1} nextFile=$nextName =====\n")
                    appendText(next, "[$ts] ===== log continued groupId=$groupId part=${currentPart + 1} prevPart=$currentPart prevFile=$currentName =====\n")
                    // Any of the three stored paths pointing to the full part now point to the
                    // next one. Writes would still reach it anyway, because the highest part is
                    // chosen above.
                    renameLogReferences(targetFile, next)
                }
            }
        } else {
            targetFile
        }
        appendText(activeFile, content)
    }

    private fun renameLogReferences(oldFile: File, newFile: File) {
        val oldPath = oldFile.absolutePath
        val newPath = newFile.absolutePath
        // Each key is moved only if it named the rotated file, so rotating one log never redirects
        // another.
        if (prefs().getString(KEY_ACTIVE_PATH, null) == oldPath) setActivePath(newPath)
        if (prefs().getString(KEY_COST_SETTING_PATH, null) == oldPath) {
            prefs().edit().putString(KEY_COST_SETTING_PATH, newPath).apply()
        }
        if (prefs().getString(KEY_UI_DIAGNOSTIC_PATH, null) == oldPath) {
            prefs().edit().putString(KEY_UI_DIAGNOSTIC_PATH, newPath).apply()
        }
    }

    /**
     * Opens the file in append mode for each line and closes it afterward. The file and its
     * directory are created if absent.
     */
    private fun appendText(file: File, content: String) {
        file.parentFile?.mkdirs()
        FileOutputStream(file, true).use { output ->
            OutputStreamWriter(output, StandardCharsets.UTF_8).use { it.write(content) }
        }
    }

    private fun timestamp(): String {
        return synchronized(logTimeFormat) { logTimeFormat.format(Date()) }
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable. Callers then skip
     * file logging.
     */
    private fun logDirectory(): File? {
        val base = Utils.getApp().getExternalFilesDir(null) ?: return null
        return File(base, "drive_trip_logs")
    }

    /**
     * The build fields are fixed text in this string. Only the device, release and SDK values are
     * read from Build at runtime.
     */
    fun environmentInfo(): String {
        return "environment(" +
            "appVersion=1.0.1," +
            "versionCode=2," +
            "buildType=release," +
            "flavor=pugongying," +
            "debug=false," +
            "channel=蒲公英," +
            "appBuildTime=1785426456507," +
            "device=${Build.MANUFACTURER} ${Build.MODEL}," +
            "android=${Build.VERSION.RELEASE}," +
            "sdk=${Build.VERSION.SDK_INT})"
    }

    /**
     * Sections are joined with spaces. Most sections catch their own errors and print
     * error=Type:message instead of failing the whole snapshot.
     */
    fun systemSnapshot(): String {
        val context = Utils.getApp()
        return listOf(
            processInfo(context),
            permissionsInfo(context),
            locationInfo(context),
            networkInfo(context),
            powerInfo(context),
            storageInfo()
        ).joinToString(" ")
    }

    fun processInfo(context: Context): String {
        // Application.getProcessName needs API 28 (P). Earlier versions look up the own pid among
        // running processes and print an empty name on failure.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            runCatching {
                context.getSystemService(Context.ACTIVITY_SERVICE)
                    ?.let { it as? ActivityManager }
                    ?.runningAppProcesses
                    ?.firstOrNull { it.pid == Process.myPid() }
                    ?.processName
            }.getOrNull().orEmpty()
        }
        val exitReason = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            "unsupported"
        } else {
            runCatching {
                val manager = context.getSystemService(ActivityManager::class.java)
                    ?: return@runCatching "manager=null"
                // pid 0 asks for all of the package's processes, and 3 limits the result to the
                // most recent three exit records, joined by "|".
                manager.getHistoricalProcessExitReasons(context.packageName, 0, 3)
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString("|") { reason ->
                        "reason=${reason.reason},status=${reason.status},desc=${reason.description.orEmpty()},time=${reason.timestamp}"
                    } ?: "none"
            }.getOrElse { "error=${it.javaClass.simpleName}:${it.message.orEmpty()}" }
        }
        return "process(pid=${Process.myPid()},name=$processName,recentExit=$exitReason)"
    }

    /**
     * A permission that does not exist on the running SDK level is reported as true rather than
     * checked.
     */
    private fun permissionsInfo(context: Context): String {
        fun granted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        return "permissions(" +
            "fine=${granted(Manifest.permission.ACCESS_FINE_LOCATION)}," +
            "coarse=${granted(Manifest.permission.ACCESS_COARSE_LOCATION)}," +
            "background=${Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)}," +
            "fgServiceLocation=${Build.VERSION.SDK_INT < 34 || granted(Manifest.permission.FOREGROUND_SERVICE_LOCATION)}," +
            "notifications=${Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(Manifest.permission.POST_NOTIFICATIONS)})"
    }

    @Suppress("DEPRECATION")
    private fun locationInfo(context: Context): String {
        return runCatching {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val gpsEnabled = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // A missing setting reads as 0. If the location service is unavailable, both provider
            // flags print as null.
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0)
            "location(gpsEnabled=$gpsEnabled,networkEnabled=$networkEnabled,mode=$locationMode)"
        }.getOrElse { "location(error=${it.javaClass.simpleName}:${it.message.orEmpty()})" }
    }

    private fun networkInfo(context: Context): String {
        return runCatching {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return@runCatching "network(manager=null)"
            val activeNetwork = manager.activeNetwork
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            // Transports are joined with "|", and none found prints "none". TRANSPORT_WIFI_AWARE
            // is checked only on API 26 (O) and above.
            val transports = buildList {
                if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) add("wifi")
                if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) add("cellular")
                if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) add("ethernet")
                if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) add("vpn")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) == true
                ) {
                    add("wifiAware")
                }
            }.joinToString("|")
            "network(active=${activeNetwork != null},transports=${transports.ifEmpty { "none" }}," +
                "internet=${capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true}," +
                "validated=${capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true}," +
                "metered=${manager.isActiveNetworkMetered})"
        }.getOrElse { "network(error=${it.javaClass.simpleName}:${it.message.orEmpty()})" }
    }

    private fun powerInfo(context: Context): String {
        return runCatching {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery Intent without keeping a registration.
            val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            // For example, level 45 with scale 100 gives 45, and level 3 with scale 4 gives 75. A
            // missing extra gives -1.
            val batteryPct = if (level >= 0 && scale > 0) level * 100 / scale else -1
            val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            // A full battery also counts as charging.
            val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
            val powerSave = powerManager?.isPowerSaveMode == true
            val ignoreBatteryOptimizations = powerManager?.isIgnoringBatteryOptimizations(context.packageName) == true
            val interactive = powerManager?.isInteractive == true
            "power(batteryPct=$batteryPct,charging=$charging,powerSave=$powerSave," +
                "ignoreBatteryOpt=$ignoreBatteryOptimizations," +
                "deviceIdle=${powerManager?.isDeviceIdleMode == true},interactive=$interactive)"
        }.getOrElse { "power(error=${it.javaClass.simpleName}:${it.message.orEmpty()})" }
    }

    private fun storageInfo(): String {
        return runCatching {
            val dir = logDirectory()
            // usableSpace is in bytes and is divided by 1,048,576 with truncation. A missing
            // directory prints -1.
            val freeMb = dir?.usableSpace?.div(1024L)?.div(1024L)
            "storage(logDirReady=${dir != null},freeMb=${freeMb ?: -1})"
        }.getOrElse { "storage(error=${it.javaClass.simpleName}:${it.message.orEmpty()})" }
    }

    /**
     * The preferences are looked up on each call. Android caches the instance per name, so every
     * caller shares the same stored values.
     */
    private fun prefs() = Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}

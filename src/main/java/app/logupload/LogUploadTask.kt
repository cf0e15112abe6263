/*
 * Runs one of three suspendable jobs chosen by an integer state, reading its three untyped
 * constructor values with casts that must match that state. State 1 replaces a binding adapter's
 * items and replays a precomputed DiffUtil result onto it, state 2 reverse-geocodes a coordinate
 * to one address string, and any other state uploads selected log files to Sentry. The receiver
 * field is the only state shared between the constructors and the bodies: it holds the Context for
 * geocoding and the CoroutineScope otherwise, so invoke must run before a body reads it. The
 * upload path filters and groups files, checks the channel, zips groups into packages and sends
 * them in batches, recording each step in a fresh diagnostic log file that is itself uploaded.
 */
package app.logupload

import android.content.Context
import android.location.Geocoder
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.LogUtils
import diagnostic.DiagnosticFormatter
import drive.session.DebugLog as DriveTripLogger
import app.diagnostics.DiagnosticPackager
import app.diagnostics.LogUploadOutcome
import app.sentry.SentryInit
import app.geocode.fromAddress
import app.adapter.BaseBindingAdapter
import com.renneTo.carlogbook.base.model.Identifiable
import io.sentry.Attachment
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Upper bound on zip packages per upload; with 11 packages uploadLogs returns a failed outcome
 * before anything is sent, even though batching could split them.
 */
private const val MAX_UPLOAD_ATTACHMENT_COUNT = 10

/**
 * first, second and third are read with casts that depend on state. 1 applies a diff, 2 looks up
 * an address, and any other value uploads logs from (List<File>, String?, Context).
 */
class LogUploadTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val state: Int,
) {
    /**
     * Holds a Context for state 2 and the invoking CoroutineScope for other states; it is null
     * until the secondary constructor or invoke sets it, so a body that reads it before either has
     * run fails its cast.
     */
    private var receiver: Any? = null

    /**
     * Builds a state-2 task: latitude, longitude and locale fill first, second and third, and the
     * context goes to receiver because the primary constructor has no slot for it.
     */
    constructor(context: Context, latitude: Double, longitude: Double, locale: Locale) :
        this(latitude, longitude, locale, 2) {
        receiver = context
    }

    // Runs the body selected by state; the geocoder body keeps its context as receiver.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // State 2 keeps the Context stored by the secondary constructor; overwriting it with the
        // scope would make the cast in lookupFirstAddress fail.
        if (state != 2) {
            receiver = scope
        }
        // Only states 1 and 2 have their own body, so an unknown state falls through to the
        // upload and its casts.
        return when (state) {
            1 -> {
                // The diff body returns nothing, so Unit is returned to give every branch a value.
                dispatchDiffUpdates()
                Unit
            }
            2 -> lookupFirstAddress()
            else -> uploadLogs(first as List<File>, second as String?, third as Context)
        }
    }

    /**
     * Swaps the adapter's list and then dispatches the DiffResult, whose positions are applied to
     * the new list, so the result must have been computed from the adapter's previous items to
     * second. Nothing changes if the scope is already cancelled, so a diff from a finished scope
     * is never applied.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun dispatchDiffUpdates() {
        val adapter = first as BaseBindingAdapter<Identifiable>
        val scope = receiver as CoroutineScope
        if (!scope.isActive) {
            return
        }

        // A mutable copy is stored, so later changes to the adapter's list do not touch the
        // caller's list.
        val newList = (second as List<Identifiable>).toMutableList()
        adapter.items = newList
        val diffResult = third as DiffUtil.DiffResult

        // AdapterListUpdateCallback forwards each insert, remove, move and change to the adapter's
        // notify methods.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }

    /**
     * Asks Geocoder for at most one address at the coordinate and converts the first hit with
     * fromAddress; returns null when the geocoder gives null or an empty list, or when fromAddress
     * yields null.
     */
    internal suspend fun lookupFirstAddress(): String? {
        val context = receiver as Context
        val lat = first as Double
        val lng = second as Double
        val locale = third as Locale
        val addresses = Geocoder(context, locale).getFromLocation(lat, lng, 1)
        return if (!addresses.isNullOrEmpty()) {
            fromAddress(addresses[0])?.fullAddress
        } else {
            null
        }
    }

    /**
     * Returns a LogUploadOutcome whose success flag is true only at the end of the try block; each
     * earlier exit returns false with a message and the diagnostic log path, which is null when no
     * log file could be created.
     */
    private suspend fun uploadLogs(
        selectedFiles: List<File>,
        userId: String?,
        context: Context,
    ): LogUploadOutcome {
        DriveTripLogger.flushWrites()
        val startTime = System.currentTimeMillis()
        val logFile = DriveTripLogger.createLogFile(startTime, "log_upload_")
        // Cleanup and the header lines happen only when a log file was created; later logUpload
        // calls still receive the possibly null logFile.
        if (logFile != null) {
            DriveTripLogger.cleanupOldLogs()
            DriveTripLogger.logUpload(logFile, "===== Log upload diagnostic start startTime=$startTime =====")
            DriveTripLogger.logUpload(logFile, "logFile=${logFile.absolutePath}")
            DriveTripLogger.logUpload(logFile, DriveTripLogger.environmentInfo())
            DriveTripLogger.logUpload(
                logFile,
                "systemSnapshot stage=logUpload.start ${DriveTripLogger.systemSnapshot()}"
            )
        }
        // The system property carlogbook.sentry.dsn, when set, takes the place of the given DSN.
        val dsn = System.getProperty("carlogbook.sentry.dsn", "https://PUBLIC_KEY@o0.ingest.sentry.io/0").trim()
        DriveTripLogger.logUpload(
            logFile,
            "upload request selectedFileCount=${selectedFiles.size} userId=${userId.orEmpty()} channel=蒲公英"
        )
        // A blank property value trims to empty and ends the upload here, before any selected file
        // is examined.
        if (dsn.isEmpty()) {
            DriveTripLogger.logUpload(logFile, "upload skipped reason=empty_dsn")
            DriveTripLogger.logUploadEnd(logFile, "failed reason=empty_dsn")
            return LogUploadOutcome("日志上传服务未配置，无法上报日志${DiagnosticPackager.describeLogFile(logFile)}", logFile?.absolutePath, false)
        }

        // Keeps only readable, non-empty regular files and drops duplicates by absolute path; for
        // example, the same file selected twice plus one zero-byte file leaves a single entry.
        val validFiles = selectedFiles.filter {
            it.isFile && it.exists() && it.canRead() && it.length() > 0
        }.distinctBy { it.absolutePath }
        DriveTripLogger.logUpload(
            logFile,
            "valid selected files count=${validFiles.size}\n" + validFiles.joinToString("\n", transform = DiagnosticFormatter::logFile)
        )
        if (validFiles.isEmpty()) {
            DriveTripLogger.logUploadEnd(logFile, "failed reason=no_valid_files")
            return LogUploadOutcome("没有可上报的日志文件" + DiagnosticPackager.describeLogFile(logFile), logFile?.absolutePath, false)
        }

        // These groups are only logged; the groups that are uploaded are rebuilt below after
        // companion files and the diagnostic log are added.
        val groups = DriveTripLogger.groupLogs(validFiles)
        DriveTripLogger.logUpload(
            logFile,
            "valid groups count=${groups.size}\n${groups.joinToString("\n", transform = DiagnosticFormatter::logGroup)}"
        )
        val companionUiLogs = DriveTripLogger.listUploadCandidates(ArrayList(validFiles))
        DriveTripLogger.logUpload(
            logFile,
            "companion ui files count=${companionUiLogs.size}\n" +
                companionUiLogs.joinToString("\n", transform = DiagnosticFormatter::logFile)
        )
        // Companion files follow the selection and paths are deduplicated again, so a file that is
        // both selected and listed as a companion is sent once; the diagnostic log is appended
        // last when it exists.
        val uploadFiles = (validFiles + companionUiLogs).distinctBy { it.absolutePath }
        val uploadFilesWithCurrentLog = (uploadFiles + listOfNotNull(logFile)).distinctBy { it.absolutePath }
        val uploadGroups = DriveTripLogger.groupLogs(uploadFilesWithCurrentLog)
        DriveTripLogger.logUpload(logFile, "uploadGroupCount=${uploadGroups.size}")
        // Counts groups, not files: a group is a trip group if any of its files starts with
        // drive_trip_, and a ui group likewise with ui_diag_.
        val tripCount = uploadGroups.count { group -> group.files.any { file -> file.name.startsWith("drive_trip_") } }
        val uiCount = uploadGroups.count { group -> group.files.any { file -> file.name.startsWith("ui_diag_") } }
        val otherCount = uploadGroups.size - tripCount - uiCount
        // Joins the categories with a positive count, e.g. counts 2, 0 and 1 give trip+other; when
        // none is positive the joined string is blank and becomes empty.
        val type = listOfNotNull(
            "trip".takeIf { tripCount > 0 },
            "ui".takeIf { uiCount > 0 },
            "other".takeIf { otherCount > 0 }
        ).joinToString("+").ifBlank { "empty" }
        DriveTripLogger.logUpload(
            logFile,
            "valid file types type=$type tripLogCount=$tripCount uiLogCount=$uiCount otherLogCount=$otherCount"
        )

        // Checked before Sentry is initialised, so an unreachable channel fails without any
        // packages being created.
        val connectivity = DiagnosticPackager.checkConnectivity(logFile, dsn)
        if (!connectivity.success) {
            DriveTripLogger.logUploadEnd(logFile, "failed reason=connectivity ${connectivity.detail}")
            return LogUploadOutcome(
                "日志上传通道检测失败：${connectivity.detail}${DiagnosticPackager.describeLogFile(logFile)}",
                logFile?.absolutePath,
                false
            )
        }

        // Any exception from initialisation, packaging or capture is caught below and turned into
        // a failed outcome built from the exception class and message.
        return try {
            val applicationContext = context.applicationContext
            // Initialisation uses the application context, and a false return ends the upload
            // before any zip packages are made.
            if (!SentryInit.instance.initSentry(applicationContext, "log_upload")) {
                DriveTripLogger.logUpload(logFile, "upload failed reason=sentry_init_failed")
                DriveTripLogger.logUploadEnd(logFile, "failed reason=sentry_init_failed")
                return LogUploadOutcome("日志上报服务初始化失败${DiagnosticPackager.describeLogFile(logFile)}", logFile?.absolutePath, false)
            }
            val packages = DiagnosticPackager.createUploadPackages(applicationContext, uploadGroups, logFile)
            val packageSummary = packages.joinToString("\n", transform = DiagnosticFormatter::log)
            // The limit is checked on the total package count before batching, so it bounds the
            // whole upload rather than a single event.
            if (packages.size > MAX_UPLOAD_ATTACHMENT_COUNT) {
                DriveTripLogger.logUpload(
                    logFile,
                    "upload blocked reason=too_many_attachments attachmentCount=${packages.size} maxAttachmentCount=$MAX_UPLOAD_ATTACHMENT_COUNT\n$packageSummary"
                )
                DriveTripLogger.logUploadEnd(logFile, "failed reason=too_many_attachments")
                return LogUploadOutcome(
                    "一次最多上报 ${MAX_UPLOAD_ATTACHMENT_COUNT} 个日志压缩包，当前将生成 ${packages.size} 个，请减少选择范围${DiagnosticPackager.describeLogFile(logFile)}",
                    logFile?.absolutePath,
                    false
                )
            }
            // Each batch becomes one Sentry event whose attachments are that batch's zip files,
            // while batch_index and batch_count tie the events together; three batches, for
            // example, give messages with batch=1/3, 2/3 and 3/3.
            val uploadBatches = DiagnosticPackager.batchBySizeAndCount(packages)
            val eventIds = mutableListOf<String>()
            uploadBatches.forEachIndexed { index, batchPackages ->
                val batchIndex = index + 1
                val batchAttachments = batchPackages.map { zipped ->
                    Attachment(
                        zipped.file.absolutePath,
                        zipped.file.name,
                        "application/zip"
                    )
                }
                val hint = Hint.withAttachments(batchAttachments)
                val event = SentryEvent().apply {
                    level = SentryLevel.INFO
                    logger = "CarLogbookLogUpload"
                    message = Message().apply {
                        formatted = "log_upload groups=${uploadGroups.size} batch=$batchIndex/${uploadBatches.size} attachments=${batchAttachments.size}/${packages.size} tripLogs=$tripCount uiLogs=$uiCount otherLogs=$otherCount"
                    }
                    setTag("upload_type", "manual_log_upload")
                    setTag("log_type", type)
                    setTag("user_id", userId.orEmpty())
                    setTag("channel", "蒲公英")
                    setExtra("file_count", uploadFiles.size.toString())
                    setExtra("log_group_count", uploadGroups.size.toString())
                    setExtra("attachment_count", packages.size.toString())
                    setExtra("batch_index", batchIndex.toString())
                    setExtra("batch_count", uploadBatches.size.toString())
                    setExtra("batch_attachment_count", batchAttachments.size.toString())
                    setExtra("trip_log_count", tripCount.toString())
                    setExtra("ui_log_count", uiCount.toString())
                    setExtra("other_log_count", otherCount.toString())
                    setExtra("file_summary", packageSummary)
                    setExtra("batch_file_summary", batchPackages.joinToString("\n", transform = DiagnosticFormatter::log))
                    setExtra("connectivity", connectivity.detail)
                    setExtra("app_version", "1.0.1")
                    setExtra("version_code", "2")
                }
                // The scope callback sets log_type and user_id on the scope used for this capture
                // as well as on the event; the returned id is collected for the outcome and the
                // log.
                val eventId = Sentry.captureEvent(event, hint) { scope ->
                    scope.setTag("log_type", type)
                    scope.setTag("user_id", userId.orEmpty())
                }
                eventIds.add(eventId.toString())
                DriveTripLogger.logUpload(
                    logFile,
                    "sentry capture submitted eventId=$eventId batch=$batchIndex/${uploadBatches.size} attachmentCount=${batchAttachments.size}"
                )
            }
            // Waits up to 15 seconds for the queued events to be sent; the result of flush is not
            // checked, so a success outcome means the events were submitted, not that delivery was
            // confirmed.
            Sentry.flush(15_000)
            DriveTripLogger.logUpload(logFile, "sentry flush returned timeoutMs=15000 eventIds=${eventIds.joinToString()}")
            DriveTripLogger.logUploadEnd(
                logFile,
                "success eventIds=${eventIds.joinToString()} fileCount=${uploadFiles.size} type=$type eventCount=${eventIds.size} attachmentCount=${packages.size} tripLogCount=$tripCount uiLogCount=$uiCount otherLogCount=$otherCount"
            )
            LogUtils.d("SentryLogUploadManager", "upload submitted eventIds=${eventIds.joinToString()} fileCount=${uploadFiles.size}")
            LogUploadOutcome("日志上报已提交：${DiagnosticPackager.describeLogCounts(tripCount, uiCount, otherCount)} attachments=${packages.size} events=${eventIds.size}${DiagnosticPackager.describeLogFile(logFile)}", logFile?.absolutePath, true)
        } catch (t: Throwable) {
            // A null message leaves only the class name and a colon.
            val failure = "${t.javaClass.simpleName}:${t.message.orEmpty()}"
            DriveTripLogger.logUpload(logFile, "upload failed error=$failure")
            DriveTripLogger.logUploadEnd(logFile, "failed error=$failure")
            LogUtils.e("SentryLogUploadManager", "upload failed: $failure", t)
            LogUploadOutcome("日志上报失败：${t.message.orEmpty()}${DiagnosticPackager.describeLogFile(logFile)}", logFile?.absolutePath, false)
        }
    }
}

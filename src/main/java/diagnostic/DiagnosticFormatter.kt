/*
 * Turns files, location-permission state, log archives, log groups and diagnostic packages into
 * display and log strings. The object holds no state; the location texts branch only on
 * coarseGranted, while archive, file and group lines read sizes from disk through File.length and
 * format times with DiagnosticPackager.formatUtcTimestamp.
 */
package diagnostic

import app.diagnostics.DiagnosticPackager
import app.diagnostics.LogArchive
import drive.session.LogFileGroup
import permission.ForegroundLocationState
import java.io.File
import java.util.Date

/**
 * Text mappings for files, location state, log archives and diagnostic packages.
 */
object DiagnosticFormatter {
    fun absolutePath(file: File): String = file.absolutePath

    fun entryLabel(entry: Map.Entry<String, *>): String {
        // Keeps only the text after the last dot of the key, so key a.b.fine with value true gives
        // fine=true; a key without a dot is kept whole.
        return "${entry.key.substringAfterLast('.')}=${entry.value}"
    }

    fun fineGranted(state: ForegroundLocationState) = state.fineGranted

    fun locationTitle(state: ForegroundLocationState): String {
        // Only coarseGranted is checked here; deciding whether fine access is missing at all is
        // left to the caller.
        return if (state.coarseGranted) "精确位置未开启" else "定位权限未开启"
    }

    fun locationMessage(state: ForegroundLocationState): String {
        return if (state.coarseGranted) {
            "当前仅允许大致位置。行程记录需要精确位置，请前往系统设置开启“精确位置”；暂不设置时当前行程仍会保留。"
        } else {
            "行程记录需要精确位置。你可以前往系统设置开启；暂不设置时当前行程仍会保留。"
        }
    }

    fun locationHint(state: ForegroundLocationState) = locationMessage(state)

    @Suppress("UNUSED_PARAMETER")
    fun locationDisabledTitle(state: ForegroundLocationState): String = "定位未开启"

    @Suppress("UNUSED_PARAMETER")
    fun weatherLocationMessage(state: ForegroundLocationState): String =
        "开启定位后才能显示所在地的天气。你可以前往系统设置开启，暂不设置仍可继续使用其他功能。"

    fun log(log: LogArchive): String {
        // attachmentBytes is read from disk at call time, and File.length returns 0 for a missing
        // file.
        return "${log.typeSummary} ${log.file.name} attachmentBytes=${log.file.length()} " +
                "sourcePackage=${log.packageId} package=${log.packageIndex}/${log.packageCount} " +
                "sourceFiles=${log.fileCount} sourceBytes=${log.bytes}"
    }

    fun logFile(file: File): String {
        return "${DiagnosticPackager.classifyLogFile(file)} ${file.name} ${file.length()}B ${DiagnosticPackager.formatUtcTimestamp(Date(file.lastModified()))}"
    }

    fun logGroup(group: LogFileGroup): String {
        return "${group.logType} ${group.displayName} parts=${group.fileCount} bytes=${group.totalBytes} " +
                "lastModified=${DiagnosticPackager.formatUtcTimestamp(Date(group.lastModified))}"
    }

    fun diagnosticPackagePreview(pkg: DiagnosticLogPackage): String {
        val lastModified = Date(pkg.endTimeMs)
        // Counts groups per logType, sorted by type, so two groups of type A and one of type B
        // give A2组、B1组.
        val types = pkg.groups.groupingBy { it.logType }.eachCount().entries
            .sortedBy { it.key }
            .joinToString("、") { "${it.key}${it.value}组" }
        return "${pkg.id} types=$types" +
                " groups=${pkg.groups.size} files=${pkg.uniqueFiles.size} bytes=${pkg.totalBytes} " +
                "time=${DiagnosticPackager.formatUtcTimestamp(Date(pkg.startTimeMs))}-${DiagnosticPackager.formatUtcTimestamp(lastModified)}"
    }

    /**
     * Masking with 0xff keeps negative bytes to two digits: -1 gives ff, not ffffffff.
     */
    fun Byte.toHex(): String = "%02x".format(this.toInt() and 0xff)

    @Suppress("UNUSED_PARAMETER")
    fun ignore(value: Long) {
    }
}

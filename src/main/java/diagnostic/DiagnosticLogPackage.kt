/*
 * Bundles log file groups into one diagnostic package with overall and primary time spans; the
 * file list, byte total and active flag are derived once at construction.
 */
package diagnostic

import drive.session.LogFileGroup
import java.io.File

data class DiagnosticLogPackage(
    val id: String,
    val groups: ArrayList<LogFileGroup>,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val primaryStartTimeMs: Long,
    val primaryEndTimeMs: Long,
    val isUiOnly: Boolean
) {
    /**
     * A file in two groups appears once here, yet totalBytes still sums each group's own total.
     */
    val uniqueFiles: List<File> = groups
        .flatMap { it.files }
        .distinctBy { it.absolutePath }
    val totalBytes: Long = groups.sumOf { it.totalBytes }
    val containsActiveLog: Boolean = groups.any { it.isActive }
}

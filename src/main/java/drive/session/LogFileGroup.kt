/*
 * Groups log files with summary fields; the computed values are fixed at construction.
 */
package drive.session

import java.io.File

data class LogFileGroup(
    val groupId: String,
    val logType: String,
    val files: ArrayList<File>,
    val displayName: String,
    val totalBytes: Long,
    val lastModified: Long,
    val isActive: Boolean,
    val startTimeMs: Long?
) {

    val fileCount: Int = files.size

    /**
     * Throws if files is empty.
     */
    val firstFile: File = files.first()
}

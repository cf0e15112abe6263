/*
 * Value holder with a nullable start time; equality compares all four fields.
 */
package drive.session

data class LogFileNameInfo(
        val prefix: String,
        val groupId: String,
        val partNo: Int,
        val startTimeMs: Long?
    )

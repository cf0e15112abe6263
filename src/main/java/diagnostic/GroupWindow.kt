/*
 * Pairs a log file group with a start and end time in milliseconds.
 */
package diagnostic

import drive.session.LogFileGroup

data class GroupWindow(
    val group: LogFileGroup,
    val startTimeMs: Long,
    val endTimeMs: Long
)

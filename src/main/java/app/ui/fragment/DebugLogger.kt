package app.ui.fragment

import drive.session.DebugLog

/**
 * Joins the parts of a diagnostic line and writes it to the trip log.
 */
object DebugLogger {
    fun log(message: String) {
        DebugLog.logDebug(message)
    }

    fun logWithSummary(builder: StringBuilder, summary: String) {
        DebugLog.logDebug(builder.append(summary).toString())
    }

    fun logRestoreComplete(message: String, status: String) {
        DebugLog.logDebug(message + status)
    }
}

package app.diagnostics

import java.io.File

/** What a manual log upload ended with: the text shown to the user and the diagnostic log's path. */
data class LogUploadOutcome(val message: String, val logPath: String?, val success: Boolean)

/** Result of the test envelope sent to the Sentry host before an upload. */
data class ConnectivityResult(val detail: String, val logFilePath: String?, val success: Boolean)

/** One zip of a diagnostic package, or one part of a split package. */
data class LogArchive(
    val file: File,
    val typeSummary: String,
    val packageId: String,
    val packageIndex: Int,
    val packageCount: Int,
    val fileCount: Int,
    val bytes: Long,
)

/** The parts of a Sentry DSN and the envelope URL built from them. */
internal data class SentryDsn(
    val scheme: String,
    val host: String,
    val port: Int,
    val publicKey: String,
    val projectId: String,
    val envelopeUrl: String,
)

/** A log file copied into the staging folder, as listed in the package manifest. */
internal data class PackagedFile(
    val name: String,
    val groupId: String,
    val logType: String,
    val zipEntry: String,
    val file: File,
    val sizeBytes: Long,
    val lastModified: Long,
    val sha256: String,
)

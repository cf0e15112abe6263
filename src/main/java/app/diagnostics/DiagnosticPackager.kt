/*
 * Builds zip archives of diagnostic log files for upload, and checks that a Sentry ingest endpoint
 * accepts events. createUploadPackages clears stale output from the cache folder and gets packages
 * from LogPackageGrouper. It writes each package through writeZipPackage, which copies the files
 * into a staging folder, hashes them in stageFileIntoGroup, and zips them behind a manifest from
 * buildManifestJson. A zip over 19922944 bytes is split into numbered parts by trial zipping, and
 * batchBySizeAndCount then groups the resulting archives for sending. checkConnectivity parses the
 * DSN, times a DNS lookup and posts a hand-built test envelope, returning a ConnectivityResult.
 */
package app.diagnostics

import android.content.Context
import android.os.SystemClock
import diagnostic.DiagnosticLogPackage
import diagnostic.LogPackageGrouper
import drive.session.DebugLog as DriveTripLogger
import drive.session.LogFileGroup
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry

object DiagnosticPackager {

/**
 * Local wall-clock format in the device's default time zone. SimpleDateFormat keeps mutable state
 * and is not thread-safe, so it is only touched inside the lock in formatLocalTimestamp.
 */
private val localTimestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

/**
 * ISO-style UTC format whose trailing Z is a quoted literal. It is correct only because the time
 * zone is forced to UTC here, and it is read only under the lock in formatUtcTimestamp.
 */
private val utcTimestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Built on first use and shared by every connectivity check. The 12-second call timeout bounds the
 * whole request, including connecting, writing and reading the body.
 */
internal val httpClient by lazy {
    OkHttpClient.Builder()
        .callTimeout(12, TimeUnit.SECONDS)
        .build()
}

/**
 * Returns one LogArchive per zip written. A package that fits under the limit yields one archive
 * numbered 1 of 1, and a package that does not yields several archives numbered 1..n of n. The
 * archives keep the order that LogPackageGrouper returned and, inside each package, the order of
 * its files.
 */
internal fun createUploadPackages(
    context: Context,
    logGroups: List<LogFileGroup>,
    uploadLog: File?
): ArrayList<LogArchive> {
    val packageDir = File(context.cacheDir, "log_upload_packages")
    val now = System.currentTimeMillis()
    // 72 hours in milliseconds. Both leftover zips and staging folders older than this are removed
    // before new packages are written.
    val maxAgeMillis = 72 * 60 * 60 * 1000L
    // Remove packages and staging folders older than three days
    packageDir.listFiles()?.forEach { file ->
        val shouldDeleteOldZip = file.isFile && now - file.lastModified() > maxAgeMillis
        val shouldDeleteOldStaging = file.isDirectory && now - file.lastModified() > maxAgeMillis
        if (shouldDeleteOldZip) {
            // Only the age is checked, so a zip from an earlier run that is still under three days
            // old stays in the folder next to the new ones.
            file.delete()
        }
        if (shouldDeleteOldStaging) {
            file.deleteRecursively()
        }
    }

    // The count and per-package summary are logged before any zipping, so the upload log still
    // shows what was planned if a later write throws.
    val packages = LogPackageGrouper.group(logGroups)
    DriveTripLogger.logUpload(
        uploadLog,
        "diagnostic package count=${packages.size}\n" + if (packages.isEmpty()) {
            "<empty>"
        } else {
            packages.joinToString("\n") {
                "id=${it.id} groups=${it.groups.size} files=${it.uniqueFiles.size}"
            }
        }
    )
    val archives = ArrayList<LogArchive>()
    for (logPackage in packages) {
        val packageId = logPackage.id
        val groups = logPackage.groups
        val files = logPackage.uniqueFiles
        // The whole package is zipped once, marked 1 of 1, just to measure it. If it fits, this
        // file becomes the final archive. If not, it is deleted below and the files are re-packed.
        val packageFile = writeZipPackage(
            context = context,
            logPackage = logPackage,
            files = files,
            packageIndex = 1,
            packageCount = 1
        )
        // Uncompressed source size, which is what LogArchive.bytes carries. The zip size appears
        // only in the log messages.
        val sourceBytes = files.sumOf { it.length() }
        val batches: List<LogArchive>
        // The limit is compared against the compressed zip length, including the manifest, not
        // against sourceBytes.
        if (packageFile.length() <= 19922944L) {
            val packageBytes1 = packageFile.length()
            DriveTripLogger.logUpload(
                file = uploadLog,
                message = "created diagnostic package id=$packageId package=${packageFile.name} " +
                    "packageIndex=1/1 groups=${groups.size} sourceFiles=${files.size} sourceBytes=$sourceBytes " +
                    "packageBytes=$packageBytes1 maxPackageBytes=19922944"
            )
            batches = listOf(
                createBatchInfo(
                    logPackage = logPackage,
                    packageFile = packageFile,
                    packageIndex = 1,
                    packageCount = 1,
                    fileCount = files.size,
                    bytes = sourceBytes
                )
            )
        } else {
            val packageBytes2 = packageFile.length()
            val maxPackageBytes = 19922944L
            DriveTripLogger.logUpload(
                file = uploadLog,
                message = "diagnostic package exceeds limit id=$packageId package=${packageFile.name} " +
                    "packageBytes=$packageBytes2 maxPackageBytes=$maxPackageBytes groups=${groups.size} " +
                    "sourceFiles=${files.size} sourceBytes=$sourceBytes splitting=true"
            )
            packageFile.delete()
            // Greedy split. Each new file is tried by zipping the current batch plus that file and
            // measuring the result. For example, if A+B fits but A+B+C does not, the batches
            // become [A,B] and [C]. The first file of a batch is added without any probe, so a
            // single file that zips larger than the limit still forms its own oversized batch.
            val fileBatches = ArrayList<List<File>>()
            var current = ArrayList<File>()
            for (file in files) {
                if (current.isEmpty()) {
                    current.add(file)
                } else {
                    val candidate = current + file
                    // Trial zips are numbered 1 of 1 and deleted at once. Only their length
                    // matters, and the final numbering is not known until every file has been
                    // placed.
                    val candidatePackage = writeZipPackage(
                        context = context,
                        logPackage = logPackage,
                        files = candidate,
                        packageIndex = 1,
                        packageCount = 1
                    )
                    val candidateBytes = candidatePackage.length()
                    candidatePackage.delete()
                    if (candidateBytes > 19922944L) {
                        // The batch is closed without the file that overflowed it. That file then
                        // starts the next batch through the add that follows.
                        fileBatches.add(current.toList())
                        val nextFile = file.name
                        val sourceFiles = current.size
                        DriveTripLogger.logUpload(
                            file = uploadLog,
                            message = "split diagnostic package boundary id=$packageId nextFile=$nextFile " +
                                "candidatePackageBytes=$candidateBytes maxPackageBytes=19922944 " +
                                "currentSourceFiles=$sourceFiles"
                        )
                        current = ArrayList()
                    }
                    current.add(file)
                }
            }
            if (current.isNotEmpty()) {
                fileBatches.add(current.toList())
            }
            // Each batch is zipped again, now with its real index and the final batch count, so
            // the file names and manifests read 1 of n through n of n.
            batches = fileBatches.mapIndexed { index, files1 ->
                val packageIndex = index + 1
                val packageFile1 = writeZipPackage(
                    context = context,
                    logPackage = logPackage,
                    files = files1,
                    packageIndex = packageIndex,
                    packageCount = fileBatches.size
                )
                val batchBytes = files1.sumOf { it.length() }
                DriveTripLogger.logUpload(
                    file = uploadLog,
                    message = "created diagnostic package id=$packageId package=${packageFile1.name} " +
                        "packageIndex=$packageIndex/${fileBatches.size} groups=${groups.size} " +
                        "sourceFiles=${files1.size}/${files.size} sourceBytes=$batchBytes " +
                        "packageBytes=${packageFile1.length()} maxPackageBytes=19922944"
                )
                createBatchInfo(
                    logPackage = logPackage,
                    packageFile = packageFile1,
                    packageIndex = packageIndex,
                    packageCount = fileBatches.size,
                    fileCount = files1.size,
                    bytes = batchBytes
                )
            }
        }
        // Batches from every package go into one flat list in order. Each archive carries
        // packageId, index and count so a receiver can regroup them.
        archives.addAll(batches.toList())
    }
    return archives
}

/**
 * typeSummary maps each group's logType to a short label, drops duplicates and joins the labels
 * with '+'. For example, groups drive_trip, ui_diag, drive_trip give "trip+ui". A package with no
 * groups gives "diagnostic". Unknown types all collapse to "other".
 */
private fun createBatchInfo(
    logPackage: DiagnosticLogPackage,
    packageFile: File,
    packageIndex: Int,
    packageCount: Int,
    fileCount: Int,
    bytes: Long
): LogArchive {
    val groups = logPackage.groups
    val collection = groups.map { group ->
        when (group.logType) {
            "drive_trip" -> "trip"
            "home_diag" -> "home"
            "ui_diag" -> "ui"
            "log_upload" -> "upload"
            "cost_setting" -> "cost"
            else -> "other"
        }
    }
    val distinct = collection.distinct()
    val typeSummary = distinct.joinToString("+").ifBlank { "diagnostic" }
    return LogArchive(
        file = packageFile,
        typeSummary = typeSummary,
        packageId = logPackage.id,
        packageIndex = packageIndex,
        packageCount = packageCount,
        fileCount = fileCount,
        bytes = bytes
    )
}

/**
 * Builds a user-facing summary from the counts that are above zero, in the order trip, ui, other.
 * For example, 2, 0 and 1 yield two parts joined by a full-width comma. When all three counts are
 * zero or negative, the fixed zero-files text is returned.
 */
internal fun describeLogCounts(
    tripCount: Int,
    uiCount: Int,
    uploadCount: Int
): String {
    val parts = ArrayList<String>()
    val tripPart = if (tripCount > 0) "行程日志 $tripCount 个" else ""
    if (tripPart.isNotEmpty()) {
        parts.add(tripPart)
    }
    val uiPart = if (uiCount > 0) "UI诊断日志 $uiCount 个" else ""
    if (uiPart.isNotEmpty()) {
        parts.add(uiPart)
    }
    val uploadPart = if (uploadCount > 0) "其他日志 $uploadCount 个" else ""
    if (uploadPart.isNotEmpty()) {
        parts.add(uploadPart)
    }
    val summary = parts.joinToString("，")
    return summary.ifBlank { "0 个文件" }
}

/**
 * Returns a suffix meant to be appended to another message. It starts with a full-width semicolon,
 * and it is empty when there is no log file, so callers can append it without checking.
 */
internal fun describeLogFile(logFile: File?): String {
    if (logFile == null) {
        return ""
    }
    return "；诊断日志：${logFile.name}"
}

/**
 * Blocks on a DNS lookup and an HTTP call, so it belongs on a background thread. Every Throwable,
 * including a malformed DSN, a failed lookup or a timeout, is caught and turned into a failed
 * result whose detail is "ExceptionClass:message". A response outside 200..299 also fails, but
 * with a detail saying the server was reached.
 */
internal fun checkConnectivity(
    connectivityLog: File?,
    sentryDsn: String
): ConnectivityResult {
    return try {
        val target = parseSentryDsn(sentryDsn)
        DriveTripLogger.logUpload(connectivityLog, "connectivity start host=${target.host} projectId=${target.projectId} envelopeUrl=${target.envelopeUrl}")
        val startedAtNanos = SystemClock.elapsedRealtime()
        // The DNS lookup is done and timed separately from the request, which lets the log tell
        // name-resolution delay apart from HTTP delay. OkHttp resolves the host again on its own
        // when it makes the call.
        val addressList = InetAddress.getAllByName(target.host)
        val addressValues = addressList.map { inetAddress -> inetAddress.hostAddress ?: "" }.distinct()
        val dnsDurationMs = SystemClock.elapsedRealtime() - startedAtNanos
        DriveTripLogger.logUpload(
            file = connectivityLog,
            message = "connectivity dns success host=${target.host} addresses=${addressValues.joinToString()} durationMs=$dnsDurationMs"
        )
        val requestStartedAtNanos = SystemClock.elapsedRealtime()
        // A UUID without its dashes is 32 hex characters, which is the form used for the event id
        // in both the envelope header and the event.
        val eventId = UUID.randomUUID().toString().replace("-", "")
        val envelope = buildSentryEnvelope(sentryDsn, eventId)
        val contentType = "application/x-sentry-envelope".toMediaType()
        val requestBody = envelope.toRequestBody(contentType)
        val request = Request.Builder()
            .url(target.envelopeUrl)
            .post(requestBody)
            .header("User-Agent", "CarLogbook/1.0.1")
            .build()
        httpClient.newCall(request).execute().use { response ->
            val requestDurationMs = SystemClock.elapsedRealtime() - requestStartedAtNanos
            // Carriage returns and newlines are flattened and the body is cut to 300 characters,
            // so the response stays on one line of the log.
            val responseBody = response.body?.string()
                ?.replace("\r", " ")
                ?.replace("\n", " ")
                ?.take(300)
                .orEmpty()
            val statusCode = response.code
            val success = statusCode in 200..299
            DriveTripLogger.logUpload(
                file = connectivityLog,
                message = "connectivity http response host=${target.host} status=${response.code} accepted=$success " +
                    "dnsMs=$dnsDurationMs httpMs=$requestDurationMs body=${responseBody.ifBlank { "<empty>" }}"
            )
            val detail = if (success) {
                "日志上传通道可用：status=${response.code} dnsMs=$dnsDurationMs httpMs=$requestDurationMs"
            } else {
                "日志上传服务可达但拒收测试事件：status=${response.code} dnsMs=$dnsDurationMs httpMs=$requestDurationMs"
            }
            ConnectivityResult(
                detail = detail,
                logFilePath = connectivityLog?.absolutePath,
                success = success
            )
        }
    } catch (t: Throwable) {
        val error = "${t.javaClass.simpleName}:${t.message.orEmpty()}"
        DriveTripLogger.logUpload(connectivityLog, "connectivity failed error=$error")
        ConnectivityResult(
            detail = error,
            logFilePath = connectivityLog?.absolutePath,
            success = false
        )
    }
}

/**
 * Groups archives in order, never reordering them. The current batch is closed when it already
 * holds 8 items or when adding the next item would push it past 36700160 bytes. For example, with
 * 20,000,000 bytes held, a 20,000,000-byte item starts a new batch. An item alone over the byte
 * limit still becomes a batch of one, because a split needs a non-empty current batch. Empty input
 * gives an empty list.
 */
internal fun batchBySizeAndCount(
    archives: ArrayList<LogArchive>
): ArrayList<List<LogArchive>> {
    val batches = ArrayList<List<LogArchive>>()
    var current = ArrayList<LogArchive>()
    var currentBytes = 0L
    archives.forEach { item ->
        val itemBytes = item.file.length().coerceAtLeast(0L)
        val shouldSplit = current.isNotEmpty() &&
            (
                current.size >= 8 ||
                    currentBytes + itemBytes > 36700160L
                )
        if (shouldSplit) {
            batches.add(current.toList())
            current = ArrayList()
            currentBytes = 0L
        }
        current.add(item)
        currentBytes += itemBytes
    }
    if (current.isNotEmpty()) {
        batches.add(current.toList())
    }
    return batches
}

/**
 * Produces three newline-terminated JSON lines: the envelope header with event id, send time and
 * DSN, then an item header of type event, then the event payload. Because no length is given in
 * the item header, the payload ends at its trailing newline.
 */
private fun buildSentryEnvelope(
    sentryDsn: String,
    eventId: String
): String {
    val sentAt = formatUtcTimestamp(Date())
    return buildString {
        append("{\"event_id\":\"")
        append(eventId)
        append("\",\"sent_at\":\"")
        append(sentAt)
        append("\",\"dsn\":\"")
        append(escapeJsonString(sentryDsn))
        append("\"}\n")
        append("{\"type\":\"event\"}\n")
        append("{\"event_id\":\"")
        append(eventId)
        append("\",\"timestamp\":\"")
        append(sentAt)
        append("\",\"level\":\"info\",\"platform\":\"android\",")
        append("\"logger\":\"CarLogbookSentryConnectivity\",")
        append("\"message\":\"carlogbook_sentry_connectivity_check\",")
        append("\"release\":\"")
        append(escapeJsonString("com.example.carlogbook@1.0.1+2"))
        append("\",\"environment\":\"")
        append(escapeJsonString("release"))
        append("\",\"tags\":{\"upload_type\":\"sentry_connectivity_check\",")
        append("\"channel\":\"")
        // This channel value is a fixed tag sent with every connectivity test event.
        append(escapeJsonString("蒲公英"))
        append("\"}}\n")
    }
}

/**
 * Falls back to type names based on file name prefixes, used when a file has no matching group.
 * The labels match the short forms used in createBatchInfo, and any file without a known prefix is
 * "other".
 */
internal fun classifyLogFile(logFile: File): String {
    if (logFile.name.startsWith("drive_trip_")) {
        return "trip"
    }
    if (logFile.name.startsWith("home_diag_")) {
        return "home"
    }
    if (logFile.name.startsWith("ui_diag_")) {
        return "ui"
    }
    if (logFile.name.startsWith("log_upload_")) {
        return "upload"
    }
    if (logFile.name.startsWith("cost_setting_")) {
        return "cost"
    }
    return "other"
}

/**
 * The backslash must be escaped first. Otherwise the backslashes added for quotes and newlines
 * would be doubled. Only these four characters are handled.
 */
private fun escapeJsonString(value: String): String {
    return value
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
}

internal fun formatUtcTimestamp(date: Date): String {
    return synchronized(utcTimestampFormat) {
        utcTimestampFormat.format(date)
    }
}

internal fun formatLocalTimestamp(date: Date): String {
    return synchronized(localTimestampFormat) {
        localTimestampFormat.format(date)
    }
}

private fun parseSentryDsn(sentryDsn: String): SentryDsn {
    val uri = URI(sentryDsn)
    val scheme = uri.scheme ?: throw IllegalArgumentException("DSN scheme missing")
    val normalizedScheme = scheme.lowercase(Locale.US)
    require(normalizedScheme == "http" || normalizedScheme == "https") {
        "DSN scheme invalid: $normalizedScheme"
    }
    val host = uri.host ?: throw IllegalArgumentException("DSN host missing")
    val publicKey = uri.userInfo
        ?.substringBefore(":")
        ?.takeIf { it.isNotBlank() }
        ?: throw IllegalArgumentException("DSN public key missing")
    val projectId = uri.path
        .orEmpty()
        .split("/")
        .filter { it.isNotBlank() }
        .lastOrNull()
        ?: throw IllegalArgumentException("DSN project id missing")
    // URI.port is -1 when the DSN names no port, and in that case no port segment is written, so
    // the scheme's default port applies.
    val portSegment = if (uri.port > 0) ":${uri.port}" else ""
    val encodedPublicKey = URLEncoder.encode(publicKey, StandardCharsets.UTF_8.name())
    val encodedClient = URLEncoder.encode(
        "carlogbook-android/1.0",
        StandardCharsets.UTF_8.name()
    )
    val envelopeUrl = buildString {
        append(normalizedScheme)
        append("://")
        append(host)
        append(portSegment)
        append("/api/")
        append(projectId)
        append("/envelope/?sentry_key=")
        append(encodedPublicKey)
        append("&sentry_version=7&sentry_client=")
        append(encodedClient)
    }
    return SentryDsn(
        scheme = normalizedScheme,
        host = host,
        port = uri.port,
        publicKey = publicKey,
        projectId = projectId,
        envelopeUrl = envelopeUrl
    )
}

/**
 * Replaces every character outside letters, digits, dot, underscore and dash one for one. For
 * example, "trip 01/a" becomes "trip_01_a". Slashes are replaced too, so a value cannot add path
 * levels. The length is kept, so the result is blank only when the input is empty.
 */
private fun sanitizeFileName(value: String): String {
    return value.replace(Regex("[^A-Za-z0-9._-]"), "_")
}

/**
 * Maps each file's absolute path to its group. If the same path appears in two groups, toMap keeps
 * the group listed later.
 */
private fun mapFilesToGroups(logPackage: DiagnosticLogPackage): Map<String, LogFileGroup> {
    return logPackage.groups
        .flatMap { group ->
            val files = group.files
            files.map { file -> file.absolutePath to group }
        }
        .toMap()
}

/**
 * Copies the file to staging/logType/groupId first, then takes the size and SHA-256 from that
 * copy. This way the manifest and the zip entry describe the same bytes, even if the source log is
 * still being appended. lastModified is read from the source before the copy. A file with no group
 * is placed under "ungrouped", with its type taken from classifyLogFile.
 */
private fun stageFileIntoGroup(
    file: File,
    stagingDir: File,
    group: LogFileGroup?
): PackagedFile {
    val groupId = group?.groupId ?: "ungrouped"
    val logType = group?.logType ?: classifyLogFile(file)
    val safeGroupId = sanitizeFileName(groupId).ifBlank { "ungrouped" }
    val safeLogType = sanitizeFileName(logType).ifBlank { "other" }
    val targetDir = File(stagingDir, "$safeLogType/$safeGroupId")
    if (!targetDir.exists()) {
        targetDir.mkdirs()
    }
    val target = File(targetDir, file.name)
    val lastModified = file.lastModified()
    file.inputStream().use { input ->
        target.outputStream().use { output ->
            input.copyTo(output)
        }
    }
    val src = file.name
    val zipEntry = "logs/$safeLogType/$safeGroupId/${file.name}"
    val sizeBytes = target.length()
    val digest = MessageDigest.getInstance("SHA-256")
    target.inputStream().use { input ->
        val buffer = ByteArray(8 * 1024)
        while (true) {
            val read = input.read(buffer)
            // read returns -1 at end of stream. With a non-empty buffer it does not return 0, so
            // the <= 0 test only ends the loop at end of stream.
            if (read <= 0) {
                break
            }
            digest.update(buffer, 0, read)
        }
    }
    val sha256 = digest.digest().joinToString("") { byte -> "%02x".format(byte) }
    return PackagedFile(
        name = src,
        groupId = groupId,
        logType = logType,
        zipEntry = zipEntry,
        file = target,
        sizeBytes = sizeBytes,
        lastModified = lastModified,
        sha256 = sha256
    )
}

/**
 * Each call writes a new zip whose name embeds the sanitized id, a zero-padded index and count,
 * and the current time. For example, id "a b", part 2 of 3 gives
 * diagnostic_a_b_pkg0002-of-0003_<millis>.zip. Callers own the returned file and delete it when it
 * is only a trial.
 */
private fun writeZipPackage(
    context: Context,
    logPackage: DiagnosticLogPackage,
    files: List<File>,
    packageIndex: Int,
    packageCount: Int
): File {
    val packageId = logPackage.id
    val packageDir = File(context.cacheDir, "log_upload_packages")
    if (!packageDir.exists()) {
        packageDir.mkdirs()
    }
    val packageFile = File(
        packageDir,
        "diagnostic_${sanitizeFileName(packageId)}_pkg${packageIndex.toString().padStart(4, '0')}-" +
            "of-${packageCount.toString().padStart(4, '0')}_${System.currentTimeMillis()}.zip"
    )
    // The staging folder name includes the time and the index, so trial zips and parts of one
    // package do not share a folder.
    val stagingDir = File(
        packageDir,
        "diagnostic_${sanitizeFileName(packageId)}_${System.currentTimeMillis()}_${packageIndex}_snapshots"
    )
    // The finally block removes the staging copies whether zipping succeeds or throws. Any staging
    // folder left over is also cleared by the age check in createUploadPackages.
    try {
        val groupsByPath = mapFilesToGroups(logPackage)
        val packagedFiles = files.map { file ->
            val matchedGroup = groupsByPath[file.absolutePath]
            stageFileIntoGroup(
                file = file,
                stagingDir = stagingDir,
                group = matchedGroup
            )
        }
        val manifest = buildManifestJson(logPackage, packagedFiles, packageIndex, packageCount)
        java.util.zip.ZipOutputStream(FileOutputStream(packageFile)).use { zip ->
            zip.putNextEntry(ZipEntry("manifest.json"))
            zip.write(manifest.toByteArray(StandardCharsets.UTF_8))
            zip.closeEntry()
            for (packagedFile in packagedFiles) {
                val zipEntry = packagedFile.zipEntry
                zip.putNextEntry(ZipEntry(zipEntry))
                packagedFile.file.inputStream().use { input ->
                    input.copyTo(zip)
                }
                zip.closeEntry()
            }
        }
        return packageFile
    } finally {
        stagingDir.deleteRecursively()
    }
}

/**
 * Writes schema version 2 by hand. The groups list covers every group of the package, even when
 * only some of its files are in this part, while includedFiles and the files list cover only this
 * part's files. Staged files matched by groupId to no group, such as ungrouped ones, appear only
 * in the files list.
 */
private fun buildManifestJson(
    logPackage: DiagnosticLogPackage,
    packagedFiles: List<PackagedFile>,
    packageIndex: Int,
    packageCount: Int
): String {
    // Sum of the staged copies' sizes for this part only. The group totals come from LogFileGroup
    // and describe the whole group.
    val totalBytes = packagedFiles.sumOf { it.sizeBytes }
    return buildString {
        append("{\n")
        append("  \"schemaVersion\":2,\n")
        append("  \"packageType\":\"diagnostic_log_package\",\n")
        append("  \"packageId\":\"")
        append(escapeJsonString(logPackage.id))
        append("\",\n")
        append("  \"createdAt\":")
        append(System.currentTimeMillis())
        append(",\n")
        append("  \"packageIndex\":")
        append(packageIndex)
        append(",\n")
        append("  \"packageCount\":")
        append(packageCount)
        append(",\n")
        append("  \"isUiOnly\":")
        append(logPackage.isUiOnly)
        append(",\n")
        append("  \"startTimeMs\":")
        append(logPackage.startTimeMs)
        append(",\n")
        append("  \"endTimeMs\":")
        append(logPackage.endTimeMs)
        append(",\n")
        append("  \"primaryStartTimeMs\":")
        append(logPackage.primaryStartTimeMs)
        append(",\n")
        append("  \"primaryEndTimeMs\":")
        append(logPackage.primaryEndTimeMs)
        append(",\n")
        val groups = logPackage.groups
        // Number of groups per log type, e.g. "drive_trip2组、ui_diag1组"
        val groupCountMap = groups.groupBy { it.logType }.mapValues { it.value.size }
        // Sorting by key makes logTypes come out in the same order whatever the group order is.
        val groupCountMapEntries = groupCountMap.entries.sortedWith(compareBy({ it.key }))
        val logTypes = groupCountMapEntries.joinToString("、") { entry ->
            val key = entry.key
            val value = entry.value
            "$key${value}组"
        }
        append("  \"logTypes\":\"")
        append(escapeJsonString(logTypes))
        append("\",\n")
        append("  \"groupCount\":")
        append(groups.size)
        append(",\n")
        append("  \"sourceFileCount\":")
        append(packagedFiles.size)
        append(",\n")
        append("  \"sourceBytes\":")
        append(totalBytes)
        append(",\n")
        append("  \"groups\":[\n")

        groups.forEachIndexed { index, group ->
            val groupFiles = packagedFiles.filter { file ->
                file.groupId == group.groupId
            }
            append("    {")
            append("\"groupId\":\"")
            append(escapeJsonString(group.groupId))
            append("\",")
            append("\"logType\":\"")
            append(escapeJsonString(group.logType))
            append("\",")
            append("\"displayName\":\"")
            append(escapeJsonString(group.displayName))
            append("\",")
            append("\"partCount\":")
            append(group.fileCount)
            append(",")
            append("\"totalBytes\":")
            append(group.totalBytes)
            append(",")
            append("\"startTimeMs\":")
            val startTimeMs = group.startTimeMs
            // A group without a start time is written as a JSON null literal instead of a number.
            append(startTimeMs ?: "null")
            append(",")
            append("\"lastModified\":")
            append(group.lastModified)
            append(",")
            append("\"includedFileCount\":")
            append(groupFiles.size)
            append(",")
            append("\"includedFiles\":[")
            groupFiles.forEachIndexed { innerIndex, file ->
                append("\"")
                append(escapeJsonString(file.name))
                append("\"")
                if (innerIndex != groupFiles.lastIndex) {
                    append(",")
                }
            }
            append("]")
            append("}")
            // A comma is written after every element except the last, so the array is valid JSON.
            // The files array below follows the same rule.
            if (index != groups.lastIndex) {
                append(",")
            }
            append("\n")
        }
        append("  ],\n")
        append("  \"files\":[\n")
        packagedFiles.forEachIndexed { index, file ->
            append("    {")
            append("\"name\":\"")
            append(escapeJsonString(file.name))
            append("\",")
            append("\"groupId\":\"")
            append(escapeJsonString(file.groupId))
            append("\",")
            append("\"logType\":\"")
            append(escapeJsonString(file.logType))
            append("\",")
            append("\"zipEntry\":\"")
            append(escapeJsonString(file.zipEntry))
            append("\",")
            append("\"sizeBytes\":")
            append(file.sizeBytes)
            append(",")
            append("\"lastModified\":")
            append(file.lastModified)
            append(",")
            append("\"sha256\":\"")
            append(file.sha256)
            append("\"")
            append("}")
            if (index != packagedFiles.lastIndex) {
                append(",")
            }
            append("\n")
        }
        append("  ]\n")
        append("}\n")
    }
}
}

package io.sentry

import com.blankj.utilcode.util.LogUtils
import drive.session.DriveTripLogger
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

class i0_2(private val b: Any?, private val a: Int) : Callable<Any?> {
    @Throws(UnknownHostException::class)
    override fun call(): Any? {
        // a picks the job: 0 refreshes the host-name fields of k0_2, any other value deletes log
        // files.
        when (a) {
            0 -> {
                val cache = b as k0_2
                try {
                    cache.b = InetAddress.getLocalHost().canonicalHostName
                    cache.c = System.currentTimeMillis() + cache.a
                } finally {
                    cache.d.set(false)
                }
                return null
            }
            else -> {
                // A null b deletes every log file. Otherwise files in group b survive, and names
                // that don't parse are deleted.
                val keepGroupId = b as String?
                var deleted = 0
                val deleteResult = runCatching {
                    DriveTripLogger.listLogFiles()
                        .filter { keepGroupId == null || DriveTripLogger.parseLogName(it)?.groupId != keepGroupId }
                        .forEach { file ->
                            if (file.delete()) {
                                deleted++
                            }
                        }
                }
                // Errors are logged, not thrown, and the count covers files deleted before the
                // failure.
                deleteResult.onFailure { error ->
                    LogUtils.e("DriveTripLogger", "clear log files failed: ${error.message}")
                }
                return deleted
            }
        }
    }
}

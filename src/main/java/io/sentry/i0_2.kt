/*
 * A Callable that deletes trip log files whose parsed group id differs from the kept id b, or
 * every listed file when b is null. It returns how many deletions succeeded.
 */
package io.sentry

import com.blankj.utilcode.util.LogUtils
import drive.session.DebugLog as DriveTripLogger
import java.util.concurrent.Callable

/** Deletes the trip log files outside group b (kind 1) and returns how many were deleted. */
class i0_2(private val b: Any?, private val a: Int) : Callable<Any?> {
    override fun call(): Any? {
        // Every value of a takes this same branch.
        when (a) {
            else -> {
                val keepGroupId = b as String?
                var deleted = 0
                val deleteResult = runCatching {
                    // A name that fails to parse has a null group id. That never equals a non-null
                    // kept id, so such a file is deleted.
                    DriveTripLogger.listLogFiles()
                        .filter { keepGroupId == null || DriveTripLogger.parseLogName(it)?.groupId != keepGroupId }
                        .forEach { file ->
                            if (file.delete()) {
                                deleted++
                            }
                        }
                }
                deleteResult.onFailure { error ->
                    LogUtils.e("DriveTripLogger", "clear log files failed: ${error.message}")
                }
                // After a failure partway through, the count of files deleted so far is still
                // returned.
                return deleted
            }
        }
    }
}

/*
 * Starts the Sentry Android SDK and tags events with channel, flavor and build type. initSentry
 * trims the DSN and returns false without starting anything when it is empty. If the SDK is
 * already running, it reuses it; otherwise it initialises under a lock. The returned Boolean tells
 * the caller whether Sentry is running afterwards. The companion holds the shared instance and the
 * volatile initialized flag checked by every call.
 */
package app.sentry

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import drive.session.DebugLog as DriveTripLogger
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.SentryOptionsSetup

class SentryInit {

    fun initSentry(context: Context, source: String): Boolean {
        // The system property carlogbook.sentry.dsn, when set, takes the place of the given DSN.
        val dsnText = System.getProperty("carlogbook.sentry.dsn", "https://examplePublicKey@o0.ingest.us.sentry.io/0").trim()

        // The DSN is trimmed first, so a value of only spaces counts as empty and returns false.
        if (dsnText.isEmpty()) {
            LogUtils.d("SentryInit", "skip init source=$source reason=empty_dsn")
            DriveTripLogger.logDebug("SentryInit.skip source=$source reason=empty_dsn")
            return false
        }
        // Fast path without locking: if the flag is set or the SDK is already enabled, only the
        // tags are reapplied and true is returned.
        if (initialized || Sentry.isEnabled()) {
            initialized = true
            setSentryTags()

            DriveTripLogger.logDebug("SentryInit.reuse source=$source enabled=${Sentry.isEnabled()}")

            return true
        }
        // The check is repeated under the lock so that concurrent first calls run SentryAndroid.init
        // only once.
        synchronized(this) {
            if (initialized || Sentry.isEnabled()) {
                initialized = true
                setSentryTags()

                DriveTripLogger.logDebug("SentryInit.reuse source=$source enabled=${Sentry.isEnabled()}")

                return true
            }
            // runCatching turns any exception from the SDK start or tagging into false after
            // logging it. The flag then stays false, so a later call tries again.
            return runCatching {
                SentryAndroid.init(
                    context.applicationContext,
                    SentryOptionsSetup(dsnText, 3)
                )

                setSentryTags()
                // The flag is set only after both init and tagging have succeeded.
                initialized = true
                LogUtils.d("SentryInit", "initialized source=$source")
                DriveTripLogger.logDebug("SentryInit.initialized source=$source tracesSampleRate=0.2 profilesSampleRate=0.1")
            }.onFailure { t: Throwable ->
                LogUtils.e("SentryInit", "init failed source=$source", t)
                DriveTripLogger.logDebug("SentryInit.failed source=$source error=${t.message.orEmpty()}")
            }.isSuccess
        }
    }

    companion object {
        @JvmField
        val instance = SentryInit()

        /**
         * Volatile so that the unlocked check in initSentry sees a value written inside the
         * synchronized block by another thread.
         */
        @Volatile
        @JvmField
        var initialized = false

        @JvmStatic
        fun setSentryTags() {
            Sentry.setTag("channel", "蒲公英")
            Sentry.setTag(
                "flavor",
                "pugongying".ifBlank { "default" }
            )
            Sentry.setTag("build_type", "release")
        }
    }
}

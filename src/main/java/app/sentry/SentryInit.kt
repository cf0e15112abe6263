package app.sentry

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import drive.session.DriveTripLogger
import io.sentry.android.core.d1_2
import io.sentry.android.core.t_2
import io.sentry.g4_2
import io.sentry.p6_2

class SentryInit {

    fun initSentry(context: Context, source: String): Boolean {
        val dsnText = "https://examplePublicKey@o0.ingest.us.sentry.io/0".trim()

        if (dsnText.isEmpty()) {
            LogUtils.d("SentryInit", "skip init source=$source reason=empty_dsn")
            DriveTripLogger.logDebug("SentryInit.skip source=$source reason=empty_dsn")
            return false
        }
        // Unlocked fast path: once set up, later callers only reapply the tags and report success.
        if (initialized || g4_2.h()) {
            initialized = true
            setSentryTags()

            DriveTripLogger.logDebug("SentryInit.reuse source=$source enabled=${g4_2.h()}")

            return true
        }
        // The check is repeated under the lock so that concurrent first calls run d1_2.b only
        // once.
        synchronized(this) {
            if (initialized || g4_2.h()) {
                initialized = true
                setSentryTags()

                DriveTripLogger.logDebug("SentryInit.reuse source=$source enabled=${g4_2.h()}")

                return true
            }
            // Any exception during setup is logged and returns false, and initialized stays false,
            // so a later call tries again.
            return runCatching {
                d1_2.b(
                    context.applicationContext,
                    t_2(3),
                    p6_2(dsnText, 3)
                )

                setSentryTags()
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
         * Volatile so the unlocked check sees a value written under the lock by another thread.
         */
        @Volatile
        @JvmField
        var initialized = false

        @JvmStatic
        fun setSentryTags() {
            g4_2.j("channel", "蒲公英")
            g4_2.j(
                "flavor",
                "pugongying".ifBlank { "default" }
            )
            g4_2.j("build_type", "release")
        }
    }
}

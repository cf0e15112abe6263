package app.sentry

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import io.sentry.Sentry

/**
 * Crash screen events, kept as Sentry breadcrumbs next to the crash they follow.
 */
object SentryCrashListener : CustomActivityOnCrash.EventListener {
    override fun onLaunchErrorActivity() {
        Sentry.addBreadcrumb("crash screen shown")
    }

    override fun onRestartAppFromErrorActivity() {
        Sentry.addBreadcrumb("app restarted from the crash screen")
    }

    override fun onCloseAppFromErrorActivity() {
        Sentry.addBreadcrumb("app closed from the crash screen")
    }
}

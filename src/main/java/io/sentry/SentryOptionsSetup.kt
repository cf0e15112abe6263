/*
 * Sentry calls configure with the Android options when it starts, and configure sets the DSN
 * passed to the constructor. It also sets fixed release, environment, sampling, crash, ANR,
 * tracing, breadcrumb and attachment settings. Apart from the DSN, every value is a literal, so
 * each call writes the same options.
 */
package io.sentry

import io.sentry.android.core.SentryAndroidOptions

/**
 * The app's Sentry options: the DSN and the settings below.
 */
class SentryOptionsSetup : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    private val dsn: String
    private val kind: Int

    override fun configure(sentryAndroidOptions: SentryAndroidOptions) {
        sentryAndroidOptions.setDsn(this.dsn)
        sentryAndroidOptions.setEnvironment("release")
        // The release string is joined as the package name, "@", the version name, "+" and the
        // build number 2.
        sentryAndroidOptions.setRelease("com.example.carlogbook" + "@" + "1.0.1" + "+" + 2)
        sentryAndroidOptions.setDist("pugongying".ifBlank { "default" })
        sentryAndroidOptions.setDebug(false)
        // Every error is sent, 20% of transactions are traced and the profile rate is 10%.
        sentryAndroidOptions.setSampleRate(1.0)
        sentryAndroidOptions.setTracesSampleRate(0.2)
        // Profiling applies only to transactions that are traced, so about 0.2 × 0.1 = 2% of all
        // transactions carry a profile.
        sentryAndroidOptions.setProfilesSampleRate(0.1)
        sentryAndroidOptions.setEnableAutoSessionTracking(true)
        sentryAndroidOptions.setEnableUncaughtExceptionHandler(true)
        sentryAndroidOptions.setAnrEnabled(true)
        sentryAndroidOptions.setAttachAnrThreadDump(true)
        sentryAndroidOptions.setEnableAutoActivityLifecycleTracing(true)
        sentryAndroidOptions.setEnableActivityLifecycleTracingAutoFinish(true)
        sentryAndroidOptions.setEnableUserInteractionTracing(true)
        sentryAndroidOptions.setEnableUserInteractionBreadcrumbs(true)
        sentryAndroidOptions.setEnableActivityLifecycleBreadcrumbs(true)
        sentryAndroidOptions.setEnableAppLifecycleBreadcrumbs(true)
        sentryAndroidOptions.setEnableSystemEventBreadcrumbs(true)
        sentryAndroidOptions.setEnableNetworkEventBreadcrumbs(true)
        sentryAndroidOptions.setEnableFramesTracking(true)
        sentryAndroidOptions.setEnableNdk(true)
        sentryAndroidOptions.setEnableAppStartProfiling(true)
        // Error events also carry a screenshot and the view hierarchy of the screen in front.
        sentryAndroidOptions.setAttachScreenshot(true)
        sentryAndroidOptions.setAttachViewHierarchy(true)
    }

    constructor(dsn: String, kind: Int) {
        this.dsn = dsn
        this.kind = kind
    }
}

package io.sentry

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.util.StringUtils

class p6_2 : io.sentry.util.i_2, y3, f4_2 {
    private val b: String
    private val a: Int

    /**
     * Kind 0 returns b unchanged. Other kinds normalize it as a UUID and drop the hyphens: 36
     * characters become 32.
     */
    override fun a(): Any? {
        return when (a) {
            0 -> b
            else -> StringUtils.normalizeUUID(b).replace("-", "")
        }
    }

    /**
     * Throws unless given SentryAndroidOptions.
     */
    override fun c(options: e6_2) {
        val sentryAndroidOptions = options as SentryAndroidOptions
        sentryAndroidOptions.setDsn(this.b)
        sentryAndroidOptions.setEnvironment("release")
        sentryAndroidOptions.setRelease("com.example.carlogbook" + "@" + "1.0.1" + "+" + 2)
        sentryAndroidOptions.setDist("pugongying".ifBlank { "default" })
        sentryAndroidOptions.setDebug(false)
        // Every error is sent, 20% of transactions are traced and the profile rate is 10%.
        sentryAndroidOptions.setSampleRate(1.0)
        sentryAndroidOptions.setTracesSampleRate(0.2)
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
        sentryAndroidOptions.setAttachScreenshot(true)
        sentryAndroidOptions.setAttachViewHierarchy(true)
    }

    override fun h(target: z0_2) {
        target.G(this.b)
    }

    /**
     * source is ignored. The kind is always 2, so a() returns the hyphen-free UUID form.
     */
    constructor(source: io.sentry.protocol.v_2, b: String) {
        this.b = b
        this.a = 2
    }

    constructor(b: String, kind: Int) {
        this.b = b
        this.a = kind
    }
}

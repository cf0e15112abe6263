package com.renneTo.carlogbook.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.collection.b_2
import androidx.collection.g_2
import app.sentry.SentryCrashListener
import app.sentry.SentryInit
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.e0_2
import com.blankj.utilcode.util.t_2
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.splash.view.activity.SplashActivity
import com.renneTo.carlogbook.crash.DefaultErrorActivity
import com.renneTo.carlogbook.utils.FontScaleUtil
import com.renneTo.carlogbook.utils.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.HiltAndroidApp
import drive.DriveManagerHelper
import drive.session.DriveTripLogger
import g.n_2
import g.z_2
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import j9.a_2
import j9.c_2
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Locale

@HiltAndroidApp
class AppApplication : BaseApplication() {

    companion object {
        lateinit var instance: AppApplication

        /**
         * Runs when the class is initialised, so the default header and footer exist before any
         * refresh layout is built.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
            }
        }
    }

    private lateinit var viewPump: ViewPump

    override fun attachBaseContext(base: Context) {
        val context = FontScaleUtil.disableFontScaling(base)
        viewPump = ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
            .build()
        // Views inflated through this wrapped context go through the Calligraphy interceptor,
        // which reads the fontPath attribute.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context, viewPump))
    }

    /**
     * Pins fontScale to 1 on every access, so text ignores the system font size;
     * updateConfiguration runs only when the value differs.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything reached from the later steps can already use instance.
        instance = this
        // Set the default night mode and re-apply it to the delegates that already exist
        if (n_2.b != 1) {
            n_2.b = 1
            synchronized(n_2.h) {
                val delegates: g_2 = n_2.g_3
                val iterator = b_2(delegates)
                while (iterator.hasNext()) {
                    val delegate = (iterator.next() as WeakReference<*>).get() as n_2?
                    if (delegate != null) {
                        (delegate as z_2).o(true, true)
                    }
                }
            }
        }
        Utils.init(this)
        val resources = getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        val config: e0_2 = LogUtils.getConfig()
        config.d = false
        config.g = false
        // Crash screen config: copied from the current one, then overridden
        val currentConfig = c_2.b
        val crashConfig = a_2()
        crashConfig.d = currentConfig.d
        crashConfig.e = currentConfig.e
        crashConfig.f = currentConfig.f
        crashConfig.g = currentConfig.g
        crashConfig.a = 0
        crashConfig.b = true
        crashConfig.c = 2000
        crashConfig.d = R.mipmap.ic_launcher
        crashConfig.f = SplashActivity::class.java
        crashConfig.e = DefaultErrorActivity::class.java
        val listener = SentryCrashListener
        // This check sits outside the try, so a listener that is an inner or anonymous class stops
        // onCreate.
        if (SentryCrashListener::class.java.enclosingClass != null && !Modifier.isStatic(SentryCrashListener::class.java.modifiers)) {
            throw IllegalArgumentException("The event listener cannot be an inner or anonymous class, because it will need to be serialized. Change it to a class of its own, or make it a static inner class.")
        }
        crashConfig.g = listener
        // The crash config is swapped in only after every field is set.
        c_2.b = crashConfig
        try {
            // If the crash library's handler is already the default, nothing is installed again.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (defaultUncaughtExceptionHandler != null && defaultUncaughtExceptionHandler.javaClass.name
                    .startsWith("cat.ereza.customactivityoncrash")) {
                Log.e("CustomActivityOnCrash", "CustomActivityOnCrash was already installed, doing nothing!")
            } else {
                // Handlers from com.android.internal.os are the platform default and get replaced
                // without a warning.
                if (defaultUncaughtExceptionHandler != null
                    && !defaultUncaughtExceptionHandler.javaClass.name.startsWith("com.android.internal.os")) {
                    Log.e(
                        "CustomActivityOnCrash",
                        "IMPORTANT WARNING! You already have an UncaughtExceptionHandler, are you sure this is correct? If you use a custom UncaughtExceptionHandler, you must initialize it AFTER CustomActivityOnCrash! Installing anyway, but your original handler will not be called."
                    )
                }
                // The application is stored before the handler is installed and read back to
                // register the lifecycle callbacks.
                c_2.a = applicationContext as Application
                Thread.setDefaultUncaughtExceptionHandler(t_2(defaultUncaughtExceptionHandler, 1))
                val application = c_2.a
                val callbacks = j9.b_2()
                callbacks.a = 0
                // Locale.US keeps the timestamp format independent of the device locale.
                callbacks.b = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                application.registerActivityLifecycleCallbacks(callbacks)
            }
            Log.i("CustomActivityOnCrash", "CustomActivityOnCrash has been installed.")
        } catch (e: Throwable) {
            Log.e(
                "CustomActivityOnCrash",
                "An unknown error occurred while installing CustomActivityOnCrash, it may not have been properly initialized. Please report this as a bug if needed.",
                e
            )
        }
        LogUtils.d("CrashInit", "全局异常捕获已启用")
        // Process start entry in the diagnostic log, creating the log file when none exists
        val currentTimeMillis = System.currentTimeMillis()
        var logFile = DriveTripLogger.findLogFile("processStart.AppApplication.onCreate", "process", currentTimeMillis)
        // Only a new file gets the session setup and header lines; an existing file just receives
        // the entries below.
        if (logFile == null) {
            logFile = DriveTripLogger.createLogFile(currentTimeMillis, "home_diag_")
            if (logFile != null) {
                val absolutePath = logFile.absolutePath
                DriveTripLogger.setLogFilePath(absolutePath)
                DriveTripLogger.setCategory("process")
                DriveTripLogger.startSession()
                DriveTripLogger.appendLine(
                    logFile,
                    "===== 进程诊断日志开始 source=AppApplication.onCreate startTime=$currentTimeMillis ====="
                )
                DriveTripLogger.appendLine(logFile, "logFile=" + logFile.absolutePath)
                DriveTripLogger.appendLine(logFile, DriveTripLogger.headerInfo())
            }
        }
        // Skipped when no existing file is found and none can be created.
        if (logFile != null) {
            val app = com.blankj.utilcode.util.Utils.getApp()
            DriveTripLogger.appendLine(logFile, "processStart source=AppApplication.onCreate " + DriveTripLogger.appInfo(app))
            DriveTripLogger.appendLine(logFile, "systemSnapshot stage=processStart.AppApplication.onCreate " + DriveTripLogger.systemSnapshot())
        }
        // Sentry is initialised only when SP_USER_AGREEN is stored as true; it defaults to false.
        if (SPUtils.getInstance().getBoolean("SP_USER_AGREEN", false)) {
            SentryInit.instance.initSentry(this, "application_start")
        }
        DriveManagerHelper.trackEvent("category=application action=onCreate")
    }
}

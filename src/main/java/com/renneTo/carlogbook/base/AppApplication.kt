/*
 * Application entry that sets up the process before any screen runs. attachBaseContext pins the
 * font scale and wraps the context in a ViewPump that applies Calligraphy fonts, and getResources
 * keeps fontScale at 1.0 on every later read. onCreate then stores the singleton, initializes
 * helpers, switches off night mode and logging, installs the crash screen, writes process-start
 * lines into a diagnostic log, and starts Sentry only once the stored user-agreement flag is set.
 */
package com.renneTo.carlogbook.base

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import app.sentry.SentryCrashListener
import app.sentry.SentryInit
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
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
import drive.session.DebugLog as DriveTripLogger
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@HiltAndroidApp
class AppApplication : BaseApplication() {

    companion object {
        lateinit var instance: AppApplication

        /**
         * Runs once when the companion is initialized, so SmartRefreshLayouts created afterwards
         * get the classic header and footer by default.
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

    /**
     * Holds the ViewPump built in attachBaseContext, which runs before onCreate.
     */
    lateinit var viewPump: ViewPump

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
        // ViewPump is initialized before wrapping, because the wrapped context inflates views
        // through it.
        ViewPump.init(viewPump)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // Any user font scale, for example 1.3, is reset to 1.0 and written back into the
        // resources, so text sizes ignore the system setting.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // Set first in onCreate so instance is available to everything called after it.
        instance = this
        DriveManagerHelper.init(this)
        // Set the default night mode and re-apply it to the delegates that already exist
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Utils.init(this)
        com.blankj.utilcode.util.Utils.init(this)
        val resources = getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        LogUtils.getConfig().setLogSwitch(false).setLogHeadSwitch(false)
        // Crash screen: DefaultErrorActivity, restarting into SplashActivity
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .minTimeBetweenCrashesMs(2000)
            .errorDrawable(R.mipmap.ic_launcher)
            .restartActivity(SplashActivity::class.java)
            .errorActivity(DefaultErrorActivity::class.java)
            .eventListener(SentryCrashListener)
            .apply()
        // Installed after apply() so the handler starts with the configuration just built; a
        // second crash within 2000 ms of the last does not open the error screen again.
        CustomActivityOnCrash.install(this)
        LogUtils.d("CrashInit", "全局异常捕获已启用")
        // Process start entry in the diagnostic log, creating the log file when none exists
        val currentTimeMillis = System.currentTimeMillis()
        // An existing process log is reused when reusableLog returns one; otherwise a new
        // "home_diag_" file is created, and only then is it made active, old logs pruned and a
        // header written.
        var logFile = DriveTripLogger.reusableLog("processStart.AppApplication.onCreate", "process", currentTimeMillis)
        if (logFile == null) {
            logFile = DriveTripLogger.createLogFile(currentTimeMillis, "home_diag_")
            if (logFile != null) {
                val absolutePath = logFile.absolutePath
                DriveTripLogger.setActivePath(absolutePath)
                DriveTripLogger.setActiveKind("process")
                DriveTripLogger.cleanupOldLogs()
                DriveTripLogger.writeLine(
                    logFile,
                    "===== 进程诊断日志开始 source=AppApplication.onCreate startTime=$currentTimeMillis ====="
                )
                DriveTripLogger.writeLine(logFile, "logFile=" + logFile.absolutePath)
                DriveTripLogger.writeLine(logFile, DriveTripLogger.environmentInfo())
            }
        }
        // Reached with either the reused or the new file; if creation also failed, nothing is
        // logged.
        if (logFile != null) {
            val app = com.blankj.utilcode.util.Utils.getApp()
            DriveTripLogger.writeLine(logFile, "processStart source=AppApplication.onCreate " + DriveTripLogger.processInfo(app))
            DriveTripLogger.writeLine(logFile, "systemSnapshot stage=processStart.AppApplication.onCreate " + DriveTripLogger.systemSnapshot())
        }
        // Sentry starts only once the stored agreement flag is true, so before consent no
        // reporting is set up here.
        if (SPUtils.getInstance().getBoolean("SP_USER_AGREEN", false)) {
            SentryInit.instance.initSentry(this, "application_start")
        }
        DriveManagerHelper.logEvent("application", "onCreate", "")
    }
}

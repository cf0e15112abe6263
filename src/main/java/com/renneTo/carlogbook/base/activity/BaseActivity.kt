/*
 * Base class for the app's activities. It wraps the context for font handling and view inflation,
 * and once attached to a window it lays content edge to edge behind transparent system bars. It
 * also routes back presses through an overridable hook. Subclasses choose inset fitting through
 * the two should-fit methods and consume back presses by returning true from onBackPressedCustom.
 * Each lifecycle callback writes the same event, tagged with the concrete class name, to both the
 * debug log and DriveManagerHelper.
 */
package com.renneTo.carlogbook.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.activity.BaseActivityBackCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.utils.FontScaleUtil
import drive.DriveManagerHelper
import edgetoedge.EdgeToEdgeInsets
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import drive.session.DebugLog as DriveTripLogger

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned and registered in onCreate; since it is lateinit, reading it before then throws.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Read only when the window attaches, where it becomes EdgeToEdgeInsets' first flag; the
     * navigation-bar variant defaults the other way.
     */
    open fun shouldFitStatusBar(): Boolean {
        return true
    }

    open fun shouldFitNavigationBar(): Boolean {
        return false
    }

    override fun attachBaseContext(newBase: Context) {
        // The FontScaleUtil result is wrapped by ViewPump, so ViewPump is the outer layer that
        // inflation passes through.
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(FontScaleUtil.disableFontScaling(newBase))
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var rootView = findViewById<View>(R.id.root_container)
        // Only layouts containing an R.id.root_container view get the insets listener; other
        // layouts get no inset handling here.
        if (rootView != null) {
            var insetsListener =
                EdgeToEdgeInsets(shouldFitStatusBar(), shouldFitNavigationBar())
            ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener)
            // Requests an insets pass now, so the listener runs for the current layout instead of
            // waiting for the next change.
            ViewCompat.requestApplyInsets(rootView)
        }

        var window = window
        // On API 30 and later, WindowInsetsController is used; older versions fall back to
        // systemUiVisibility flags that also hide the navigation bar until swiped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Posted to the decor view's queue so it runs after the current work; the safe call
            // skips it when no controller is available.
            window.decorView.post {
                // Hide the navigation bar; it comes back transiently on swipe
                window.insetsController?.apply {
                    hide(WindowInsets.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        window.navigationBarColor = Color.TRANSPARENT

        (window ?: return).apply {
            statusBarColor = Color.TRANSPARENT
            // Dark status bar icons
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When a subclass returns true the press is consumed, and super's default handling is
        // skipped.
        val handled = onBackPressedCustom()
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.legacyBackPressed handled=$handled")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "legacyBackPressed",
            details = "activity=${javaClass.simpleName} handled=$handled"
        )
        if (!handled) {
            super.onBackPressed()
        }
    }

    /**
     * Defaults to false, so back presses fall through to AppCompatActivity unless a subclass
     * overrides this.
     */
    open fun onBackPressedCustom(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedState is true when the activity is recreated from a saved bundle.
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.onCreate savedState=${savedInstanceState != null}")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "onCreate",
            details = "activity=${javaClass.simpleName} savedState=${savedInstanceState != null}"
        )
        // Added with this activity as lifecycle owner, so the dispatcher drops the callback on
        // destroy.
        backPressedCallback = BaseActivityBackCallback(this)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.onStart")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "onStart",
            details = "activity=${javaClass.simpleName}"
        )
    }

    override fun onResume() {
        super.onResume()
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.onResume")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "onResume",
            details = "activity=${javaClass.simpleName}"
        )
        // Navigation bar transparency is reapplied on every resume, not only at window attach.
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun onPause() {
        // Teardown callbacks log before calling super, while setup callbacks log after it.
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.onPause")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "onPause",
            details = "activity=${javaClass.simpleName}"
        )
        super.onPause()
    }

    override fun onStop() {
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.onStop")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "onStop",
            details = "activity=${javaClass.simpleName}"
        )
        super.onStop()
    }

    override fun onDestroy() {
        // finishing=false means destruction without finishing, such as recreation after a
        // configuration change.
        DriveTripLogger.logDebug("ActivityLifecycle ${javaClass.simpleName}.onDestroy finishing=${isFinishing}")
        DriveManagerHelper.logEvent(
            source = "activity_lifecycle",
            event = "onDestroy",
            details = "activity=${javaClass.simpleName} finishing=$isFinishing"
        )
        super.onDestroy()
    }

}

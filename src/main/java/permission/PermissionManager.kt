/*
 * Drives the location permission flows through a headless PermissionFragment, which is found or
 * added by tag on the activity. Each entry point first checks the current state and answers true
 * at once when it is already satisfied. Otherwise it claims the fragment's flow with beginFlow and
 * shows a dialog whose actions carry the chain onward. The trip flow runs requestTripLocation →
 * resumeTripLocation → waitForLocationService (when needed) → requestBackgroundLocation →
 * finishTripLocation, sharing one Ref.BooleanRef so that completion happens once. Preference flags
 * record which prompts were shown, and they decide between the first request and settings
 * guidance.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import drive.DriveManagerHelper
import com.renneTo.carlogbook.base.activity.DataBindingActivity
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity
import com.renneTo.carlogbook.permission.LocationPermissionPromptAction
import com.renneTo.carlogbook.utils.SmartTipUtils
import drive.session.DebugLog as DriveTripLogger
import kotlin.jvm.internal.Ref
import preferences.PreferencesHolder
import unnamed.DispatchingLambda

/**
 * 定位权限管理器。
 *
 * 底层通过一个隐式 Fragment 接收权限回调；UI 页面只需要调用高层方法。
 */

fun FragmentActivity.getPermissionFragment(): PermissionFragment {
    // Lookup by a fixed tag means repeated calls reuse one fragment per activity; commitNow
    // attaches it synchronously, so callers can use it right after return, even after state is
    // saved.
    val tag = "TaximeterPermissionManager"
    val fragmentManager = supportFragmentManager
    val existing = fragmentManager.findFragmentByTag(tag) as? PermissionFragment
    if (existing != null) return existing

    val fragment = PermissionFragment()
    fragmentManager.beginTransaction()
        .add(fragment, tag)
        .commitNowAllowingStateLoss()
    return fragment
}

/**
 * Answers true immediately when isWorking accepts the current state; the title and detail lambdas
 * receive that same state snapshot.
 */
fun DataBindingActivity<*, *>.requestHomeLocationPermission(
    useCase: String,
    isWorking: (ForegroundLocationState) -> Boolean,
    title: (ForegroundLocationState) -> String,
    detail: (ForegroundLocationState) -> String,
    callback: (Boolean) -> Unit
) {
    val fragment = getPermissionFragment()
    val state = fragment.getLocationPermissions()
    if (isWorking(state)) {
        callback.invoke(true)
        return
    }
    // When another flow holds the fragment, only a toast is shown and callback is never invoked.
    if (!fragment.beginFlow(useCase)) {
        SmartTipUtils.show(this, "正在处理定位设置，请稍候")
        return
    }
    val completed = Ref.BooleanRef()
    // completeOnce is shared by confirm, cancel, settings and the dialog-failure path below, with
    // completed as its guard.
    val completeOnce = DispatchingLambda(2, completed, fragment, useCase, callback)
    if (!fragment.showLocationDialog(
            title = title(state),
            detail = detail(state),
            confirm = "前往设置",
            onConfirm = LocationStateTask(fragment, completeOnce, isWorking),
            onCancel = DenyCallback(completeOnce, 0),
            onOpenSettings = DenyCallback(completeOnce, 1)
        )
    ) {
        completeOnce.invoke(false)
        return
    }
    // The flag is written only after the dialog was actually shown; the same key is read by
    // requestTripLocation through PreferencesHolder.
    applicationContext.getSharedPreferences("location_permission_request_history", android.content.Context.MODE_PRIVATE)
        .edit()
        .putBoolean("home_location_education_shown", true)
        .commit()
}

/**
 * True if either coarse or fine is granted; coarse is checked first and short-circuits.
 */
fun ContextWrapper.hasAnyLocationPermission(): Boolean {
    val coarse = DriveManagerHelper.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    return coarse || DriveManagerHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
}

fun ContextWrapper.hasFineLocationPermission(): Boolean = DriveManagerHelper.checkPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * Returns false when no LocationManager is available or the query throws; below API 28 either the
 * GPS or the network provider counts as enabled.
 */
fun Context.isLocationServiceEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    } catch (e: Exception) {
        DriveTripLogger.logDebug("PermissionManager.locationService state failed error=" + e.javaClass.simpleName + ":" + e.message.orEmpty())
        false
    }
}

/**
 * If the service is already on, onDone(true) runs synchronously; if another flow is active, only a
 * toast is shown and onDone is not called.
 */
fun DataBindingActivity<*, *>.ensureLocationService(onDone: (Boolean) -> Unit) {
    if (isLocationServiceEnabled()) {
        onDone(true)
        return
    }
    val fragment = getPermissionFragment()
    if (!fragment.beginFlow("location_service_user_action")) {
        SmartTipUtils.show(this, "正在处理定位设置，请稍候")
        return
    }
    waitForLocationService(fragment, this, PermissionResultForwarder(fragment) { onDone(it as Boolean) })
}

fun onBackgroundLocationResult(
    fragment: PermissionFragment,
    onDone: () -> Unit
) {
    // onDone always runs after the check, whether or not the permission was granted; a denial only
    // adds a warning toast.
    val granted = fragment.hasBackgroundLocationPermission()
    DriveTripLogger.logDebug("PermissionManager.backgroundLocation result granted=$granted")
    if (!granted) SmartTipUtils.show(fragment.activity, "后台定位未开启，息屏后可能影响行程记录")
    onDone()
}

/**
 * allowDenied relaxes readiness to just fine permission. Example: allowDenied=false on API 29 with
 * fine granted and the service on, but no background permission, is not ready, so the
 * ALREADY_GRANTED path continues to the background step.
 */
fun StartingConsoleActivity.requestTripLocation(allowDenied: Boolean, callback: (Boolean) -> Unit) {
    val fragment = getPermissionFragment()
    val current = fragment.getLocationPermissions()
    val hasCoarse = current.coarseGranted
    val hasFine = current.fineGranted
    // Background location is pursued only in the strict mode.
    val wantsBackgroundLocation = !allowDenied
    val backgroundReady = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
        fragment.hasBackgroundLocationPermission()
    val locationServiceReady = allowDenied || isLocationServiceEnabled()
    if (hasFine && locationServiceReady && (allowDenied || backgroundReady)) {
        callback.invoke(true)
        return
    }
    if (!fragment.beginFlow("trip_location")) {
        SmartTipUtils.show(this, "正在处理定位设置，请稍候")
        return
    }
    val prefsHolder = PreferencesHolder(this)
    val prefs = prefsHolder.preferences as SharedPreferences
    val completed = Ref.BooleanRef()
    // Either education flag counts as a prior request, which switches later prompts from the first
    // request to settings guidance.
    val hasRequestedFine = prefs.getBoolean("home_location_education_shown", false) ||
        prefs.getBoolean("foreground_request_shown", false)
    // Order matters: a granted fine permission wins even if earlier prompts were recorded.
    val action = when {
        hasFine -> LocationPermissionPromptAction.ALREADY_GRANTED
        hasRequestedFine -> LocationPermissionPromptAction.GUIDE_TO_SETTINGS
        else -> LocationPermissionPromptAction.SHOW_FIRST_REQUEST
    }
    DriveTripLogger.logDebug(
        "PermissionManager.tripLocation action=$action coarse=$hasCoarse fine=$hasFine " +
            "requestBackground=$wantsBackgroundLocation"
    )
    when (action) {
        LocationPermissionPromptAction.ALREADY_GRANTED -> resumeTripLocation(
            allowDenied,
            this,
            fragment,
            completed,
            callback,
            wantsBackgroundLocation,
            prefsHolder,
            alreadyGranted = true
        )
        LocationPermissionPromptAction.SHOW_FIRST_REQUEST -> {
            val (title, detail) = if (allowDenied) {
                "行程需要精确位置" to "精确位置用于继续记录当前行程路线和计算费用。你可以暂不设置并进入行程页完成收车，但后续轨迹可能不完整。"
            } else {
                "出车需要精确位置" to "精确位置用于记录行程路线和计算费用。你可以暂不设置，但新的行程将不会开始。"
            }
            // One SettingsRetryAction (mode 0) handles both cancel and settings, so dismissal ends
            // the flow the same way.
            val onDismiss = SettingsRetryAction(
                completed,
                fragment,
                allowDenied,
                this,
                callback,
                0
            )
            val shown = fragment.showLocationDialog(
                title = title,
                detail = detail,
                confirm = "去授权",
                onConfirm = PermissionFlowAction(
                    this,
                    allowDenied,
                    fragment,
                    completed,
                    callback,
                    wantsBackgroundLocation,
                    prefsHolder
                ),
                onCancel = onDismiss,
                onOpenSettings = onDismiss
            )
            if (!shown) {
                // With preciseReady and userCancelled both false, the callback receives false only
                // when allowDenied is true; otherwise the flow ends with a toast.
                finishTripLocation(completed, fragment, allowDenied, this, callback, false, false)
                return
            }
            // Recorded only once the dialog is visible, so a failed show keeps the first-request
            // path for next time.
            prefs.edit().putBoolean("home_location_education_shown", true).commit()
        }
        LocationPermissionPromptAction.GUIDE_TO_SETTINGS -> {
            // Coarse without fine selects the precise-location wording rather than the generic
            // permission-off wording.
            val onlyCoarse = hasCoarse && !hasFine
            val (title, detail) = if (onlyCoarse) {
                if (allowDenied) {
                    "精确位置未开启" to "当前仅允许大致位置。开启精确位置可继续完整记录当前行程；暂不设置也可进入行程页完成收车。"
                } else {
                    "精确位置未开启" to "当前仅允许大致位置。出车会记录路线并计算费用，请在系统设置中开启“精确位置”。"
                }
            } else {
                if (allowDenied) {
                    "定位权限未开启" to "定位用于继续记录当前行程路线和费用。你可以前往系统设置开启；暂不设置也可进入行程页完成收车。"
                } else {
                    "定位权限未开启" to "定位用于记录行程路线和计算费用。你可以前往系统设置开启；暂不设置仍可使用其他功能。"
                }
            }
            // Mode 1 marks dismissal from the settings-guidance dialog, as opposed to mode 0 in
            // the first-request branch.
            val onDismiss = SettingsRetryAction(completed, fragment, allowDenied, this, callback, 1)
            val dialogShown = fragment.showLocationDialog(
                title = title,
                detail = detail,
                confirm = "前往设置",
                onConfirm = PermissionFlowAction(fragment, allowDenied, this, completed, callback, wantsBackgroundLocation, prefsHolder, 1),
                onCancel = onDismiss,
                onOpenSettings = onDismiss
            )
            if (dialogShown) return
            finishTripLocation(completed, fragment, allowDenied, this, callback, false, false)
            return
        }
    }
}

/**
 * 结束 trip_location 流程，只会生效一次。
 */
fun finishTripLocation(
    completed: Ref.BooleanRef,
    fragment: PermissionFragment,
    allowDenied: Boolean,
    activity: FragmentActivity,
    callback: (Boolean) -> Unit,
    preciseReady: Boolean,
    userCancelled: Boolean
) {
    // Later calls are ignored, so each path may call this without checking whether another path
    // already finished.
    if (completed.element) return
    completed.element = true
    fragment.endFlow("trip_location")
    // Worked cases: preciseReady=false with allowDenied=true gives callback(false);
    // preciseReady=true gives callback(true); userCancelled=true suppresses the callback entirely.
    val shouldContinue = !userCancelled && (preciseReady || allowDenied)
    DriveTripLogger.logDebug(
        "PermissionManager.tripLocation complete precise=$preciseReady allowDenied=$allowDenied " +
            "cancelled=$userCancelled shouldRun=$shouldContinue"
    )
    // The toast appears only in the strict mode when precision is missing and the user did not
    // cancel.
    if (!preciseReady && !allowDenied && !userCancelled) {
        SmartTipUtils.show(activity, "出车需要开启精确位置")
    }
    if (shouldContinue) {
        callback.invoke(preciseReady)
    }
}

fun FragmentActivity.requestBackgroundLocation(
    needPermission: Boolean,
    fragment: PermissionFragment,
    completed: Ref.BooleanRef,
    callback: (Boolean) -> Unit,
    allowDenied: Boolean,
    prefs: PreferencesHolder
) {
    // Below API 29 there is no separate background permission, so the step counts as
    // precise-ready.
    if (!needPermission || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        finishTripLocation(completed, fragment, allowDenied, this, callback, true, false)
        return
    }
    if (fragment.hasBackgroundLocationPermission()) {
        finishTripLocation(completed, fragment, allowDenied, this, callback, true, false)
        return
    }
    // Modes 2 and 3 separate the confirm path from the explicit cancel path.
    val onPermission = SettingsRetryAction(completed, fragment, allowDenied, this, callback, 2)
    val onCancel = SettingsRetryAction(completed, fragment, allowDenied, this, callback, 3)
    val sp = prefs.preferences as SharedPreferences
    // Android 11+ 使用系统提供的“始终允许”选项文案
    val backgroundAccessLabel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val context = fragment.activity
        val optionLabel = if (context == null) {
            null
        } else {
            try {
                context.packageManager.backgroundPermissionOptionLabel.toString()
                    .takeIf { it.isNotBlank() }
            } catch (e: Exception) {
                null
            }
        }
        optionLabel ?: "始终允许"
    } else {
        "始终允许"
    }
    val isFirstBackgroundRequest = !sp.getBoolean("background_request_shown", false)
    val detail = if (isFirstBackgroundRequest) {
        "后台定位用于息屏或切换到后台后继续记录行程。请将位置权限设置为“" +
            backgroundAccessLabel + "”；暂不设置仍可出车，但后台行程记录可能受影响。"
    } else {
        "为了在息屏或切换到后台后继续记录行程，你可以前往系统设置将位置权限设为“" +
            backgroundAccessLabel + "”。"
    }
    val shown = fragment.showLocationDialog(
        title = if (isFirstBackgroundRequest) "开启后台定位" else "后台定位未开启",
        detail = detail,
        confirm = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && isFirstBackgroundRequest) {
            "去授权"
        } else {
            "前往设置"
        },
        onConfirm = BackgroundRequestAction(isFirstBackgroundRequest, fragment, onPermission),
        onCancel = DelegatingAction(fragment, onPermission, 0),
        onOpenSettings = {
            DriveTripLogger.logDebug("PermissionManager.backgroundLocation cancelled")
            onCancel()
        }
    )
    // The first-request flag is set only when the dialog showed; a failed show goes straight to
    // the cancel action.
    if (shown) {
        if (isFirstBackgroundRequest) {
            sp.edit().putBoolean("background_request_shown", true).commit()
        }
    } else {
        DriveTripLogger.logDebug(
            "PermissionManager.backgroundLocation cancelled reason=dialog_not_shown"
        )
        onCancel.invoke()
    }
}

/**
 * alreadyGranted=false ends the trip flow with precision not ready. In the strict mode, a disabled
 * location service is resolved before the background step.
 */
fun resumeTripLocation(
    allowDenied: Boolean,
    activity: FragmentActivity,
    fragment: PermissionFragment,
    completed: Ref.BooleanRef,
    callback: (Boolean) -> Unit,
    wantsBackground: Boolean,
    prefs: PreferencesHolder,
    alreadyGranted: Boolean
) {
    if (!alreadyGranted) {
        finishTripLocation(completed, fragment, allowDenied, activity, callback, false, false)
        return
    }
    if (!allowDenied && !activity.isLocationServiceEnabled()) {
        DriveTripLogger.logDebug("PermissionManager.tripLocation waiting reason=location_service_disabled")
        waitForLocationService(
            fragment,
            activity,
            PermissionFlowResultHandler(wantsBackground, fragment, prefs, completed, allowDenied, activity, callback)
        )
        return
    }
    activity.requestBackgroundLocation(wantsBackground, fragment, completed, callback, allowDenied, prefs)
}

fun waitForLocationService(
    fragment: PermissionFragment,
    activity: FragmentActivity,
    callback: (Boolean) -> Unit
) {
    // A separate guard, distinct from the trip flow's completed, ensures this dialog reports to
    // callback only once.
    val completed = Ref.BooleanRef()
    val shown = fragment.showLocationDialog(
        title = "手机定位服务未开启",
        detail = "天气和行程定位需要打开手机定位开关。你可以前往系统定位设置；暂不设置仍可使用黄历和其他功能。",
        confirm = "前往设置",
        onConfirm = LocationSettingsAction(fragment, activity, completed, callback),
        onCancel = DenyCallbackAction(completed, callback, 0),
        onOpenSettings = DenyCallbackAction(completed, callback, 1)
    )
    if (!shown) {
        // Reports false when the dialog cannot be shown.
        invokeOnce(completed, callback, false)
    }
}

/**
 * 保证回调只触发一次。
 */
fun invokeOnce(completed: Ref.BooleanRef, callback: (Boolean) -> Unit, value: Boolean) {
    if (completed.element) return
    completed.element = true
    callback.invoke(value)
}

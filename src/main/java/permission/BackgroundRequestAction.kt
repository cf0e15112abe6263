/*
 * Runs when the user confirms the background-location prompt. On Android 10 (Q) with a first-time
 * request, it launches the system permission dialog; in every other case it opens the app's
 * settings page. Any path that cannot proceed falls back to onBackgroundLocationResult, which
 * reports the current state.
 */
package permission

import android.Manifest
import android.os.Build
import drive.session.DebugLog as DriveTripLogger

/**
 * 用户在后台定位说明里选择授权时触发。
 *
 * Android 10 上首次请求时直接弹系统授权；其他情况打开 App 的系统详情/权限设置页，
 * 打不开时直接按当前后台定位状态回调。
 */
class BackgroundRequestAction(
    private val needsBackground: Boolean,
    private val fragment: PermissionFragment,
    private val callback: SettingsRetryAction
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q || !needsBackground) {
            // The current state is reported here only when the settings page could not be opened.
            if (!fragment.openAppDetailsSettings(DelegatingAction(fragment, callback, 1))) {
                onBackgroundLocationResult(fragment, callback)
            }
            return
        }
        val flowCallback: (Any?) -> Any? = { onBackgroundLocationResult(fragment, callback) }
        // A request that is already running is not launched again, and the current grant state is
        // reported at once.
        if (fragment.requestInFlight) {
            DriveTripLogger.logDebug("PermissionHelper.requestBackground ignored reason=system_request_in_flight")
        } else {
            fragment.requestInFlight = true
            // The in-flight flag and the callback are set before launch so that the result can
            // reach the callback; if launch throws, both are cleared and control falls through to
            // report synchronously.
            fragment.singleCallback = { flowCallback(fragment.hasBackgroundLocationPermission()) }
            try {
                DriveTripLogger.logDebug("PermissionHelper.requestBackground launch")
                fragment.singlePermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                return
            } catch (e: Exception) {
                fragment.singleCallback = null
                fragment.requestInFlight = false
                DriveTripLogger.logDebug("PermissionHelper.requestBackground failed error=" + e.javaClass.simpleName + ":" + e.message.orEmpty())
            }
        }
        onBackgroundLocationResult(fragment, callback)
    }
}

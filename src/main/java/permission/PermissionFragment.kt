/*
 * Owns the activity result launchers for location permission requests and settings screens, and
 * tracks what is pending. A caller first claims the flow with beginFlow, then starts a system
 * request or a settings launch. The matching PermissionResultHandler clears the in-flight flag and
 * hands the result to the stored callback, and endFlow releases the flow. At most one system
 * request, one settings launch and one dialog are pending at a time. onDestroy drops the stored
 * callbacks without calling them and resets every flag.
 */
package permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import drive.DriveManagerHelper
import app.dialog.DialogManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import drive.session.DebugLog as DebugLogger
import java.util.concurrent.atomic.AtomicBoolean

class PermissionFragment : Fragment() {
    /**
     * The launchers are registered in field initializers because registerForActivityResult must be
     * called before the fragment is created. Each launcher routes to a PermissionResultHandler
     * whose kind matches its contract: 0 for multiple permissions, 1 for a single permission, 2
     * for settings.
     */
    val multiPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 0)::onActivityResult)

    val singlePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 1)::onActivityResult)

    /**
     * The settings result code is never read, so whoever gets settingsCallback must check the
     * current state again.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this, 2)::onActivityResult)

    /**
     * Each slot holds one pending continuation. The result handler reads the slot and clears it
     * before invoking, so each launch runs its callback at most once.
     */
    var pendingCallback: PermissionResultForwarder? = null
    var singleCallback: ((Any?) -> Any?)? = null
    var settingsCallback: (() -> Unit)? = null

    /**
     * True while a system permission prompt is pending; it blocks another foreground request and
     * beginFlow.
     */
    var requestInFlight = false

    /**
     * True while a settings screen launched here is pending; it blocks another launchSettings and
     * beginFlow.
     */
    var settingsInFlight = false

    var dialog: AlertDialog? = null

    /**
     * True while a permission flow owns this fragment. Check-and-set runs while synchronized on
     * this object.
     */
    val flowState = AtomicBoolean()

    fun beginFlow(reason: String): Boolean {
        val dialogShowing = dialog?.isShowing == true
        val alreadyRunning = flowState.get()
        if (alreadyRunning || requestInFlight || settingsInFlight || dialogShowing) {
            val message = "PermissionHelper.beginFlow ignored reason=$reason flow=$alreadyRunning system=$requestInFlight settings=$settingsInFlight dialog=$dialogShowing"
            DebugLogger.logDebug(message)
            return false
        }

        // The quick check above is not atomic, so the check is repeated under the lock; of two
        // callers racing here, only one gets true.
        synchronized(flowState) {
            if (flowState.get()) {
                return false
            }
            flowState.set(true)
        }
        DebugLogger.logDebug("PermissionHelper.beginFlow reason=$reason")
        return true
    }

    /**
     * Only the flow flag is reset. requestInFlight and settingsInFlight stay as they are until
     * their result handler or onDestroy clears them.
     */
    fun endFlow(reason: String) {
        DebugLogger.logDebug("PermissionHelper.finishFlow reason=$reason flow=${flowState.get()} system=$requestInFlight settings=$settingsInFlight")
        synchronized(flowState) {
            flowState.set(false)
        }
    }

    /**
     * Returns true only once the multi-permission launch has started. It returns false while
     * another system request is pending or when the launch throws.
     */
    fun requestForegroundLocation(callback: (Any?) -> Unit): Boolean {
        if (requestInFlight) {
            DebugLogger.logDebug("PermissionHelper.requestForeground ignored reason=system_request_in_flight")
            return false
        }
        val permissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        requestInFlight = true
        // A kind 0 forwarder drops the raw grant map and hands callback a freshly read
        // ForegroundLocationState.
        pendingCallback = PermissionResultForwarder(callback, this)
        return try {
            DebugLogger.logDebug("PermissionHelper.requestForeground launch")
            multiPermissionLauncher.launch(permissions)
            true
        } catch (error: Exception) {
            // Rolls back both fields so a failed launch leaves no request marked as pending.
            pendingCallback = null
            requestInFlight = false
            DebugLogger.logDebug("PermissionHelper.requestForeground failed error=" + error.javaClass.simpleName + ":" + error.message.orEmpty())
            false
        }
    }

    fun hasBackgroundLocationPermission(): Boolean {
        // Before Android 10 (Q) background location comes with the foreground grant, so it is
        // reported as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true
        }
        // A fragment with neither context nor activity reports false.
        val currentContext = context ?: activity ?: return false
        return DriveManagerHelper.checkPermission(currentContext, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == 0
    }

    fun openAppDetailsSettings(callback: () -> Unit): Boolean {
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed || !isAdded) {
            DebugLogger.logDebug("PermissionHelper.launchAppDetailsSettings ignored reason=activity_not_ready")
            return false
        }
        // The package URI points the details screen at this app itself.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", currentActivity.packageName, null))
        return launchSettings(intent, "app_details", callback)
    }

    fun getLocationPermissions(): ForegroundLocationState {
        // A fragment with neither context nor activity reports both permissions as not granted.
        val currentContext = context ?: activity ?: return ForegroundLocationState(false, false)
        return ForegroundLocationState(
            DriveManagerHelper.checkPermission(currentContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0,
            DriveManagerHelper.checkPermission(currentContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == 0
        )
    }

    fun showLocationDialog(title: String, detail: String, confirm: String, onConfirm: () -> Unit, onCancel: () -> Unit, onOpenSettings: () -> Unit): Boolean {
        val currentActivity = activity
        // A dialog shows only if the activity is alive and this fragment is at least STARTED.
        // Otherwise the call returns false and nothing is tracked.
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            DebugLogger.logDebug("PermissionHelper.showDialog ignored reason=activity_not_ready title=$title")
            return false
        }
        if (dialog?.isShowing == true) {
            DebugLogger.logDebug("PermissionHelper.showDialog ignored reason=already_showing title=$title")
            return false
        }

        val showedDialog = try {
            DialogManager.showDialog(currentActivity, title, detail, confirm, "暂不设置", onConfirm, onCancel, true, onOpenSettings)
        } catch (error: Exception) {
            DebugLogger.logDebug("PermissionHelper.showDialog failed title=$title error=${error.javaClass.simpleName}:${error.message.orEmpty()}")
            // If DialogManager throws, false is returned and the dialog field is not touched.
            return false
        }
        dialog = showedDialog
        showedDialog.setCanceledOnTouchOutside(false)
        // Clearing the field on dismiss unblocks beginFlow and later calls to showLocationDialog.
        showedDialog.setOnDismissListener { dialog = null }
        DebugLogger.logDebug("PermissionHelper.showDialog shown title=$title")
        return true
    }

    override fun onDestroy() {
        // The dismiss listener is removed first, then the dialog is dismissed and the field is
        // cleared here.
        dialog?.setOnDismissListener(null)
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
        // Pending callbacks are dropped without being called, so a flow waiting on them gets no
        // result from this fragment.
        pendingCallback = null
        singleCallback = null
        settingsCallback = null
        requestInFlight = false
        settingsInFlight = false
        synchronized(flowState) {
            flowState.set(false)
        }
        super.onDestroy()
    }

    fun launchSettings(intent: Intent, target: String, callback: () -> Unit): Boolean {
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed || !isAdded) {
            DebugLogger.logDebug("PermissionHelper.launchSettings ignored reason=activity_not_ready target=$target")
            return false
        }
        // A stored callback counts as pending even without the flag, so an unconsumed continuation
        // is never overwritten.
        if (settingsInFlight || settingsCallback != null) {
            DebugLogger.logDebug("PermissionHelper.launchSettings ignored reason=settings_in_flight target=$target")
            return false
        }
        return try {
            // The callback is stored before launch so it is in place when PermissionResultHandler
            // kind 2 reads settingsCallback. A throw rolls both fields back.
            settingsCallback = callback
            settingsInFlight = true
            DebugLogger.logDebug("PermissionHelper.launchSettings target=$target")
            settingsLauncher.launch(intent)
            true
        } catch (error: Exception) {
            settingsCallback = null
            settingsInFlight = false
            DebugLogger.logDebug("PermissionHelper.launchSettings failed target=$target error=${error.javaClass.simpleName}:${error.message.orEmpty()}")
            false
        }
    }
}

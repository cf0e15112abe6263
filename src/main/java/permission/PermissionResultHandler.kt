/*
 * Routes each launcher's result back into PermissionFragment. It takes the matching stored
 * callback, clears that slot and its in-flight flag, logs, and only then invokes the callback. The
 * callback can be null if onDestroy or a failed launch cleared it, and then only the flags are
 * reset.
 */
package permission

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import drive.session.DebugLog as DebugLogger

/**
 * kind: 0 = multiple permissions result, 1 = single permission result, else = return from settings.
 */
class PermissionResultHandler(private val fragment: PermissionFragment, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val map = result as Map<String, Boolean>
                with(fragment) {
                    // The slot and flag are cleared before invoking, so the callback can start
                    // another request without being turned away as in flight.
                    val callback = pendingCallback
                    pendingCallback = null
                    requestInFlight = false
                    DebugLogger.logDebug("PermissionHelper.multipleResult " + map.entries.joinToString { "${it.key}=${it.value}" })
                    callback?.invoke(map)
                }
            }
            1 -> {
                val granted = result as Boolean
                with(fragment) {
                    val callback = singleCallback
                    singleCallback = null
                    requestInFlight = false
                    DebugLogger.logDebug("PermissionHelper.singleResult granted=$granted")
                    callback?.invoke(granted)
                }
            }
            else -> {
                // The cast only checks the type. The ActivityResult itself is not passed on.
                result as ActivityResult
                with(fragment) {
                    val callback = settingsCallback
                    settingsCallback = null
                    settingsInFlight = false
                    DebugLogger.logDebug("PermissionHelper.appSettings returned")
                    callback?.invoke()
                }
            }
        }
    }
}

/*
 * Picks by mode between checking the location service and requesting foreground location
 * permission. Mode 4 hands the activity's location-service state, the BooleanRef and the callback
 * to invokeOnce. Any other mode asks the PermissionFragment to request foreground location with a
 * wrapped callback. If the request starts, a flag is saved in preferences; otherwise the callback
 * gets false at once.
 */
package app.db.write

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import permission.PermissionFragment
import permission.invokeOnce
import permission.isLocationServiceEnabled
import preferences.PreferencesHolder

class DeferredActionLambda(
    val action: Any?,
    val owner: Any?,
    val second: Any?,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        4 -> {
            val fragmentActivity = action as FragmentActivity
            val requested = owner as Ref.BooleanRef
            val callback = second as (Boolean) -> Unit
            invokeOnce(requested, callback, fragmentActivity.isLocationServiceEnabled())
            Unit
        }
        else -> {
            val fragment = action as PermissionFragment
            val holder = owner as PreferencesHolder
            val callback = second as (Boolean) -> Unit
            val requested = fragment.requestForegroundLocation(
                DelegatingLambda(callback, 17)
            )
            if (requested) {
                val preferences = holder.preferences
                val editor = preferences.edit()
                editor.putBoolean("foreground_request_shown", true)
                editor.commit()
            } else {
                // Reporting false immediately means the caller is not left waiting when no request
                // was started.
                callback.invoke(false)
            }
            Unit
        }
    }
}

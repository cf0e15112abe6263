package app.db.write

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.l_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.a
import androidx.room.BaseRoomConnectionManager
import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.lifeMemberCompactCard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.ui2.AnimatedToggleState
import permission.PermissionFragment
import permission.invokeOnce
import permission.isLocationServiceEnabled
import prefs.PreferencesHolder

/**
 * Dispatches on mode. The fields hold different types for each mode and are cast on invoke, so a
 * wrong combination throws ClassCastException.
 */
class DeferredActionLambda(
    val action: Any?,
    val owner: Any?,
    val second: Any?,
    val mode: Int,
) : () -> Any? {

    /**
     * Builds mode 1 with the action in the action slot and the lifecycle state in second.
     */
    constructor(owner: LifecycleOwner, state: Lifecycle.State, action: () -> Unit) : this(
        action,
        owner,
        state,
        1,
    )

    /**
     * Stores scope in second, where modes 0 and 3 read it as a CoroutineScope.
     */
    constructor(action: Any?, scope: CoroutineScope, owner: Any?, mode: Int) : this(
        action,
        owner,
        scope as Any?,
        mode,
    )

    override fun invoke(): Any? = when (mode) {
        0 -> lifeMemberCompactCard(
            action as () -> Unit,
            second as CoroutineScope,
            owner as () -> Unit,
        )
        1 -> a(owner as LifecycleOwner, second as Lifecycle.State, action as () -> Unit)
        2 -> BaseRoomConnectionManager.DriverWrapper.a(
            action as BaseRoomConnectionManager,
            owner as BaseRoomConnectionManager.DriverWrapper,
            second as String,
        )
        3 -> DashboardActivity.bindResetSlideUnlockAction(
            action as DashboardActivity,
            second as CoroutineScope,
            owner as AnimatedToggleState,
        )
        4 -> {
            val fragmentActivity = action as FragmentActivity
            val requested = owner as Ref.BooleanRef
            val callback = second as (Boolean) -> Unit
            // The location-service state is read at invoke time and passed with the shared Ref
            // flag to invokeOnce.
            invokeOnce(requested, callback, isLocationServiceEnabled(fragmentActivity))
            Unit
        }
        else -> {
            val fragment = action as PermissionFragment
            val holder = owner as PreferencesHolder
            val callback = second as l_2
            val requested = fragment.requestForegroundLocation(
                DelegatingLambda(callback, 17)
            )
            // The shown flag is written only when a request was made. Otherwise the callback gets
            // false immediately.
            if (requested) {
                val preferences = holder.preferences as SharedPreferences
                val editor = preferences.edit()
                editor.putBoolean("foreground_request_shown", true)
                // commit writes synchronously, so the flag is stored before invoke returns.
                editor.commit()
            } else {
                callback.invoke(false)
            }
            Unit
        }
    }
}

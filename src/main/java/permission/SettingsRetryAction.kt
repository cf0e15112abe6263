/*
 * Ends the trip location flow through finishTripLocation with a fixed outcome picked by kind.
 * Kinds 0 and 1 pass preciseReady false and userCancelled false. Kind 2 passes preciseReady true
 * and userCancelled false. Any other kind passes both as true.
 */
package permission

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class SettingsRetryAction(private val handledFlag: Ref.BooleanRef, private val fragment: PermissionFragment, private val showRationale: Boolean, private val activity: FragmentActivity, private val callback: (Boolean) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> finishTripLocation(handledFlag, fragment, showRationale, activity, callback, preciseReady = false, userCancelled = false)
            1 -> finishTripLocation(handledFlag, fragment, showRationale, activity, callback, preciseReady = false, userCancelled = false)
            2 -> finishTripLocation(handledFlag, fragment, showRationale, activity, callback, preciseReady = true, userCancelled = false)
            else -> finishTripLocation(handledFlag, fragment, showRationale, activity, callback, preciseReady = true, userCancelled = true)
        }
    }
}

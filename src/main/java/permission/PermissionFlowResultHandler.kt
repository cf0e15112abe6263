/*
 * Takes the outcome of a permission step and moves the trip location flow forward. Kind 0 takes a
 * Boolean grant result: a grant moves on to requestBackgroundLocation, and a denial ends the flow
 * through finishTripLocation with userCancelled true. Kind 1 takes a ForegroundLocationState,
 * warns when only approximate location is on, and resumes with whether fine location is granted.
 * The two public constructors differ only in parameter order, and that order decides the kind.
 */
package permission

import androidx.fragment.app.FragmentActivity
import com.renneTo.carlogbook.utils.SmartTipUtils
import kotlin.jvm.internal.Ref
import preferences.PreferencesHolder

/**
 * kind: 0 = handles a granted/denied flag, 1 = handles the foreground location state.
 */
class PermissionFlowResultHandler private constructor(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val showPrecise: Boolean,
    private val fragment: PermissionFragment,
    private val handledFlag: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit,
    private val showRationale: Boolean,
    private val preferences: PreferencesHolder
) : (Any?) -> Unit {

    /**
     * The activity-first parameter order builds kind 1, which handles the foreground location
     * state.
     */
    constructor(
        activity: FragmentActivity,
        showPrecise: Boolean,
        fragment: PermissionFragment,
        handledFlag: Ref.BooleanRef,
        callback: (Boolean) -> Unit,
        showRationale: Boolean,
        preferences: PreferencesHolder
    ) : this(1, activity, showPrecise, fragment, handledFlag, callback, showRationale, preferences)

    /**
     * This parameter order builds kind 0, which handles a Boolean grant result.
     */
    constructor(
        showPrecise: Boolean,
        fragment: PermissionFragment,
        preferences: PreferencesHolder,
        handledFlag: Ref.BooleanRef,
        showRationale: Boolean,
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) : this(0, activity, showPrecise, fragment, handledFlag, callback, showRationale, preferences)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val foregroundGranted = result as Boolean
                if (foregroundGranted) {
                    activity.requestBackgroundLocation(showPrecise, fragment, handledFlag, callback, showRationale, preferences)
                } else if (!foregroundGranted) {
                    finishTripLocation(handledFlag, fragment, showRationale, activity, callback, preciseReady = true, userCancelled = true)
                }
            }
            else -> {
                val foregroundState = result as ForegroundLocationState
                // The tip shows only when some foreground permission is granted but fine is not,
                // for example coarse granted and fine denied. The flow still resumes, with
                // fineGranted false.
                if (foregroundState.isAnyGranted() && !foregroundState.fineGranted) {
                    SmartTipUtils.show(activity, "当前仅开启大致位置，请为出车开启精确位置")
                }
                resumeTripLocation(showPrecise, activity, fragment, handledFlag, callback, showRationale, preferences, foregroundState.fineGranted)
            }
        }
    }
}

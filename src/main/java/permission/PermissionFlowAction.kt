/*
 * Runs one step of the trip location permission flow, chosen by kind. Kind 0 starts the foreground
 * location request, kind 1 sends the user to this app's details settings, and any other kind
 * resumes once the user is back from settings. Kind 1 registers a kind 2 instance of this same
 * class as the settings callback, so the flow re-enters here. Every path passes the shared handled
 * flag and callback along to finishTripLocation, resumeTripLocation or a result handler.
 */
package permission

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import preferences.PreferencesHolder

/**
 * kind: 0 = request foreground location, 1 = open app details settings, else = resume after returning from settings.
 */
class PermissionFlowAction(
    private val fragment: PermissionFragment,
    private val forceSystemRequest: Boolean,
    private val activity: FragmentActivity,
    private val handledFlag: Ref.BooleanRef,
    private val callback: (Boolean) -> Unit,
    private val showRationale: Boolean,
    private val preferences: PreferencesHolder,
    private val kind: Int
) : () -> Unit {

    /**
     * This constructor takes its parameters in a different order and always builds a kind 0
     * action, the foreground request.
     */
    constructor(
        activity: FragmentActivity,
        forceSystemRequest: Boolean,
        fragment: PermissionFragment,
        handledFlag: Ref.BooleanRef,
        callback: (Boolean) -> Unit,
        showRationale: Boolean,
        preferences: PreferencesHolder
    ) : this(fragment, forceSystemRequest, activity, handledFlag, callback, showRationale, preferences, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The activity-first constructor builds a kind 1 handler, which expects a
                // ForegroundLocationState. That matches what the fragment's forwarder delivers
                // after the multi-permission result.
                val handler = PermissionFlowResultHandler(activity, forceSystemRequest, fragment, handledFlag, callback, showRationale, preferences)
                val started = fragment.requestForegroundLocation(handler)
                if (started) {
                    // Records that the system foreground prompt was launched. commit writes
                    // synchronously, so the flag is stored before the result comes back.
                    val sharedPreferences = preferences.preferences as SharedPreferences
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("foreground_request_shown", true)
                    editor.commit()
                } else if (!started) {
                    // started is false when a system request is already pending or the launch
                    // threw, so the flow ends at once with preciseReady false.
                    finishTripLocation(handledFlag, fragment, forceSystemRequest, activity, callback, preciseReady = false, userCancelled = false)
                }
            }
            1 -> {
                // When the user comes back from settings, the kind 2 action passed here runs. If
                // settings could not be opened, that action never runs, so the flow is finished
                // below.
                val settingsOpened = fragment.openAppDetailsSettings(PermissionFlowAction(fragment, forceSystemRequest, activity, handledFlag, callback, showRationale, preferences, 2))
                if (!settingsOpened) {
                    finishTripLocation(handledFlag, fragment, forceSystemRequest, activity, callback, preciseReady = false, userCancelled = false)
                }
            }
            else -> {
                // Permissions are read again because the user may have changed them in settings,
                // and only the fine grant drives the resume.
                val foregroundState = fragment.getLocationPermissions()
                resumeTripLocation(forceSystemRequest, activity, fragment, handledFlag, callback, showRationale, preferences, foregroundState.fineGranted)
            }
        }
    }
}

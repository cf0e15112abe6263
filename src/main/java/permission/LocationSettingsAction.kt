/*
 * Opens the system location source settings through the fragment; on return, the retry callback
 * reports whether location service is now enabled.
 */
package permission

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class LocationSettingsAction(private val fragment: PermissionFragment, private val activity: FragmentActivity, private val handledFlag: Ref.BooleanRef, private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        val retryCallback = { invokeOnce(handledFlag, callback, activity.isLocationServiceEnabled()) }
        val settingsOpened = fragment.launchSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), "location_source", retryCallback)
        // launchSettings returns false when the activity is not ready or another settings launch
        // is pending, and then retryCallback never runs, so false is reported here.
        if (!settingsOpened) {
            invokeOnce(handledFlag, callback, false)
        }
    }
}

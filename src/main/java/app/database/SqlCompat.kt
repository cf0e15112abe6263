/*
 * Holds two unrelated helpers: a check on whether location may be used, and a deferred focus
 * request for a text field.
 */
package app.database

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.EditText
import androidx.core.content.ContextCompat

object SqlCompat {
    fun hasLocationPermission(context: Context): Boolean {
        // Below API 34 this permission counts as granted. Fine or coarse location alone is enough,
        // and 0 is PackageManager.PERMISSION_GRANTED.
        val hasServicePermission = Build.VERSION.SDK_INT < 34 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_LOCATION) == 0
        val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0
        val hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0
        return hasServicePermission && (hasFine || hasCoarse)
    }

    fun focusOnChange(editText: EditText, shouldFocus: Boolean?) {
        // Null and false do nothing, and so does a field that already has focus. The request is
        // posted, so it runs later on the UI thread.
        if (shouldFocus != true || editText.hasFocus()) return
        editText.post { editText.requestFocus() }
    }
}

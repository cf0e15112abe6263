/*
 * Copies the crash report carried by the activity's intent to the clipboard when the dialog button
 * is pressed, then confirms with a short toast. The dialog and the button index are ignored.
 */
package app.listener

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.renneTo.carlogbook.R

/**
 * Copy button of the crash details dialog: puts the error details of the crash screen on the
 * clipboard.
 */
class CopyErrorListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Details are rebuilt from the activity's current intent, so the listener only works on
        // the activity the crash library launched.
        val errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label describes the clip; the copied content is errorDetails.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorDetails)
        )
        Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show()
    }
}

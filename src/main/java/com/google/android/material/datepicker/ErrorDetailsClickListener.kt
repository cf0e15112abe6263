/*
 * Click listener that, for kind 3, treats target as the DefaultErrorActivity and opens a dialog
 * with the crash details carried in that activity's intent; every other kind does nothing. The
 * dialog is shown first, and only then are its window centered and widened and its message text
 * resized, since both steps act on the shown dialog.
 */
package com.google.android.material.datepicker

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listener.CopyErrorListener
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.blankj.utilcode.util.ScreenUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.crash.DefaultErrorActivity

// Click listener whose action on target is chosen by kind
class ErrorDetailsClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val activity: Activity = target as DefaultErrorActivity
                val errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.intent)
                // Error details dialog with a close and a copy button
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                    .setMessage(errorDetails)
                    .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                    .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, CopyErrorListener(activity))
                    .create()
                dialog.show()
                // Failures while sizing the window are only printed, so the dialog stays up at its
                // default size.
                try {
                    val window: Window? = dialog.window
                    if (window != null) {
                        val attributes: WindowManager.LayoutParams = window.attributes
                        attributes.gravity = Gravity.CENTER
                        // Width is 95% of the screen width, truncated: a 1080 px screen gives 1026
                        // px.
                        attributes.width = (ScreenUtils.getScreenWidth() * 0.95f).toInt()
                        window.attributes = attributes
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val messageView = dialog.findViewById<TextView>(android.R.id.message)
                if (messageView != null) {
                    // getDimension already returns pixels, so the size is set in PX to avoid
                    // scaling it a second time.
                    messageView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        messageView.resources.getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size)
                    )
                }
            }
        }
    }
}

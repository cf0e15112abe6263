package com.google.android.material.datepicker

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.bottomsheet.BaseBottomSheet
import app.listener.CopyErrorListener
import com.blankj.utilcode.util.ScreenUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity
import com.renneTo.carlogbook.crash.DefaultErrorActivity
import drive.DriveManagerHelper
import drive.session.DriveTripLogger
import g.e_2
import io.sentry.android.core.SentryUserFeedbackButton
import io.sentry.android.core.n1_2
import j9.c_2
import q6.b_2

// Click listener whose action on target is chosen by kind
class m_2(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each kind expects target to be one specific class; a mismatch throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val sheet = target as BaseBottomSheet
                DriveTripLogger.log("BottomSheet " + sheet.javaClass.simpleName + ".topArrowDismiss")
                DriveManagerHelper.trackViewEvent(v!!, "bottom_sheet_top_arrow", "dialog=" + sheet.javaClass.simpleName)
                // Allowing state loss lets the sheet close even after its host has saved state.
                sheet.dismissAllowingStateLoss()
            }
            3 -> {
                val activity: Activity = target as DefaultErrorActivity
                val errorDetails = c_2.b(activity, activity.intent)
                // Error details dialog with a close and a copy button
                val builder = b_2(activity, 0)
                val params = builder.b as e_2
                params.d = params.a.getText(R.string.customactivityoncrash_error_activity_error_details_title)
                params.f = errorDetails
                val context: Context = params.a
                params.g = context.getText(R.string.customactivityoncrash_error_activity_error_details_close)
                params.h = null
                val copyListener = CopyErrorListener(activity, 2)
                params.k = context.getText(R.string.customactivityoncrash_error_activity_error_details_copy)
                params.l = copyListener
                val dialog = builder.d()
                dialog.show()
                // Window attributes can only be changed after show; a failure here is just logged
                // and the dialog stays open.
                try {
                    val window: Window? = dialog.window
                    if (window != null) {
                        val attributes: WindowManager.LayoutParams = window.attributes
                        attributes.gravity = Gravity.CENTER
                        // The width is 95% of the screen width, e.g. 1080 px gives 1026 px.
                        attributes.width = (ScreenUtils.getScreenWidth() * 0.95f).toInt()
                        window.attributes = attributes
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The message view may not be found, so the text size is set only when it exists.
                val messageView = dialog.findViewById<TextView>(android.R.id.message)
                if (messageView != null) {
                    // The pixel unit matches getDimension, which already returns pixels.
                    messageView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        messageView.resources.getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size)
                    )
                }
            }
            2 -> (target as n1_2).cancel()
            1 -> {
                val button = target as SentryUserFeedbackButton
                val context: Context = button.context
                n1_2(context).show()
                // Runs after the dialog is shown, and only when button.a is set.
                button.a?.onClick(v)
            }
            0 -> {
                (target as n_2).b()
                throw NullPointerException()
            }
            else -> AllProductListActivity.onProductRetryClick(target as AllProductListActivity, v)
        }
    }
}

/*
 * Handles two kinds of LiveData event from the expenditure view model, selected by type. Type 0
 * opens a centred remark-entry AlertDialog on the host activity. Any other type stores the new
 * Location in the view model and starts an address lookup. The lookup reports back through
 * AmountInputCallback with type 1, which fills the address fields. Location data therefore flows
 * from observer to view model, then to the lookup, the callback and back to the view model.
 */
package app.bill.sheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.geocode.lookupAddress
import app.keyboard.RemarkCancelClickListener
import app.keyboard.RemarkOkClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.renneTo.carlogbook.R
import androidx.appcompat.app.AlertDialog
import drive.session.DebugLog as DriveTripLogger

/**
 * 观察备注编辑弹窗事件与当前位置事件。
 */
class AmountInputObserver(
    val owner: AmountInputDialog,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val viewModel = owner.expenditureViewModel
                // 沿 ContextWrapper 链查找宿主 Activity
                var context: Context? = owner.activity
                var activity: Activity? = null
                // Follows baseContext links until an Activity is found. A context that is not a
                // ContextWrapper ends the loop with activity still null.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // The event is dropped when no activity was found or the activity is finishing or
                // destroyed.
                if (activity == null || activity.isFinishing || activity.isDestroyed) return

                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_remark, null)
                val etRemark = view.findViewById<EditText>(R.id.edit_remark)!!
                val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)!!
                val btnOk = view.findViewById<TextView>(R.id.btn_ok)!!

                val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog2)
                builder.setView(view)
                builder.setCancelable(true)
                val dialog = builder.create()

                // Both listeners are given the dialog returned by create(), so they are attached
                // before show() is called.
                btnCancel.setOnClickListener(
                    RemarkCancelClickListener(
                        dialog,
                        0
                    )
                )
                btnOk.setOnClickListener(
                    RemarkOkClickListener(
                        etRemark,
                        viewModel,
                        dialog
                    )
                )
                dialog.show()

                // Sizing runs after show(), once the dialog window exists. The dialog is centred
                // and 80% of the screen width wide, for example 864 px on a 1080 px screen. Any
                // exception is only printed, leaving the default size.
                try {
                    dialog.window?.apply {
                        val params = attributes
                        params.gravity = Gravity.CENTER
                        val screenWidth = ScreenUtils.getScreenWidth()
                        params.width = (screenWidth * 0.8f).toInt()
                        attributes = params
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // A detached dialog with no activity, or a null location, ends handling before the
                // view model is touched.
                val variant = t as Location?
                val hostActivity = owner.activity ?: return
                if (variant == null) {
                    return
                }

                DriveTripLogger.logLocation(
                    "AmountInputBottomSheetDialog.currentLocationEvent",
                    variant,
                    ""
                )
                // The raw Location is stored before the lookup starts, so it is available while
                // the address is still being resolved.
                owner.expenditureViewModel?.currentLocationObservableField?.set(variant)
                lookupAddress(
                    hostActivity,
                    variant.latitude,
                    variant.longitude,
                    AmountInputCallback(owner, 1)
                )
            }
        }
    }
}

/*
 * Acts as the observer function for one of a sheet's view-model UI events, with eventType choosing
 * the reaction. 0 shows a non-cancelable progress dialog titled by the emitted string, 1 dismisses
 * that dialog, 2 shows the emitted string as a toast, and any other value dismisses the sheet.
 * BaseBottomSheet creates one instance per event in onViewCreated. The dialog is kept in the
 * sheet's progressDialog field, so a new show event replaces the old dialog and the sheet can
 * dismiss it when its view is destroyed.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.vm.BaseViewModel
import androidx.appcompat.app.AlertDialog
import drive.DriveManagerHelper
import drive.session.DebugLog as DriveTripLogger

class DialogEventHandler(
    data: BaseViewModel.UIChangeLiveData,
    private val sheet: BaseBottomSheet<*, *>,
    private val eventType: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (eventType) {
            0 -> {
                val title: String? = value as String?
                DriveManagerHelper.logEvent(
                    "bottom_sheet_ui",
                    "showDialogEvent",
                    "dialog=" + BaseViewModel.UIChangeLiveData::class.java.simpleName + " title=" + title
                )
                // A null title throws here, before the lifecycle check.
                val text: String = title!!
                val bottomSheet = sheet
                // Only an INITIALIZED or DESTROYED sheet fails this check; the event is then
                // logged and dropped.
                if (!bottomSheet.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.CREATED)
                ) {
                    DriveTripLogger.logDebug("BottomSheet " + bottomSheet.javaClass.simpleName + ".showDialog skipped state=" + bottomSheet.lifecycle.currentState + " title=" + text)
                    DriveManagerHelper.logEvent(
                        "bottom_sheet_dialog",
                        "show_skip_lifecycle",
                        "dialog=" + bottomSheet.javaClass.simpleName + " title=" + text + " state=" + bottomSheet.lifecycle.currentState
                    )
                    return
                }
                DriveTripLogger.logDebug("BottomSheet " + bottomSheet.javaClass.simpleName + ".showDialog title=" + text)
                DriveManagerHelper.logEvent(
                    "bottom_sheet_dialog",
                    "show",
                    "dialog=" + bottomSheet.javaClass.simpleName + " title=" + text + " state=" + bottomSheet.lifecycle.currentState
                )
                // Inflated without a parent because the dialog supplies its own container.
                val progressView = LayoutInflater.from(bottomSheet.getContext())
                    .inflate(R.layout.dialog_progress, null as ViewGroup?)
                val previousDialog = bottomSheet.progressDialog
                // An older dialog is closed first so only the newest one stays referenced and
                // visible.
                previousDialog?.dismiss()
                // Theme 0 lets the builder use the context's default alert dialog theme.
                val builder = AlertDialog.Builder(bottomSheet.requireContext(), 0)
                builder.setTitle(text)
                builder.setView(progressView)
                // Back press and outside taps cannot close it; only a dismiss event or
                // onDestroyView does.
                builder.setCancelable(false)
                val dialog = builder.create()
                bottomSheet.progressDialog = dialog
                dialog.show()
            }

            1 -> {
                DriveTripLogger.logDebug("BottomSheet " + BaseViewModel.UIChangeLiveData::class.java.simpleName + ".ui dismissDialog")
                DriveManagerHelper.logEvent(
                    "bottom_sheet_ui",
                    "dismissDialogEvent",
                    "dialog=" + BaseViewModel.UIChangeLiveData::class.java.simpleName
                )
                val bottomSheet = sheet
                val dialogBefore = bottomSheet.progressDialog
                DriveTripLogger.logDebug("BottomSheet " + bottomSheet.javaClass.simpleName + ".dismissDialog showing=" + (dialogBefore != null && dialogBefore.isShowing()))
                val dialogNow = bottomSheet.progressDialog
                DriveManagerHelper.logEvent(
                    "bottom_sheet_dialog",
                    "dismiss",
                    "dialog=" + bottomSheet.javaClass.simpleName + " showing=" + (dialogNow != null && dialogNow.isShowing)
                )
                // The field keeps its reference after dismissal; the next show event replaces it.
                var current: AlertDialog? = bottomSheet.progressDialog
                if (current != null) {
                    if (!current.isShowing()) current = null
                    current?.dismiss()
                }
            }

            2 -> {
                val text: String? = value as String?
                DriveTripLogger.logDebug("BottomSheet " + BaseViewModel.UIChangeLiveData::class.java.simpleName + ".ui showToast text=" + (text ?: ""))
                DriveManagerHelper.logEvent(
                    "bottom_sheet_ui",
                    "showToastEvent",
                    "dialog=" + BaseViewModel.UIChangeLiveData::class.java.simpleName + " text=" + (text ?: "")
                )
                // A null text throws here after logging, since the log falls back to an empty
                // string.
                sheet.showToast(text!!)
            }

            else -> {
                DriveTripLogger.logDebug("BottomSheet " + BaseViewModel.UIChangeLiveData::class.java.simpleName + ".ui dismiss")
                DriveManagerHelper.logEvent(
                    "bottom_sheet_ui",
                    "dismissEvent",
                    "dialog=" + BaseViewModel.UIChangeLiveData::class.java.simpleName
                )
                // Reached for eventType 3, the finish event, and for any other value.
                sheet.dismiss()
            }
        }
    }
}

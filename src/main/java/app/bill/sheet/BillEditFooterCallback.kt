/*
 * Acts as a no-argument callback for BillEditDialog. Kind 0 forwards to the footer's retry, and
 * kind 1 logs a back click and dismisses after 120 ms. Any other kind shows the LOADING footer and
 * loads the next page.
 */
package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController
import drive.session.DebugLog as DriveTripLogger

class BillEditFooterCallback(private val owner: BillEditDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                owner.footerController.retry()
            }
            1 -> {
                val dialog = owner
                DriveTripLogger.logDebug("BillEditBottomSheetDialog.backClick type=${dialog.operationType?.label ?: ""}")
                // When the dialog has no view, nothing is posted and the dialog stays open.
                dialog.view?.postDelayed(BillEditDelayedTask(dialog, 0), 120)
            }
            else -> {
                val dialog = owner
                DriveTripLogger.logDebug("BillEditBottomSheetDialog.footerRetry type=${dialog.operationType?.label ?: ""}")
                dialog.footerController.setState(FooterStateController.State.LOADING)
                dialog.loadData(reset = false)
            }
        }
    }
}

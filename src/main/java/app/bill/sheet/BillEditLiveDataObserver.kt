/*
 * Handles LiveData events for BillEditDialog. Kind 0 reloads from the first page, kind 1 handles a
 * loaded page, and kind 2 handles a failure. Any other kind dismisses the dialog. The observed
 * value itself is never read.
 */
package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController
import drive.session.DebugLog as DriveTripLogger

class BillEditLiveDataObserver(private val owner: BillEditDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dialog = owner
                DriveTripLogger.logDebug("BillEditBottomSheetDialog.loadDefaultData type=${dialog.operationType?.label ?: ""}")
                dialog.loadData(reset = true)
            }
            1 -> {
                val dialog = owner
                // The count is only logged. It is 0 when there is no view model or no result.
                val count = dialog.viewModel?.lastPageResult?.size ?: 0
                DriveTripLogger.logDebug("BillEditBottomSheetDialog.updateDatasSuccess type=${dialog.operationType?.label ?: ""} count=$count")
                // The refresh indicator stops at once. The list is replaced later, on the
                // RecyclerView's next message, by BillEditDelayedTask kind 1.
                dialog.binding?.smartRefresh?.finishRefresh()
                 dialog.binding?.rv?.post(BillEditDelayedTask(dialog, 1))
            }
            2 -> {
                val dialog = owner
                DriveTripLogger.logDebug("BillEditBottomSheetDialog.updateDatasFail type=${dialog.operationType?.label ?: ""}")
                dialog.binding?.smartRefresh?.finishRefresh(0, false, null)
                // After a failure, the footer switches to RETRY. Tapping it goes through the
                // footer callback that reloads the next page.
                dialog.footerController.setState(FooterStateController.State.RETRY)
            }
            else -> {
                val dialog = owner
                DriveTripLogger.logDebug("BillEditBottomSheetDialog.closeDialog type=${dialog.operationType?.label ?: ""}")
                dialog.dismiss()
            }
        }
    }
}

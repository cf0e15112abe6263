/*
 * Runs deferred UI work for BillEditDialog on the main thread. The footer callback posts kind 0
 * after 120 ms, and the LiveData observer posts kind 1 on the list view after a page loads.
 */
package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController
import drive.session.DebugLog as DriveTripLogger

/**
 * kind 0 dismisses, 1 replaces the list with the latest page, and any other value finishes the
 * refresh as failed.
 */
class BillEditDelayedTask(private val owner: BillEditDialog, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner.dismissAllowingStateLoss()
            }
            1 -> {
                val dialog = owner
                // Skips the update when the dialog's binding is null, so a task that fires after
                // the view is gone does nothing.
                if (dialog.binding != null) {
                    // The list is replaced rather than appended. A missing view model or result
                    // yields an empty list.
                    val newList = dialog.viewModel?.lastPageResult ?: emptyList()
                    dialog.datas.clear()
                    dialog.datas.addAll(newList)
                    DriveTripLogger.logDebug("BillEditBottomSheetDialog.updateUi type=${dialog.operationType?.label ?: ""} count=${dialog.datas.size}")
                    dialog.mAdapter.submitList(dialog.datas)
                    dialog.footerController.setState(FooterStateController.State.NO_MORE, "${dialog.operationType?.label}账单加载完成")
                    dialog.binding?.smartRefresh?.finishRefresh()
                }
            }
            else -> {
                // Ends the refresh animation at once (0 ms delay) with success set to false.
                owner.binding?.smartRefresh?.finishRefresh(0, false, null)
            }
        }
    }
}

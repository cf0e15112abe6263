package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController.State
import drive.session.DebugLog as DriveTripLogger

// Callbacks of the dialog, selected by [kind].
internal class BillDialogActions(
    val kind: Int,
    val owner: BillByDayBottomSheetDialog,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.footerRetry page=${owner.page}")
        // Footer shows loading first; then the page that failed is requested again.
        owner.footerController.setState(State.LOADING)
        owner.page--
        owner.loadData(false)
    }
            1 -> {
        owner.footerController.retry()
    }
            else -> {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.backClick")
        // Dismissal is delayed 120 ms through BillDialogTask kind 1, which dismisses allowing
        // state loss.
        owner.view?.postDelayed(BillDialogTask(1, owner), 120)
    }
        }
    }
}

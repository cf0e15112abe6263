package app.bill.sheet

import app.footer.FooterStateController
import com.renneTo.carlogbook.base.controller.FooterStateController.State
import drive.session.DriveTripLogger

class BillByMonthRetryAction(
    private val dialog: BillByMonthBottomSheetDialog,
    private val mode: Int
) :
    Function0<kotlin.Unit> {
    override fun invoke() {
        with(dialog) {
            // mode 0 shows the loading footer, then calls loadData(false). It is the only call in
            // these files that passes false.
            when (mode) {
                0 -> {
                    DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.footerRetry page=$page")
                    FooterStateController.showState(footerController, State.LOADING)
                    loadData(false)
                }
                else -> footerController.refresh()
            }
        }
    }
}

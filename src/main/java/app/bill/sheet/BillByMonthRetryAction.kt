/*
 * Retry action for the dialog's list footer: mode 0 sets the footer to loading, lowers the
 * dialog's page counter by one and calls loadData(false); any other mode hands off to
 * footerController.retry().
 */
package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController.State
import drive.session.DebugLog as DriveTripLogger

class BillByMonthRetryAction(
    private val dialog: BillByMonthBottomSheetDialog,
    private val mode: Int
) :
    Function0<kotlin.Unit> {
    override fun invoke() {
        with(dialog) {
            // mode 0 shows the loading footer, then asks again for the page that failed.
            when (mode) {
                0 -> {
                    DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.footerRetry page=$page")
                    footerController.setState(State.LOADING)
                    page--
                    loadData(false)
                }
                else -> footerController.retry()
            }
        }
    }
}

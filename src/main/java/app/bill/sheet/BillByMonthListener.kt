package app.bill.sheet

import app.adapter.ItemClickListener2
import com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo
import drive.session.DriveTripLogger

class BillByMonthListener(
    private val dialog: BillByMonthBottomSheetDialog
) :
    ma.e_2, ItemClickListener2<BillMonthVo> {
    override fun f(it: ka.e_2) {
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.refresh")
        // Refresh uses the same loadData(true) call as a date change or first load.
        dialog.loadData(true)
    }

    override fun onItemClick(item: BillMonthVo) {
        dialog.onItemClick(item)
    }
}

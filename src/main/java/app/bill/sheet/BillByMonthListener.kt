/*
 * Adapts the refresh layout's pull-to-refresh and list item clicks to
 * BillByMonthBottomSheetDialog: a refresh calls loadData(true), and a click passes the BillMonthVo
 * on to the dialog's onItemClick.
 */
package app.bill.sheet

import app.adapter.ItemClickListener2
import com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import drive.session.DebugLog as DriveTripLogger

class BillByMonthListener(
    private val dialog: BillByMonthBottomSheetDialog
) :
    OnRefreshListener, ItemClickListener2<BillMonthVo> {
    override fun onRefresh(it: RefreshLayout) {
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.refresh")
        dialog.loadData(true)
    }

    override fun onItemClick(item: BillMonthVo) {
        dialog.onItemClick(item)
    }
}

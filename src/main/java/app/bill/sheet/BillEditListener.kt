/*
 * Connects pull-to-refresh and item taps to BillEditDialog. A refresh always reloads from the
 * first page. A tap is passed on with its position unchanged to the dialog's onItemClick.
 */
package app.bill.sheet

import drive.session.DebugLog as DriveTripLogger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.adapter.ItemPositionClickListener
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo

class BillEditListener(private val owner: BillEditDialog) : OnRefreshListener, ItemPositionClickListener<BillEditVo> {
    override fun onRefresh(it: RefreshLayout) {
        val dialog = owner
        DriveTripLogger.logDebug("BillEditBottomSheetDialog.refresh type=${dialog.operationType?.label ?: ""}")
        dialog.loadData(reset = true)
    }

    override fun onItemClick(position: Int, item: BillEditVo) {
        owner.onItemClick(position, item)
    }
}

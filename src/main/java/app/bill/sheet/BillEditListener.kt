package app.bill.sheet

import drive.session.DriveTripLogger
import app.refresh.ReferrerLoadResult
import app.refresh.ReferrerResultCallback
import app.adapter.ItemClickCallback
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo

/**
 * Forwards refresh and item clicks to BillEditDialog. A refresh always restarts from the first
 * page.
 */
class BillEditListener(private val owner: BillEditDialog) : ReferrerResultCallback, ItemClickCallback<BillEditVo> {
    override fun onRefresh(it: ReferrerLoadResult) {
        val dialog = owner
        DriveTripLogger.logDebug("BillEditBottomSheetDialog.refresh type=${dialog.operationType?.label ?: ""}")
        dialog.loadData(reset = true)
    }

    override fun onItemClick(position: Int, item: BillEditVo) {
        owner.onItemClick(position, item)
    }
}

/*
 * Runs work that the dialog posts. Kind 0 closes the refresh state as failed, and kind 1 dismisses
 * even after state is saved. Any other kind merges vm.lastPageResult into the dialog's list.
 */
package app.bill.sheet

import com.renneTo.carlogbook.bussiness.main.mapper.toVo
import com.renneTo.carlogbook.utils.PageUtils
import drive.session.DebugLog as DriveTripLogger

// Posted tasks of the dialog, selected by [kind].
internal class BillDialogTask(
    val kind: Int,
    val owner: BillByDayBottomSheetDialog,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
        owner.binding?.smartRefresh?.finishRefresh(0, false, null)
    }
            1 -> {
        owner.dismissAllowingStateLoss()
    }
            else -> {
        owner.binding?.let { binding ->
            val pageData = owner.vm?.lastPageResult
            val pageItems = pageData?.data?.map { it.toVo() } ?: emptyList()
            val isFirstPage = PageUtils.isFirstPage(pageData)
            // A first-page result replaces the list, so a repeated page 1 does not duplicate rows;
            // later pages append.
            if (isFirstPage) owner.datas.clear()
            owner.datas.addAll(pageItems)
            val hasMore = PageUtils.hasMore(pageData)
            DriveTripLogger.logDebug(
                "BillByDayBottomSheetDialog.updateUi " +
                    "page=${owner.page} newCount=${pageItems.size} " +
                    "totalCount=${owner.datas.size} " +
                    "hasMore=$hasMore"
            )
            owner.mAdapter.submitList(owner.datas)
            // Load-more is enabled whenever the list holds at least one row, so a first page with
            // 0 rows leaves it off.
            binding.smartRefresh?.setEnableLoadMore(owner.datas.isNotEmpty())
            binding.smartRefresh?.finishRefresh()
            binding.smartRefresh?.finishLoadMore(true)
        }
    }
        }
    }
}

/*
 * Reacts to paging results for PointsDetailsDialog as a one-argument callback whose argument is
 * ignored, with mode picking the reaction. Mode 0 merges the view model's last page into the
 * dialog's list and updates the adapter, footer and refresh control, then posts a resize. Mode 1
 * ends refresh and load-more as failed and puts the footer into its retry state. Any other mode
 * dismisses the dialog.
 */
package app.dispatch

import androidx.core.content.res.PointsDetailsSheetResizeAction
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.renneTo.carlogbook.base.controller.FooterStateController
import com.renneTo.carlogbook.bussiness.setting.mapper.toVo
import com.renneTo.carlogbook.utils.PageUtils

class PointsDetailsHandler(val target: PointsDetailsDialog, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when(mode){
            0 -> {
                val dialog = target
                val response = dialog.viewModel?.lastPageResult

                val currentList = dialog.datas

                // A null response or null data yields an empty page, so nothing is appended.
                val newData = response?.data?.map { it.toVo() } ?: emptyList()

                // A first page replaces the list instead of extending it, so a refresh does not
                // duplicate entries.
                if (PageUtils.isFirstPage(response)) {
                    currentList.clear()
                }
                currentList.addAll(newData)

                dialog.mAdapter.submitList(currentList)

                dialog.footerController.updateFromResponse(response)

                // Load-more is disabled while the list is empty.
                dialog.binding?.smartRefresh?.setEnableLoadMore(!currentList.isEmpty())

                dialog.binding?.smartRefresh?.finishRefresh()
                dialog.binding?.smartRefresh?.finishLoadMore(true)

                // Example: a 2400 px screen at a density where 116dp is 348 px leaves 2052 px. The
                // resize is posted to the root view so it runs later on the UI thread, not inside
                // this callback.
                val listDataHeight = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(116f)
                dialog.binding?.root?.post(PointsDetailsSheetResizeAction(dialog, listDataHeight, 1))
            }

            1->{
                val dialog = target
                // Both refresh and load-more are ended with a false flag.
                dialog.binding?.smartRefresh?.finishRefresh(0, false, null)
                dialog.binding?.smartRefresh?.finishLoadMore(false)

                dialog.footerController.setState(FooterStateController.State.RETRY)
            }

            else -> {
                val dialog = target
                dialog.dismiss()
            }
        }
    }
}

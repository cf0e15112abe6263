/*
 * Reacts to paging events of BillByMonthBottomSheetDialog, with the constructor's mode choosing
 * the reaction. Mode 0 starts a load, 1 applies the view model's last page result to the list and
 * footer, 2 ends refresh and load-more as failed, and any other value dismisses the dialog. Every
 * piece of state it changes (records, adapter, footer, refresh layout) belongs to the dialog.
 */
package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController.State
import com.renneTo.carlogbook.bussiness.main.mapper.toVoList
import com.renneTo.carlogbook.utils.PageUtils
import drive.session.DebugLog as DriveTripLogger
import org.threeten.bp.LocalDate

/**
 * 页面回调
 */
class BillByMonthCallback(
    private val dialog: BillByMonthBottomSheetDialog,
    private val mode: Int
) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        // with(dialog) makes page, records, viewModel, binding, mAdapter and footerController
        // resolve against the dialog.
        with(dialog) {
            when (mode) {
                0 -> {
                    DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.loadDefaultData")
                    loadData(true)
                }
                1 -> {
                    DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.updateDatasSuccess page=$page count=${viewModel?.lastPageResult?.data?.size ?: 0}")
                    val lastPage = viewModel?.lastPageResult

                    // A missing page result or data list becomes an empty list, so nothing is
                    // added below.
                    val newItems = lastPage?.data?.toVoList() ?: emptyList()
                    // 更新 UI
                    if (PageUtils.isFirstPage(lastPage)) {
                        // Only a first page replaces the list; later pages append, so records
                        // holds every page loaded since the last first page.
                        records.clear()
                    }
                    records.addAll(newItems)
                    DriveTripLogger.logDebug(
                        "BillByMonthBottomSheetDialog.updateUi page=${page} " +
                                "newCount=${newItems.size} totalCount=${records.size} " +
                                "hasMore=${PageUtils.hasMore(lastPage)}"
                    )

                    mAdapter.submitList(records)
                    PageUtils.isEmpty(lastPage)
                    if (!PageUtils.hasMore(lastPage)) {
                        // Without a selected month the current month is used, so in March the
                        // footer text starts with 3.
                        val month = viewModel?.selectedMonth?.intValue ?: LocalDate.now().monthValue
                        footerController.setState(
                            State.NO_MORE,
                            String.format("%d 月账单， 加载完成", month)
                        )
                    }
                    binding?.run {
                        // Load-more is enabled only while at least one record is shown.
                        smartRefresh?.setEnableLoadMore(records.isNotEmpty())
                    }
                    binding?.smartRefresh?.finishRefresh()
                    binding?.smartRefresh?.finishLoadMore(true)
                }
                2 -> {
                    DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.updateDatasFail page=$page")
                    // Both the refresh and load-more indicators are ended as failed, whichever one
                    // started the request, and the footer then offers a retry.
                    binding?.smartRefresh?.finishRefresh(0, false, null)
                    binding?.smartRefresh?.finishLoadMore(false)
                    footerController.setState(State.RETRY)
                }
                else -> {
                    DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.closeDialog")
                    dismiss()
                }
            }
        }
    }
}

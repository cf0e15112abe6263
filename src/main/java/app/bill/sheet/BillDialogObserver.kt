/*
 * Turns the four view model events into dialog actions. A default-data event starts a reset load,
 * and a success event fills the day summary and schedules the list update. A failure event closes
 * the refresh and shows the retry footer, and any other kind dismisses the dialog. The emitted
 * value is ignored; data is read from vm.lastPageResult instead.
 */
package app.bill.sheet

import com.renneTo.carlogbook.base.controller.FooterStateController.State
import com.renneTo.carlogbook.bussiness.main.mapper.toVo
import drive.session.DebugLog as DriveTripLogger

// LiveData observers of the dialog, selected by [kind].
internal class BillDialogObserver(
    val kind: Int,
    val owner: BillByDayBottomSheetDialog,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.loadDefaultData")
        owner.loadData(true)
    }
            1 -> {
        val page = owner.page
        val pageSize = owner.vm?.lastPageResult?.data?.size ?: 0
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.updateDatasSuccess page=$page count=$pageSize")
        // The summary comes from the additional part of the page result; when there is none, each
        // field is set to null.
        val dayInfo = owner.vm?.lastPageResult?.additional?.let { it.toVo() }
        owner.vm?.totalIncomeObservableField?.set(dayInfo?.income)
        owner.vm?.totalExpenditureObservableField?.set(dayInfo?.expense)
        owner.vm?.startDrivingTimeObservableField?.set(dayInfo?.dateTime)
        owner.vm?.startLocationObservableField?.set(dayInfo?.address)
        owner.vm?.almanacYiObservableField?.set(dayInfo?.yi)
        owner.vm?.almanacJiObservableField?.set(dayInfo?.ji)
        owner.binding?.smartRefresh?.finishRefresh()
            // Load-more is switched off here; BillDialogTask turns it back on after the merge if
            // any rows exist.
            owner.binding?.smartRefresh?.finishLoadMore(true)
            owner.binding?.smartRefresh?.setEnableLoadMore(false)
            // Posted so that the list merge runs after this callback, on the recycler view's
            // message queue.
            owner.binding?.rv?.post(BillDialogTask(2, owner))
    }
            2 -> {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.updateDatasFail page=${owner.page}")
        owner.binding?.smartRefresh?.finishRefresh(0, false, null)
            owner.binding?.smartRefresh?.finishLoadMore(false)
        // The RETRY footer lets the user request the failed page again through BillDialogActions
        // kind 0.
        owner.footerController.setState(State.RETRY)
    }
            else -> {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.closeDialog")
        owner.dismiss()
    }
        }
    }
}

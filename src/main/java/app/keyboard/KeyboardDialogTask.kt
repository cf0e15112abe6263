/*
 * Builds and shows one AmountInputDialog when run, typically from the main-looper post in
 * AmountInputDialogHelper. It copies the captured title, address, operation type, callback and
 * view model onto the fresh dialog. It then shows the dialog under the tag that the helper
 * searches for on the next call.
 */
package app.keyboard

import com.renneTo.carlogbook.BR
import androidx.fragment.app.FragmentManager
import app.bill.sheet.AmountInputDialog
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.vm.BaseAmountInputViewModel
import drive.session.DebugLog as DriveTripLogger

/**
 * The fields hold the values captured at post time, so later changes by the caller do not reach
 * this dialog.
 */
class KeyboardDialogTask(
    private val inputType1: Int,
    private val fragmentManager1: FragmentManager,
    private val billAddOperationType1: BillAddOperationType,
    private val viewModel1: BaseAmountInputViewModel?,
    private val title1: String,
    private val fullAddress1: String?,
    private val specificPlace1: String?,
    private val onChange1: (data: Any?) -> Unit,
) : Runnable {

    override fun run() {
        DriveTripLogger.logDebug("KeyboardDialogHelper.show execute title=$title1 operation=${billAddOperationType1.label}")
        // A new instance is created on every run, so none of a previous dialog's state carries
        // over.
        val dialog = AmountInputDialog()
        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.setConfig title=$title1 operation=${billAddOperationType1.label} maxAmount=${Double.MAX_VALUE} hasAddress=${!fullAddress1.isNullOrBlank()} hasPlace=${!specificPlace1.isNullOrBlank()}")
        dialog.apply {
            title = title1
            maxAmount = Double.MAX_VALUE
            fullAddress = fullAddress1
            specificPlace = specificPlace1
            operationType  = billAddOperationType1
            pendingCallback = onChange1
            customViewModel = viewModel1
            // The view model receives the same operation type as the dialog. A null view model
            // skips this step, though the dialog still gets null.
            viewModel1?.billAddOperationType = billAddOperationType1
            DriveTripLogger.logDebug("AmountInputBottomSheetDialog.setCustomViewModel vm=${viewModel1?.javaClass?.simpleName.orEmpty()} operation=${this.operationType?.label.orEmpty()}")
            // The integer passed as inputType serves as the layout resource of the dialog's top
            // section.
            topLayoutRes = inputType1
            // Data-binding variable id of the top layout
            topVariableId = BR.viewModel
        }
        // 显示 DialogFragment（非阻塞）
        dialog.show(fragmentManager1, "KeyboardInputDialog")
    }

}

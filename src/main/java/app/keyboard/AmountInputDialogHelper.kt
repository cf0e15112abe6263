/*
 * Shows the amount-entry keyboard dialog, first clearing any dialog already shown under the tag
 * "KeyboardInputDialog". The caller's view model is reset by its concrete type before anything is
 * shown. The new dialog is built by a KeyboardDialogTask posted to the main looper, so it appears
 * in a later main-thread message. A nullable BigDecimal is turned into the plain string used to
 * seed the cost fields.
 */
package app.keyboard

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import app.bill.sheet.AmountInputDialog
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.vm.BaseAmountInputViewModel
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel
import drive.session.DebugLog as DriveTripLogger
import java.math.BigDecimal
import java.math.BigInteger

object AmountInputDialogHelper {

    /**
     * Passes null for both initial costs, so a CostSettingAmountKeyboardViewModel opens with "0"
     * in its highway and city fields.
     */
    fun showWithDefaults(
        inputType: Int,
        fragmentManager: FragmentManager,
        billAddOperation: BillAddOperationType,
        viewModel: BaseAmountInputViewModel,
        title: String,
        fullAddress: String?,
        specificPlace: String?,
        onChange: (data: Any?) -> Unit
    ) {
        show(
            fragmentManager = fragmentManager,
            title = title,
            fullAddress = fullAddress,
            specificPlace = specificPlace,
            viewModel = viewModel,
            inputType = inputType,
            billAddOperationType = billAddOperation,
            initialHighway = null,
            initialCity = null,
            onChange = onChange
        )
    }

    /**
     * Resets state and schedules the dialog, but does not show it synchronously. The onChange
     * callback is handed to the dialog untouched.
     */
    fun show(
        fragmentManager: FragmentManager,
        title: String,
        fullAddress: String?,
        specificPlace: String?,
        viewModel: BaseAmountInputViewModel,
        inputType: Int,
        billAddOperationType: BillAddOperationType,
        initialHighway: BigDecimal?,
        initialCity: BigDecimal?,
        onChange: (data: Any?) -> Unit
    ) {
        // The tag must match the one KeyboardDialogTask shows under, or a stale dialog would be
        // missed and two could stack.
        val existingDialog = fragmentManager.findFragmentByTag("KeyboardInputDialog")
        DriveTripLogger.logDebug("KeyboardDialogHelper.show title=$title operation=${billAddOperationType.label} existing=${existingDialog != null} maxAmount=${Double.MAX_VALUE} hasAddress=${!fullAddress.isNullOrBlank()} hasPlace=${!specificPlace.isNullOrBlank()} initialHighway=$initialHighway initialCity=$initialCity")

        (existingDialog as? AmountInputDialog)?.dismissAllowingStateLoss()
        // The state-loss variants let this run after onSaveInstanceState without throwing. The
        // removal is queued rather than applied at once.
        existingDialog?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }

        // Only the two known view model types are reset. Any other type keeps its current field
        // values.
        when (viewModel) {
            is ExpenditureIncomeAmountKeyboardViewModel -> {
                // Starts the amount at "0", puts fixed texts in the remark and both location text
                // fields, and clears the location object.
                viewModel.inputExpenditureIncomeAmountObservableField.set("0")
                viewModel.remarkObservableField.set("无（非必填项）")
                viewModel.currentLocationObservableField.set(null)
                viewModel.currentLocationFullAddressObservableField.set("正在定位中...")
                viewModel.currentLocationSpecificPlaceObservableField.set("正在定位中...")
            }

            is CostSettingAmountKeyboardViewModel -> {
                // A null initial cost becomes "0", and a cost of 12.50 becomes "12.5".
                viewModel.inputHighwayCostAmountObservableField.set(initialHighway.toPlainAmount())
                viewModel.inputCityAreaCostAmountObservableField.set(initialCity.toPlainAmount())
            }

            else -> Unit
        }

        // Posting runs the task in a later main-thread message than the removal queued above.
        Handler(Looper.getMainLooper()).post(
            KeyboardDialogTask(
                inputType1 = inputType,
                fragmentManager1 = fragmentManager,
                billAddOperationType1 = billAddOperationType,
                viewModel1 = viewModel,
                title1 = title,
                fullAddress1 = fullAddress,
                specificPlace1 = specificPlace,
                onChange1 = onChange
            )
        )
    }

    // Plain-string amount without trailing zeros; null gives "0"
    fun BigDecimal?.toPlainAmount(): String {
        // Zero is rebuilt with scale 0 because stripTrailingZeros does not reliably drop the scale
        // of a zero value on every Java version. With scale 0, 0.00 prints as "0". Other values
        // keep their plain form, so 1E+2 prints as "100".
        if (this != null) {
            val stripped = if (signum() == 0) BigDecimal(BigInteger.ZERO, 0) else stripTrailingZeros()
            return stripped.toPlainString()
        }
        return "0"
    }

}

package app.keyboard

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel

/**
 * OK button of the remark dialog: hands the typed text to the view model, then closes the dialog.
 */
class RemarkOkClickListener(
    private val editText: EditText,
    private val viewModel: ExpenditureIncomeAmountKeyboardViewModel?,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel?.editRemark(editText.text.toString())
        dialog.dismiss()
    }
}

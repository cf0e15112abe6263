/*
 * Draws the month/year picker in a Compose Column for BillByMonthBottomSheetDialog. When the user
 * picks a date, it stores that date in the dialog's view model and reloads with loadData(true).
 */
package app.bill.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.view.customview.date_picker.MonthYearSelector
import drive.session.DebugLog as DriveTripLogger
import org.threeten.bp.LocalDate

class BillByMonthContentLambda(private val dialog: BillByMonthBottomSheetDialog) {
    @Composable
    operator fun invoke() {
        val date = LocalDate.now()
        // Falls back to the current date while no month/year has been selected
        val month = dialog.viewModel?.selectedMonth?.intValue ?: date.monthValue
        // Month and year fall back separately, so a selected month can pair with the current year.
        val year = dialog.viewModel?.selectedYear?.intValue ?: date.year
        Column {
            MonthYearSelector(
                month,
                year,
                R.font.pingfangsc_subset_bill_record_month_select_btn_600
            ) { selectedMonth, selectedYear ->
                onDateSelected(selectedMonth, selectedYear)
            }
        }
    }

    private fun onDateSelected(month: Int, year: Int) {
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.dateSelected year=$year month=$month")
        LogUtils.d("用户选择了日期：$month, $year")
        // The view model is updated before loadData(true) is called; updateDate takes year then
        // month, the reverse of this method's parameters.
        dialog.viewModel?.updateDate(year, month)
        dialog.loadData(true)
    }
}

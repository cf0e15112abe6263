/*
 * Builds a no-argument click action around a target object and an integer kind: kind 11 logs the
 * target UserManager out, and any other kind validates and submits the amounts typed into a target
 * AmountInputDialog. The dialog path reads the operation type and up to three amount strings from
 * the dialog's view model. It checks them in a fixed order, shows a tip on the dialog and returns
 * at the first failure. On success it builds an AmountInputResult and hands it to the dialog's
 * pending callback, and every path returns Unit.
 */
package androidx.activity

import app.bill.sheet.AmountInputDialog
import com.blankj.utilcode.util.ObjectUtils
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView
import com.renneTo.carlogbook.bussiness.main.vm.BaseAmountInputViewModel
import com.renneTo.carlogbook.utils.BigDecimalUtils
import com.renneTo.carlogbook.utils.SmartTipUtils
import drive.session.DebugLog as DriveTripLogger
import model.AmountInputResult
import app.user.session.UserManager
import app.holder.AmountValidator
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Zero-argument action whose behaviour is selected by [kind] and applied to [target]: 11 logs the
 * user out, and 15 submits an AmountInputDialog.
 */
class ConfirmClickActions(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Binds the dialog with kind 15; only the dialog is kept, and the view argument is not used.
     */
    constructor(dialog: AmountInputDialog, view: BottomActionBarView) : this(dialog, 15)

    /**
     * Each branch casts target to the type it expects, so a target of another type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        // Only 11 is matched explicitly, so 15 and any other kind take the dialog branch.
        return when (kind) {
            11 -> {
                (target as UserManager).logout()
                Unit
            }
            else -> {
                val dialog = target as AmountInputDialog
                val op = dialog.operationType
                // Without an operation type no field can be checked, so the action logs, shows a
                // tip and stops before reading any input.
                if (op == null) {
                    DriveTripLogger.logDebug("AmountInputBottomSheetDialog.rightClick blocked reason=null_operation")
                    SmartTipUtils.show(dialog, "操作类型异常，请重试")
                    return Unit
                }
                // A missing view model leaves each string empty, and a null field value also
                // becomes an empty string, so the later checks see empty input rather than null.
                var amountStr = ""
                val vm = dialog.viewModel as BaseAmountInputViewModel?
                if (vm != null) {
                    val amountField = vm.inputExpenditureIncomeAmountObservableField
                    amountStr = amountField.get() ?: ""
                }
                var highwayCostStr = ""
                val vm2 = dialog.viewModel as BaseAmountInputViewModel?
                if (vm2 != null) {
                    val highwayField = vm2.inputHighwayCostAmountObservableField
                    highwayCostStr = highwayField.get() ?: ""
                }
                var cityAreaCostStr = ""
                val vm3 = dialog.viewModel as BaseAmountInputViewModel?
                if (vm3 != null) {
                    val cityField = vm3.inputCityAreaCostAmountObservableField
                    cityAreaCostStr = cityField.get() ?: ""
                }
                val opLabel = op.label
                // All three raw strings are logged before validation, so a rejected input is still
                // recorded.
                DriveTripLogger.logDebug("AmountInputBottomSheetDialog.rightClick operation=" + opLabel + " amount=" + amountStr + " highway=" + highwayCostStr + " city=" + cityAreaCostStr)
                // Income and expense need only the main amount; the highway and city strings are
                // not checked for these operations.
                if (BillAddOperationType.INCOME == op || BillAddOperationType.EXPENSE == op) {
                    // Only the exact string "0" counts as missing; "00" or "0.0" go on to the
                    // pattern check and pass it.
                    if (!ObjectUtils.isEmpty(amountStr) && amountStr != "0") {
                        // One or more digits, optionally followed by a dot and one or two digits:
                        // "12" and "12.5" pass, while "12.345", ".5", "-3" and "1,000" fail.
                        val amountPattern = Pattern.compile("^\\d+(\\.\\d{1,2})?$")
                        if (!amountPattern.matcher(amountStr).matches()) {
                            DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=invalid_amount_format operation=" + op.label + " amount=" + amountStr)
                            SmartTipUtils.show(dialog, "请输入合法的金额（最多两位小数）")
                            return Unit
                        } else {
                            val amountVal = amountStr.toDoubleOrNull()
                            // Only an amount above the dialog's maxAmount is rejected; an amount
                            // equal to it passes.
                            if (amountVal == null || amountVal > dialog.maxAmount) {
                                DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=amount_over_limit operation=" + op.label + " amount=" + amountStr + " max=" + dialog.maxAmount)
                                SmartTipUtils.show(dialog, "金额不合法或超出最大限制")
                                return Unit
                            }
                        }
                    } else {
                        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=empty_amount operation=" + op.label)
                        SmartTipUtils.show(dialog, "请输入金额！")
                        return Unit
                    }
                }
                // Highway is checked before city, so a bad city value is reported only after the
                // highway value has passed every check.
                if (BillAddOperationType.COST == op) {
                    if (!ObjectUtils.isEmpty(highwayCostStr) && highwayCostStr != "0") {
                        // Cost strings are judged by AmountValidator.isValidCostAmount instead of
                        // the two-decimal pattern used for income and expense.
                        if (!AmountValidator.isValidCostAmount(highwayCostStr)) {
                            DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=invalid_highway_cost highway=" + highwayCostStr)
                            SmartTipUtils.show(dialog, "请输入合法的高速每公里成本金额（最多八位小数）")
                            return Unit
                        } else {
                            val highwayVal = highwayCostStr.toDoubleOrNull()
                            if (highwayVal == null || highwayVal > dialog.maxAmount) {
                                DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=highway_over_limit highway=" + highwayCostStr + " max=" + dialog.maxAmount)
                                SmartTipUtils.show(dialog, "高速每公里成本金额不合法或超出最大限制")
                                return Unit
                            } else if (!ObjectUtils.isEmpty(cityAreaCostStr) && cityAreaCostStr != "0") {
                                if (!AmountValidator.isValidCostAmount(cityAreaCostStr)) {
                                    DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=invalid_city_cost city=" + cityAreaCostStr)
                                    SmartTipUtils.show(dialog, "请输入合法的市区每公里成本金额（最多八位小数）")
                                    return Unit
                                } else {
                                    val cityVal = cityAreaCostStr.toDoubleOrNull()
                                    if (cityVal == null || cityVal > dialog.maxAmount) {
                                        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=city_over_limit city=" + cityAreaCostStr + " max=" + dialog.maxAmount)
                                        SmartTipUtils.show(dialog, "市区每公里成本金额不合法或超出最大限制")
                                        return Unit
                                    }
                                }
                            } else {
                                DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=empty_city_cost")
                                SmartTipUtils.show(dialog, "请输入市区每公里成本金额！")
                                return Unit
                            }
                        }
                    } else {
                        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.validationFailed reason=empty_highway_cost")
                        SmartTipUtils.show(dialog, "请输入高速每公里成本金额！")
                        return Unit
                    }
                }
                // Validation is finished, and submission now branches on the operation again.
                if (BillAddOperationType.INCOME == op || BillAddOperationType.EXPENSE == op) {
                    val expenditureViewModel = dialog.expenditureViewModel
                    // If the expenditure view model is null, nothing is submitted and no tip is
                    // shown.
                    if (expenditureViewModel != null) {
                        val locationField = expenditureViewModel.currentLocationObservableField
                        val location = locationField.get()
                        val remark = expenditureViewModel.remarkObservableField.get()
                        // The amount is converted with BigDecimalUtils.calculate from the string
                        // that passed validation.
                        val amountBd = BigDecimalUtils.calculate(amountStr).value
                        // Without a location, longitude, latitude and the accuracy string are all
                        // null; with one, BigDecimal.valueOf keeps each double's printed digits.
                        val lng = if (location != null) BigDecimal.valueOf(location.longitude) else null
                        val lat = if (location != null) BigDecimal.valueOf(location.latitude) else null
                        val gps = if (location != null) location.accuracy.toString() else null
                        // Income and expense results fill the operation, remark, amount and
                        // location slots and leave the last two null; the cost result below fills
                        // only the operation and the last two.
                        val result = AmountInputResult(op, remark, amountBd, lng, lat, gps, null, null)
                        val opLabel2 = op.label
                        val hasLocation = location != null
                        val remarkStr = remark ?: ""
                        val remarkLength = remarkStr.length
                        // Only the remark's length is logged, not its text, and a null remark logs
                        // as 0.
                        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.submitBill operation=" + opLabel2 + " amount=" + amountBd + " hasLocation=" + hasLocation + " gps=" + gps + " remarkLength=" + remarkLength)
                        // With no pending callback, the built result is dropped without a tip.
                        val callback = dialog.pendingCallback
                        callback?.invoke(result)
                    }
                } else if (BillAddOperationType.COST == op && dialog.costViewModel != null) {
                    val highwayBd = BigDecimalUtils.calculate(highwayCostStr).value
                    val cityBd = BigDecimalUtils.calculate(cityAreaCostStr).value
                    val result2 = AmountInputResult(op, null, null, null, null, null, highwayBd, cityBd)
                    DriveTripLogger.logDebug("AmountInputBottomSheetDialog.submitCost highway=" + highwayBd + " city=" + cityBd)
                    val callback2 = dialog.pendingCallback
                    callback2?.invoke(result2)
                }
                // Unit is returned whether or not a result reached the callback.
                Unit
            }
        }
    }
}

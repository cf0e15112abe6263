/*
 * Applies keypad input (digits, "." and "⌫") to an amount string and stores it in one of three
 * bound fields. billAddOperationType picks the field: expense and income share one field, and any
 * other type, null included, is routed by the two cursor flags. Each key builds a candidate value
 * and checks it against the decimal limit and maxAmount. If it passes, the value is stored and
 * onAmountChanged is called; a rejected key changes nothing.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import androidx.databinding.ObservableField
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import java.util.regex.Pattern

abstract class BaseAmountInputViewModel(
    application: Application,
) : LoadingViewModel(
    application,
) {

    var billAddOperationType: BillAddOperationType? = null

    var onAmountChanged: ((amount: String) -> Unit)? = null

    var maxAmount: Double = Double.MAX_VALUE

    // 记账时，记账内容输入框值
    val inputExpenditureIncomeAmountObservableField = ObservableField("")

    // 记账时，高速费内容输入框值
    val inputHighwayCostAmountObservableField = ObservableField("")

    // 记账时，市内公内容输入框值
    val inputCityAreaCostAmountObservableField = ObservableField("")

    /**
     * When both flags are true, appendKey reads the city-area value but writes the result to both
     * cost fields.
     */
    var highwayCostCursorVisibleObservableField = ObservableField(false)

    var cityAreaCostCursorVisibleObservableField = ObservableField(false)


    fun appendKey(key: String) {

        var currentAmount = when (billAddOperationType) {

            BillAddOperationType.EXPENSE, BillAddOperationType.INCOME -> inputExpenditureIncomeAmountObservableField.get() ?: ""

            else -> {
                val highwayCostAmountCursorVisible =
                    highwayCostCursorVisibleObservableField.get() ?: false
                val cityAreaCostAmountCursorVisible =
                    cityAreaCostCursorVisibleObservableField.get() ?: false

                // With neither flag set, the value starts from empty, and the result is stored in
                // no field, though onAmountChanged still receives it.
                when {
                    cityAreaCostAmountCursorVisible -> inputCityAreaCostAmountObservableField.get()
                        ?: ""

                    highwayCostAmountCursorVisible -> inputHighwayCostAmountObservableField.get()
                        ?: ""

                    else -> ""
                }
            }
        }
        // Stops a second zero after a lone zero, so "00" never forms.
        if (currentAmount == "0" && key == "0") {

            return
        }
        // COST allows 8 decimal places, and every other type, null included, allows 2.
        val decimalPlace = when (billAddOperationType) {

            BillAddOperationType.COST -> 8

            else -> 2
        }
        val currentAmountFake = currentAmount
        // 计算输入后的金额，不合法时为 null
        val newAmount = run {

            var amount = currentAmountFake
            when (key) {

                "⌫" -> {

                    // Deleting the only character gives "0", not an empty string.
                    amount = amount.dropLast(1).ifEmpty { "0" }

                }

                "." -> {
                    // A second point is ignored; the unchanged amount still passes validation and
                    // is stored and reported again.
                    if (!currentAmountFake.contains(".")) {

                        amount += "."
                    }
                }

                else -> {

                    // A lone zero is replaced, so "0" followed by "7" gives "7".
                    if (currentAmountFake == "0") {

                        amount = key
                    } else {

                        if (currentAmountFake.contains(".")) {

                            // With 2 places, "12.34" followed by "5" is rejected here, before the
                            // regex runs.
                            if (currentAmountFake.substringAfter(".").length >= decimalPlace) {

                                return@run null
                            }

                        }
                        amount += key
                    }

                }
            }

            var tempAmount = amount.ifEmpty {

                "0"
            }

            // "." typed on an empty amount becomes "0.".
            if (tempAmount == ".") {

                tempAmount = "0."
            }

            // Accepts digits with an optional point and up to decimalPlace digits after it, so a
            // trailing point such as "5." passes. With maxAmount 1000, "100" followed by "0" is
            // kept, while "1000" followed by "0" is rejected.
            if ((tempAmount.isEmpty() || Pattern.compile("^\\d+(\\.\\d{0,$decimalPlace})?\$")
                    .matcher(tempAmount).matches()) &&
                tempAmount.toDoubleOrNull()?.let {

                    it <= maxAmount
                } == true
            ) {

                tempAmount
            } else {

                null
            }
        } ?: return

        when (billAddOperationType) {

            BillAddOperationType.EXPENSE, BillAddOperationType.INCOME -> inputExpenditureIncomeAmountObservableField.set(newAmount)

            else -> {

                val highwayCostAmountCursorVisible =
                    highwayCostCursorVisibleObservableField.get() ?: false
                val cityAreaCostAmountCursorVisible =
                    cityAreaCostCursorVisibleObservableField.get() ?: false


                // 可以修改高速费用
                if (highwayCostAmountCursorVisible) {

                    inputHighwayCostAmountObservableField.set(
                        newAmount
                    )
                }

                // 可以修改市内公费用
                if (cityAreaCostAmountCursorVisible) {

                    inputCityAreaCostAmountObservableField.set(
                        newAmount
                    )
                }
            }
        }

        onAmountChanged?.invoke(newAmount)

    }
}

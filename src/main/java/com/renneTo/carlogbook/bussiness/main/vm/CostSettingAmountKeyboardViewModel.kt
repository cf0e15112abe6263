/*
 * Drives the cost-setting amount keyboard screen. Three click commands, each built once in init,
 * toggle the driving-cost description or choose which of two inherited amount boxes, highway or
 * city area, shows its cursor. initData fires the highway command, so the highway box starts with
 * the cursor.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import androidx.databinding.ObservableField
import app.callback2.Action
import app.callback2.ActionHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * description: ViewModel 类
 */
@HiltViewModel
class CostSettingAmountKeyboardViewModel @Inject constructor(
    application: Application
) : BaseAmountInputViewModel(application) {

    class UIChangeLiveData {

    }

    var customUc = UIChangeLiveData()

    /**
     * Starts false; the tips command flips it on each tap.
     */
    var hasShowDrivingCostDescObservableField = ObservableField(false)

    lateinit var drivingCostTipsBindingCommand: ActionHolder

    lateinit var highwayCostAmountBoxBindingCommand: ActionHolder

    lateinit var cityAreaCostAmountBoxBindingCommand: ActionHolder

    /**
     * 初始化 ViewModel 的逻辑
     */
    init {
        drivingCostTipsBindingCommand = ActionHolder().apply {
            action = Action {
                // A null value counts as not true, so a toggle from null yields true.
                hasShowDrivingCostDescObservableField.set(
                    hasShowDrivingCostDescObservableField.get() != true
                )
            }
        }

        highwayCostAmountBoxBindingCommand = ActionHolder().apply {
            // The two box commands always set the two cursor flags opposite to each other, so
            // after either one runs only one box shows a cursor.
            action = Action {
                highwayCostCursorVisibleObservableField.set(true)
                cityAreaCostCursorVisibleObservableField.set(false)
            }
        }


        cityAreaCostAmountBoxBindingCommand = ActionHolder().apply {
            action = Action {
                highwayCostCursorVisibleObservableField.set(false)
                cityAreaCostCursorVisibleObservableField.set(true)
            }
        }
    }

    /**
     * 初始化 ViewModel 时执行的数据加载逻辑
     */
    override fun initData() {
        // Selects the highway box at start and leaves the city-area cursor hidden.
        highwayCostAmountBoxBindingCommand.fire()
    }
}

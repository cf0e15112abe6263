/*
 * Routes one callback to one of three commands on a CostSettingAmountKeyboardViewModel, chosen by
 * the integer id fixed at construction, so one Action class can serve several bindings. Id 0 fires
 * the driving cost tips command and id 1 fires the highway amount box command.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import app.callback2.Action;

public final class CostSettingActionCall implements Action {
    public final int actionId;
    public final CostSettingAmountKeyboardViewModel viewModel;

    public CostSettingActionCall(CostSettingAmountKeyboardViewModel vm, int actionId) {
        this.actionId = actionId;
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        switch (actionId) {
            case 0: {
                this.viewModel.getDrivingCostTipsBindingCommand().fire();
                return;
            }
            case 1: {
                this.viewModel.getHighwayCostAmountBoxBindingCommand().fire();
                return;
            }
            // Any other id, including negatives, fires the city area command.
            default: {
                this.viewModel.getCityAreaCostAmountBoxBindingCommand().fire();
                return;
            }
        }
    }
}

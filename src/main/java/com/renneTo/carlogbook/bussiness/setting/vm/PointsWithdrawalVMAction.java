/*
 * Wraps the PointsWithdrawalVM behind the Action callback. Each call() fires one of three focus
 * commands on the view model, chosen by the id given at construction.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class PointsWithdrawalVMAction implements Action {
    public final int actionId;
    public final PointsWithdrawalVM viewModel;

    public PointsWithdrawalVMAction(PointsWithdrawalVM pointsWithdrawalVM, int i) {
        this.actionId = i;
        this.viewModel = pointsWithdrawalVM;
    }

    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getFocusUseAmountBindingCommand().fire();
                return;
            case 1:
                this.viewModel.getFocusInputWechatAccountBindingCommand().fire();
                return;
            // Every id other than 0 and 1 lands here, so the Alipay focus command is the fallback.
            default:
                this.viewModel.getFocusInputAlipayAccountBindingCommand().fire();
                return;
        }
    }
}

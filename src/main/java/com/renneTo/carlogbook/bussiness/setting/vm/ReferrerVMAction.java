/*
 * Wraps the ReferrerVM behind the Action callback. Each call() fires one of two commands on the
 * view model, chosen by the stored id.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class ReferrerVMAction implements Action {
    public final int actionId;
    public final ReferrerVM viewModel;

    public ReferrerVMAction(ReferrerVM referrerVM, int i) {
        this.actionId = i;
        this.viewModel = referrerVM;
    }

    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getLearnMoreBindingCommand().fire();
                return;
            // Every id except 0, negative ones included, fires the invite command.
            default:
                this.viewModel.getInviteNowBindingCommand().fire();
                return;
        }
    }
}

package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class AboutVMAction implements Action {
    public final int actionId;
    public final AboutVM viewModel;

    public AboutVMAction(AboutVM aboutVM, int i) {
        this.actionId = i;
        this.viewModel = aboutVM;
    }

    /**
     * Ids 0 to 3 pick the first four commands. Any other id, for example 4, 9 or -1, runs the
     * fifth command.
     */
    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                AboutVM.onFirstCommand(this.viewModel);
                return;
            case 1:
                AboutVM.onSecondCommand(this.viewModel);
                return;
            case 2:
                AboutVM.onThirdCommand(this.viewModel);
                return;
            case 3:
                AboutVM.onFourthCommand(this.viewModel);
                return;
            default:
                AboutVM.onFifthCommand(this.viewModel);
                return;
        }
    }
}

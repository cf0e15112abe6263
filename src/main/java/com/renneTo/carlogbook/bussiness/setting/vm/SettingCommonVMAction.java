package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class SettingCommonVMAction implements Action {
    public final int actionId;
    public final SettingCommonVM viewModel;

    /**
     * The constructor takes the view model first and the id second.
     */
    public SettingCommonVMAction(SettingCommonVM settingCommonVM, int i) {
        this.actionId = i;
        this.viewModel = settingCommonVM;
    }

    @Override
    public final void call() {
        // Ids 0 to 3 pick the first four commands. Any other id, for example 4 or -1, runs the
        // fifth command.
        switch (this.actionId) {
            case 0:
                SettingCommonVM.onFirstCommand(this.viewModel);
                return;
            case 1:
                SettingCommonVM.onSecondCommand(this.viewModel);
                return;
            case 2:
                SettingCommonVM.onThirdCommand(this.viewModel);
                return;
            case 3:
                SettingCommonVM.onFourthCommand(this.viewModel);
                return;
            default:
                SettingCommonVM.onFifthCommand(this.viewModel);
                return;
        }
    }
}

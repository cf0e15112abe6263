/*
 * Wraps the SettingMainVM behind the Action callback. Each call() passes the stored view model to
 * one of five static handlers on SettingMainVM, chosen by the id given at construction.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class SettingMainVMAction implements Action {
    public final int actionId;
    public final SettingMainVM viewModel;

    public SettingMainVMAction(SettingMainVM settingMainVM, int i) {
        this.actionId = i;
        this.viewModel = settingMainVM;
    }

    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                SettingMainVM.onFirstCommand(this.viewModel);
                return;
            case 1:
                SettingMainVM.onSecondCommand(this.viewModel);
                return;
            case 2:
                SettingMainVM.onThirdCommand(this.viewModel);
                return;
            case 3:
                SettingMainVM.onFourthCommand(this.viewModel);
                return;
            // Every id other than 0 to 3, including negative ones, runs the fifth handler.
            default:
                SettingMainVM.onFifthCommand(this.viewModel);
                return;
        }
    }
}

/*
 * Wraps the SettingCommonVM behind the Action callback. The constructor stores an id and the view
 * model, and each call() uses that id to fire one of five commands, from parameter settings
 * through log upload.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class SettingCommonVMAction implements Action {
    public final int actionId;
    public final SettingCommonVM viewModel;

    public SettingCommonVMAction(SettingCommonVM settingCommonVM, int i) {
        this.actionId = i;
        this.viewModel = settingCommonVM;
    }

    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getParamSettingBindingCommand().fire();
                return;
            case 1:
                this.viewModel.getLogoutBindingCommand().fire();
                return;
            case 2:
                // Unlike the other cases, this getter name has no BindingCommand suffix, so take
                // care when renaming.
                this.viewModel.getCloseAccount().fire();
                return;
            case 3:
                this.viewModel.getClearCacheBindingCommand().fire();
                return;
            // Every id other than 0 to 3 falls through to the log upload command.
            default:
                this.viewModel.getUploadLogBindingCommand().fire();
                return;
        }
    }
}

/*
 * Wraps the AboutVM behind the Action callback. The constructor stores an integer id and the view
 * model, and each call() uses that id to choose which of five binding commands on the view model
 * to fire.
 */
package com.renneTo.carlogbook.bussiness.setting.vm;

import app.callback2.Action;

public final class AboutVMAction implements Action {
    public final int actionId;
    public final AboutVM viewModel;

    public AboutVMAction(AboutVM aboutVM, int i) {
        this.actionId = i;
        this.viewModel = aboutVM;
    }

    @Override
    public final void call() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getJoinQqGroupBindingCommand().fire();
                return;
            case 1:
                this.viewModel.getOfficialWebsiteBindingCommand().fire();
                return;
            case 2:
                this.viewModel.getPrivacyPolicyBindingCommand().fire();
                return;
            case 3:
                this.viewModel.getOpenSourceSpecificationBindingCommand().fire();
                return;
            // Every id other than 0 to 3, including negative or larger values, reaches this
            // branch, so an unexpected id fires the download command instead of doing nothing.
            default:
                this.viewModel.getDownloadTaxiMeterBindingCommand().fire();
                return;
        }
    }
}

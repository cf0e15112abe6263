/*
 * Maps an integer id fixed at construction to one static DashboardVM handler and passes it the
 * stored view model, so one Action class can back ten dashboard callbacks. The id is checked on
 * every call; nothing is resolved ahead of time.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import app.callback2.Action;

public final class DashboardActionCall implements Action {
    public final int actionId;
    public final DashboardVM viewModel;

    public DashboardActionCall(DashboardVM vm, int actionId) {
        this.actionId = actionId;
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        switch (actionId) {
            case 0: {
                DashboardVM.invokeShowIncomeBillDialog(this.viewModel);
                return;
            }
            case 1: {
                DashboardVM.addIncomeAmount(this.viewModel);
                return;
            }

            // Ids 2 and 3 pair a press with its release on the total expenditure view, and ids 4
            // and 5 do the same for total income.
            case 2: {
                DashboardVM.pressTvTotalExpenditure(this.viewModel);
                return;
            }
            case 3: {
                DashboardVM.releaseTvTotalExpenditure(this.viewModel);
                return;
            }

            case 4: {
                DashboardVM.invokeTvTotalIncomePressDown(this.viewModel);
                return;
            }
            case 5: {
                DashboardVM.releaseTvTotalIncome(this.viewModel);
                return;
            }

            case 6: {
                DashboardVM.recordBindingCommand(this.viewModel);
                return;
            }
            case 7: {
                DashboardVM.onSettingClicked(this.viewModel);
                return;
            }

            case 8: {
                DashboardVM.showExpenditureBillDialog(this.viewModel);
                return;
            }
            // Every id outside 0 to 8 lands here, so an unexpected id adds an expenditure amount
            // instead of failing.
            default: {
                DashboardVM.addExpenditureAmount(this.viewModel);
                return;
            }
        }
    }
}

/*
 * A no-argument action that runs one of three StartingConsoleVM command handlers. The handler is
 * chosen by the kind fixed at construction: 0 runs record, 1 runs setting, and anything else runs
 * start-or-continue-travel.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import app.callback2.Action;

public final class StartingConsoleVMTask implements Action {
   public final int kind;
   public final StartingConsoleVM viewModel;

   public StartingConsoleVMTask(StartingConsoleVM viewModel, int i) {
      kind = i;
      this.viewModel = viewModel;
   }

   @Override
   public final void call() {
      switch(kind) {
      case 0:
         StartingConsoleVM.runRecordBindingCommand(viewModel);
         return;
      case 1:
         StartingConsoleVM.runSettingBindingCommand(viewModel);
         return;
      // Any kind other than 0 or 1, negatives included, ends up here, so an unexpected kind starts
      // or continues travel.
      default:
         StartingConsoleVM.runStartOrContinueTravelBindingCommand(viewModel);
         return;
      }
   }
}

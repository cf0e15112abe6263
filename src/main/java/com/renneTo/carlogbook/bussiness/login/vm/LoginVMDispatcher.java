/*
 * Adapts a LoginVM to the Action callback: the id given at construction selects which of the view
 * model's static lambda helpers call forwards to, passing the stored view model.
 */
package com.renneTo.carlogbook.bussiness.login.vm;

import app.callback2.Action;

/**
 * Runs one of the view model's click lambdas, chosen by id.
 */
public final class LoginVMDispatcher implements Action {
   public final int id;
   public final LoginVM viewModel;

   public LoginVMDispatcher(LoginVM viewModel, int id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final void call() {
      // Ids 0 to 3 go to the onGetSmsClick, onLoginClick, onAgreementClick and onSecretClick
      // helpers in turn; any other id runs the onLawClick helper.
      switch (this.id) {
         case 0:
            LoginVM.onGetSmsClick$lambda$14$lambda$7(this.viewModel);
            break;
         case 1:
            LoginVM.onLoginClick$lambda$14$lambda$8(this.viewModel);
            break;
         case 2:
            LoginVM.onAgreementClick$lambda$14$lambda$9(this.viewModel);
            break;
         case 3:
            LoginVM.onSecretClick$lambda$14$lambda$10(this.viewModel);
            break;
         default:
            LoginVM.onLawClick$lambda$14$lambda$11(this.viewModel);
      }
   }
}

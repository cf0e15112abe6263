/*
 * Lets one Function0 class stand in for three LoginActivity providers: the selector fixed at
 * construction picks which static provider invoke calls with the stored activity.
 */
package app.login.bridge;

import com.renneTo.carlogbook.bussiness.login.view.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginActivityFunction0 implements Function0 {
    public final int selector;
    public final LoginActivity activity;
    public LoginActivityFunction0(LoginActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return LoginActivity.provideFirstValue(activity);
            case 1:
                return LoginActivity.provideSecondValue(activity);
            // Any selector other than 0 or 1, negatives included, reaches provideThirdValue.
            default:
                return LoginActivity.provideThirdValue(activity);
        }
    }
}

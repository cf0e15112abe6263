/*
 * Adapts four LoginActivity callbacks to a Function1. invoke casts its argument to a String for
 * selector 0 and to a Boolean otherwise, and passes it on with the stored activity.
 */
package app.login.bridge;

import com.renneTo.carlogbook.bussiness.login.view.LoginActivity;

import kotlin.jvm.functions.Function1;

public final class LoginActivityFunction1 implements Function1 {
    public final int selector;
    public final LoginActivity activity;
    public LoginActivityFunction1(LoginActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                return LoginActivity.onTextResult(activity, (String) value);
            case 1:
                return LoginActivity.onFirstFlagChanged(activity, (Boolean) value);
            case 2:
                return LoginActivity.onSecondFlagChanged(activity, (Boolean) value);
            // Selectors of 3 or more, or negative ones, go here; an argument of the wrong type
            // throws ClassCastException at the cast.
            default:
                return LoginActivity.onThirdFlagChanged(activity, (Boolean) value);
        }
    }
}

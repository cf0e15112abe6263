/*
 * Returns the activity's OnBackInvokedDispatcher; Activity.getOnBackInvokedDispatcher exists only
 * from API level 33.
 */
package androidx.activity;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class s_2 {

    public static OnBackInvokedDispatcher a(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

}

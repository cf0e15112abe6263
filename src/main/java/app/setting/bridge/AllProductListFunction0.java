/*
 * Wraps three AllProductListActivity providers in one Function0 class, and invoke calls the
 * provider picked by the selector given to the constructor, passing the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity;

import kotlin.jvm.functions.Function0;

public final class AllProductListFunction0 implements Function0 {
    public final int selector;
    public final AllProductListActivity activity;
    public AllProductListFunction0(AllProductListActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AllProductListActivity.provideFirstValue(activity);
            case 1:
                return AllProductListActivity.provideSecondValue(activity);
            // Every selector besides 0 and 1, negative or large, falls through to
            // provideThirdValue.
            default:
                return AllProductListActivity.provideThirdValue(activity);
        }
    }
    
}

/*
 * Lets one Function0 class serve two PointsMallActivity providers; the selector chosen at
 * construction decides which static provider invoke calls with the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsMallActivity;

import kotlin.jvm.functions.Function0;

public final class PointsMallFunction0 implements Function0 {
    public final int selector;
    public final PointsMallActivity activity;
    public PointsMallFunction0(PointsMallActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PointsMallActivity.provideFirstValue(activity);
            // Any selector other than 0 reaches provideSecondValue.
            default:
                return PointsMallActivity.provideSecondValue(activity);
        }
    }
    
}

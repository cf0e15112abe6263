/*
 * Stands in for two PointsWithdrawalActivity providers as one Function0 class; invoke calls the
 * provider chosen by the constructor's selector, passing the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsWithdrawalActivity;

import kotlin.jvm.functions.Function0;

public final class PointsWithdrawalFunction0 implements Function0 {
    public final int selector;
    public final PointsWithdrawalActivity activity;
    public PointsWithdrawalFunction0(PointsWithdrawalActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PointsWithdrawalActivity.provideFirstValue(activity);
            // Any selector except 0, including negatives, returns provideSecondValue.
            default:
                return PointsWithdrawalActivity.provideSecondValue(activity);
        }
    }
}

/*
 * Lets one Function0 class serve two SettingMainActivity providers; invoke calls the provider
 * chosen by the constructor's selector, passing the stored activity.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;

import kotlin.jvm.functions.Function0;

public final class SettingMainFunction0 implements Function0 {
    public final int selector;
    public final SettingMainActivity activity;
    public SettingMainFunction0(SettingMainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SettingMainActivity.provideFirstValue(activity);
            // Any selector other than 0 returns provideSecondValue.
            default:
                return SettingMainActivity.provideSecondValue(activity);
        }
    }
}

/*
 * Routes seven SettingMainActivity callbacks through one Function1 class. The selector set at
 * construction picks the callback, and invoke casts its argument to the type that callback
 * expects.
 */
package app.setting.bridge;

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto;

import kotlin.jvm.functions.Function1;

public final class SettingMainFunction1 implements Function1 {
    public final int selector;
    public final SettingMainActivity activity;
    public SettingMainFunction1(SettingMainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                // The user-info callback needs a UserInfoDto or null, and any other value throws
                // ClassCastException.
                return SettingMainActivity.onUserInfo(activity, (UserInfoDto) value);
            case 1:
                // The (Void) casts here and below pass only null, since Void has no instances.
                return SettingMainActivity.onFirstEvent(activity, (Void) value);
            case 2:
                return SettingMainActivity.onSecondEvent(activity, (Void) value);
            case 3:
                return SettingMainActivity.onThirdEvent(activity, (Void) value);
            case 4:
                return SettingMainActivity.onFourthEvent(activity, (Void) value);
            case 5:
                return SettingMainActivity.onFifthEvent(activity, (Void) value);
            // Selectors of 6 or more, or negative ones, reach onSixthEvent.
            default:
                return SettingMainActivity.onSixthEvent(activity, (Void) value);
        }
    }
}

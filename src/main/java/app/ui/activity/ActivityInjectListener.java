/*
 * Performs Hilt injection for many activities through one listener type, with the branch chosen by
 * an index fixed at construction. An activity registers an instance as a context-available
 * listener, so onContextAvailable runs during the activity's creation, before the body of its
 * onCreate. Indexes 0 and 2 inject inline: they check the activity's injected flag and call an
 * entry-point method on its component. Every other index casts the activity and calls its inject
 * method. The host context passed in is not used; only the stored activity matters.
 */
package app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.renneTo.carlogbook.base.activity.BaseInjectActivity;
import com.renneTo.carlogbook.base.activity.ContainerActivity;
import com.renneTo.carlogbook.base.activity.ContainerActivityEntryPoint;
import com.renneTo.carlogbook.base.activity.HiltContainerActivity;
import com.renneTo.carlogbook.bussiness.login.view.Hilt_LoginActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.Hilt_DashboardActivity;
import com.renneTo.carlogbook.bussiness.main.view.activity.Hilt_StartingConsoleActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_AboutActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_AllProductListActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_OpenSourceSpecificationActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_PointsMallActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_PointsWithdrawalActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_ReferrerActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_SettingCommonActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.Hilt_SettingMainActivity;
import com.renneTo.carlogbook.bussiness.splash.view.activity.Hilt_SplashActivity;
import com.renneTo.carlogbook.wxapi.WXPayEntryActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Shared context-available listener; the switch index selects which activity gets injected.
 */
public final class ActivityInjectListener implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. Any value not listed there falls to
     * Hilt_SettingMainActivity. The activity's type must match the cast for its index, or a
     * ClassCastException is thrown.
     */
    public final int switchIndex;

    public final AppCompatActivity activity;

    public ActivityInjectListener(AppCompatActivity activity, int switchIndex) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context host) {
        // The switch value never changes after construction, so a given listener always takes the
        // same branch.
        switch (switchIndex) {
            case 0:
                {
                    // Index 0 is the one InjectableActivity registers; the assignment shows
                    // WXPayEntryActivity is an InjectableActivity, whose injected field and
                    // generatedComponent are used here.
                    InjectableActivity injectable = (WXPayEntryActivity) this.activity;
                    if (!injectable.injected) {
                        // Marked before injecting, so a second dispatch of this listener skips the
                        // component call.
                        injectable.injected = true;
                        ((WXPayEntryActivityComponent) injectable.generatedComponent())
                                .injectWXPayEntryActivity((WXPayEntryActivity) UnsafeCasts.unsafeCast(injectable));
                    }
                    break;
                }
            // Index 1 accepts any BaseInjectActivity subclass, while each of the remaining named
            // cases casts to one concrete activity class.
            case 1:
                ((BaseInjectActivity) this.activity).inject();
                break;
            case 2:
                {
                    // Same once-only pattern as index 0, but through ContainerActivity's
                    // HiltContainerActivity fields and ContainerActivityEntryPoint.
                    HiltContainerActivity container = (ContainerActivity) this.activity;
                    if (!container.injected) {
                        container.injected = true;
                        ((ContainerActivityEntryPoint) container.generatedComponent())
                                .injectContainerActivity((ContainerActivity) UnsafeCasts.unsafeCast(container));
                    }
                    break;
                }
            // From here down, each index casts to one activity type and calls its inject method;
            // this class checks no injected flag for these.
            case 3:
                ((Hilt_SplashActivity) this.activity).inject();
                break;
            case 5:
                ((Hilt_DashboardActivity) this.activity).inject();
                break;
            case 6:
                ((Hilt_StartingConsoleActivity) this.activity).inject();
                break;
            case 7:
                ((Hilt_LoginActivity) this.activity).inject();
                break;
            case 8:
                ((Hilt_AboutActivity) this.activity).inject();
                break;
            case 9:
                ((Hilt_AllProductListActivity) this.activity).inject();
                break;
            case 10:
                ((Hilt_OpenSourceSpecificationActivity) this.activity).inject();
                break;
            case 11:
                ((Hilt_PointsMallActivity) this.activity).inject();
                break;
            case 12:
                ((Hilt_PointsWithdrawalActivity) this.activity).inject();
                break;
            case 13:
                ((Hilt_ReferrerActivity) this.activity).inject();
                break;
            case 14:
                ((Hilt_SettingCommonActivity) this.activity).inject();
                break;
            // Index 4 has no case of its own, so it lands here along with 15 and above and any
            // negative value.
            default:
                ((Hilt_SettingMainActivity) this.activity).inject();
                break;
        }
    }
}

package app.ui.activity;

import androidx.activity.w_2;

import appcompat.CompatDelegate;
import appcompat.ExitRequest;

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

import contextaware.ContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Shared context-available listener; the switch index selects which activity gets injected or set up.
 */
public final class ActivityInjectListener implements ContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. Any value outside 0 to 14 falls to
     * Hilt_SettingMainActivity. The activity's type must match the cast for its index, or a
     * ClassCastException is thrown.
     */
    public final int switchIndex;

    public final ExitRequest activity;

    public ActivityInjectListener(ExitRequest activity, int switchIndex) {
        this.switchIndex = switchIndex;
        this.activity = activity;
    }

    /**
     * The host argument is not read. Only the stored activity and the index decide what happens.
     */
    @Override
    public final void onContextAvailable(w_2 host) {
        switch (switchIndex) {
            case 0:
                {
                    // The injected flag keeps a repeated callback from injecting twice.
                    InjectableActivity injectable = (WXPayEntryActivity) this.activity;
                    if (!injectable.injected) {
                        injectable.injected = true;
                        ((WXPayEntryActivityComponent) injectable.generatedComponent())
                                .injectWXPayEntryActivity((WXPayEntryActivity) UnsafeCasts.unsafeCast(injectable));
                    }
                    break;
                }
            case 1:
                ((BaseInjectActivity) this.activity).inject();
                break;
            case 2:
                {
                    // Same once-only guard as index 0, but through ContainerActivityEntryPoint.
                    HiltContainerActivity container = (ContainerActivity) this.activity;
                    if (!container.injected) {
                        container.injected = true;
                        ((ContainerActivityEntryPoint) container.generatedComponent())
                                .injectContainerActivity((ContainerActivity) UnsafeCasts.unsafeCast(container));
                    }
                    break;
                }
            case 3:
                ((Hilt_SplashActivity) this.activity).inject();
                break;
            case 4:
                {
                    // The view factory is installed before the delegate's onCreate runs, and the
                    // registry call on the "androidx:appcompat" key sits between the two. Keep
                    // this order.
                    ExitRequest compatActivity = this.activity;
                    CompatDelegate delegate = compatActivity.getDelegate();
                    delegate.installViewFactory();
                    compatActivity.getSavedStateRegistry().a("androidx:appcompat");
                    delegate.onCreate();
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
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
            // Every index not listed above lands here, including negative ones.
            default:
                ((Hilt_SettingMainActivity) this.activity).inject();
                break;
        }
    }
}

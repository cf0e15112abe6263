/*
 * A no-argument function object that returns the activity's default ViewModel factory, read when
 * it is called, not when it is built.
 */
package app.setting.bridge

import androidx.lifecycle.ViewModelProvider

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity

class SettingViewModelFactoryLambda(
    val activity: SettingCommonActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

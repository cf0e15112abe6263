/*
 * Returns the activity's ViewModel store for index 0 and its default creation extras for any other
 * index, read anew at each call.
 */
package app.setting.bridge

import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity

class ViewModelStoreLambda(
    val activity: SettingCommonActivity,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

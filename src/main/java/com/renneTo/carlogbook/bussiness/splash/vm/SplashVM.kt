package com.renneTo.carlogbook.bussiness.splash.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.user.session.UserManager
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.extension.toUserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import event.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * @description: 启动页: restores the user stored in user_table into UserManager.
 */
@HiltViewModel
class SplashVM @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val userManager: UserManager
) : BaseViewModel(application) {

    val customUc = UIChangeObservable()
    class UIChangeObservable {
        // true when a stored user was restored, false when there is none
        val userRestoredSingleLiveEvent = SingleLiveEvent<Boolean>()
    }

    override fun initData() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            user?.let { userManager.updateUser(it.toUserInfo()) }
            customUc.userRestoredSingleLiveEvent.value = user != null
        }
    }
}

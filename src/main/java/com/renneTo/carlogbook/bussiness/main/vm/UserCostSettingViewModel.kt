/*
 * This Hilt ViewModel exposes one user's cost setting as a StateFlow and saves edits through the
 * repository. Each call to getUserSetting builds a new lazily started StateFlow that holds null
 * until the DAO emits.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.event.UserCostSettingRepository
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserCostSettingViewModel @Inject constructor(
    application: Application,
    private val repository: UserCostSettingRepository
) : LoadingViewModel(application) {

    /**
     * 用户的费用设置
     */
    fun getUserSetting(userId: String): StateFlow<UserCostSettingEntity?> = repository
            .userCostSettingDao
            .getByUserId(userId)
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * 保存设置
     */
    fun save(setting: UserCostSettingEntity) {
        // Saving is fire-and-forget in viewModelScope, so it is cancelled if the ViewModel is
        // cleared first and its result is never reported.
        viewModelScope.launch {
            repository.save(setting)
        }
    }
}

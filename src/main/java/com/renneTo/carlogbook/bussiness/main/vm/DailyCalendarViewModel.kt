/*
 * Saves a daily calendar entry through the repository's DAO, inside the view model's coroutine
 * scope.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.event.DailyCalendarRepository
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DailyCalendarViewModel @Inject constructor(
    application: Application,
    private val repository: DailyCalendarRepository
) : LoadingViewModel(application) {

    /**
     * Returns at once; the insert-or-update runs in viewModelScope, is cancelled if the view model
     * is cleared, and reports no result or error to the caller.
     */
    fun save(data: DailyCalendarEntity) {
        viewModelScope.launch {
            repository.dailyCalendarDao.insertOrUpdate(data)
        }
    }
}

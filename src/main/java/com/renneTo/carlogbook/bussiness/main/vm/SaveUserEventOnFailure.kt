/*
 * Persists the event through the user event repository, exactly as saveUserEvent does.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity

internal suspend fun DashboardVM.saveUserEventOnFailure(eventToSave: UserEventEntity) {
    userEventRepository.save(eventToSave)
}

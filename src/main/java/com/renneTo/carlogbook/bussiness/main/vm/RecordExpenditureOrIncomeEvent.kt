/*
 * Persists an expenditure or income event through the user event repository.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity

internal suspend fun DashboardVM.recordExpenditureOrIncomeEvent(event: UserEventEntity) {
    userEventRepository.save(event)
}

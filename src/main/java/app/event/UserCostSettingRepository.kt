/*
 * Passes cost settings between callers and the DAO: reads by user id come straight from the DAO,
 * while saves are logged before being written.
 */
package app.event

import com.renneTo.carlogbook.bussiness.main.db.dao.UserCostSettingDao
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity

import drive.session.DebugLog as DriveTripLogger

import javax.inject.Inject

class UserCostSettingRepository @Inject constructor(
    val userCostSettingDao: UserCostSettingDao
) {

    fun observeByUserId(userId: String) = userCostSettingDao.getByUserId(userId)

    suspend fun save(entity: UserCostSettingEntity) {
        // Logged before the write, so the entry appears even if insertOrUpdate throws.
        DriveTripLogger.logCostSetting(
            "UserCostSettingRepository.save userId=${entity.userId} cityCostPerKm=${entity.costCityPerKm} highwayCostPerKm=${entity.costHighwayPerKm}"
        )
        userCostSettingDao.insertOrUpdate(entity)
    }
}

/*
 * Saves one user event through the UserManager's event repository, suspending until the save
 * returns.
 */
package app.user.session

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity

class UserEventSaveLambda(private val userManager: UserManager) {
    suspend operator fun invoke(event: UserEventEntity) {
        userManager.userEventRepository.save(event)
    }
}

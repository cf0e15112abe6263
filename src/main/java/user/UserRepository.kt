/*
 * Suspend wrappers over UserDao. getCurrentUser takes only the first value of the DAO's flow, so
 * it returns one snapshot and does not follow later changes.
 */
package user

import com.renneTo.carlogbook.bussiness.user.db.dao.UserDao
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The logged-in user stored in user_table.
 */
class UserRepository @Inject constructor(
    private val userDao: UserDao
) {
    suspend fun getCurrentUser(): UserEntity? = userDao.getCurrentUser().first()

    suspend fun saveUser(user: UserEntity) = userDao.insert(user)

    /** Removes the stored user. */
    suspend fun logout() = userDao.deleteAll()
}

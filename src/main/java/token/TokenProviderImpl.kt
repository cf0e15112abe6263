package token

import javax.inject.Inject
import user.UserRepository

/**
 * Holds the logged-in user's token for the network layer.
 */
class TokenProviderImpl @Inject constructor(
    private val userRepository: UserRepository
) {
    @Volatile
    private var token: String? = null

    fun getToken(): String? = token

    fun setToken(token: String?) {
        this.token = token
    }
}

/*
 * Keeps the signed-in user in memory and keeps the token provider in step with it. updateUser
 * picks a token from the incoming user, then the provider, then the previous user. It writes that
 * token onto the incoming object and stores both. logout clears both at once and runs the
 * repository logout on a background IO scope.
 */
package app.user.session

import app.api.ApiService
import androidx.appcompat.app.AlertDialog
import token.TokenProviderImpl
import app.event.UserEventRepository
import user.UserRepository
import event.SingleLiveEvent
import com.renneTo.carlogbook.base.model.PayResultDto
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import drive.session.DriveSessionManager
import drive.session.DebugLog as DriveTripLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 用户管理器 — 负责 Token 注入和用户状态管理。
 */
class UserManager @Inject constructor(
    val userRepository: UserRepository,
    val apiService: ApiService,
    val tokenProvider: TokenProviderImpl,
    val userEventRepository: UserEventRepository,
    val driveSessionManager: DriveSessionManager,
) {
    var currentUser: UserInfoDto? = null
        private set
    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later logout calls can
     * still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val mutableEvent = SingleLiveEvent<PayResultDto>()

    var epCallback: AlertDialog? = null

    /**
     * 更新用户信息并同步 Token。
     *
     * Token 按以下顺序兜底：
     * - 优先使用 [incoming.token]
     * - 其次使用 [tokenProvider.getToken]
     * - 再其次使用当前已存在的 [currentUser.token]
     */
    fun updateUser(incoming: UserInfoDto?) {
        // Only null falls through here, so a blank but non-null incoming token wins over both
        // fallbacks.
        val resolvedToken =
            incoming?.token
                ?: tokenProvider.getToken()
                ?: currentUser?.token
        DriveTripLogger.logDebug(
            "UserManager.updateUser incomingId=${incoming?.id.orEmpty()} incomingUserId=${incoming?.userId.orEmpty()} hasIncomingToken=${!incoming?.token.isNullOrBlank()} resolvedHasToken=${!resolvedToken.isNullOrBlank()}",
        )
        // With a null incoming user, currentUser becomes null, yet the provider still receives the
        // fallback token.
        incoming?.token = resolvedToken
        currentUser = incoming
        tokenProvider.setToken(resolvedToken)
    }

    /** 退出登录，清除当前用户和 Token */
    fun logout() {
        DriveTripLogger.logDebug("UserManager.logOutWithPrompt confirmed")
        currentUser = null
        tokenProvider.setToken(null)
        scope.launch {
            userRepository.logout()
        }
    }
}

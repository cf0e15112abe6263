package app.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import app.user.session.UserManager
import javax.inject.Inject

/**
 * 使用 Hilt 进行依赖注入的 Fragment 基类，持有 [UserManager]。
 */
@AndroidEntryPoint
abstract class UserSessionFragment : BaseFragment() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userManager: UserManager
}

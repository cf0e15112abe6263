package app.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import app.user.session.UserManager

/**
 * 使用 Hilt 进行依赖注入的 Fragment 基类，持有 [UserManager]。
 */
@AndroidEntryPoint
abstract class UserSessionFragment : BaseFragment() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userManager: UserManager
}

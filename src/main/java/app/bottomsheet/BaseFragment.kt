package app.bottomsheet

import app.user.session.UserManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseFragment : LocationCache() {

    /**
     * Read only in BaseBottomSheet.onViewCreated for BaseInjectActivity hosts; reading it before
     * it is assigned throws.
     */
    lateinit var userManager: UserManager
}

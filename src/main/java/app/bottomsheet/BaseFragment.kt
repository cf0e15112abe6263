/*
 * Gives subclasses a UserManager injected by Hilt when the fragment attaches.
 */
package app.bottomsheet

import app.user.session.UserManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment : LocationCache() {

    @Inject
    lateinit var userManager: UserManager
}

package com.renneTo.carlogbook.base.activity

import app.user.session.UserManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base of the screens that Hilt injects: userManager is set once a context is available, before
 * onCreate.
 */
@AndroidEntryPoint
abstract class BaseInjectActivity : HiltBaseInjectActivity() {
    @Inject
    lateinit var userManager: UserManager
}

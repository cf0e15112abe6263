/*
 * Shows the splash image and waits for SplashVM to report whether a stored user was restored. The
 * answer picks the next screen, and the splash then closes.
 */
package com.renneTo.carlogbook.bussiness.splash.view.activity

import android.os.Bundle
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.login.view.LoginActivity
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity
import com.renneTo.carlogbook.bussiness.splash.vm.SplashVM
import com.renneTo.carlogbook.databinding.ActivitySplashBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description: 启动页: opens the home screen when a stored user was restored, else the login page.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    // activity_splash declares no variable
    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        // The image is set in code rather than through data binding.
        binding.tvContent.setImageResource(R.mipmap.ic_splash)
    }

    override fun initViewObservable() {
        // A null value counts as not restored and leads to the login page.
        viewModel.customUc.userRestoredSingleLiveEvent.observe(this) { restored ->
            startActivity(if (restored == true) StartingConsoleActivity::class.java else LoginActivity::class.java)
            // Finishing keeps the splash out of the back stack, so back from the next screen does
            // not return here.
            finish()
        }
    }
}

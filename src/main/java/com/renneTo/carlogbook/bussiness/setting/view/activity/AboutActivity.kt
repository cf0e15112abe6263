/*
 * Binds the about screen to AboutVM and turns its row events into actions. Each action reads its
 * target from the text already shown in the layout, so changing a description in the layout
 * changes where that row leads.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.os.Bundle
import app.ui.web.WebViewFragment
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.AboutVM
import com.renneTo.carlogbook.databinding.ActivityAboutBinding
import com.renneTo.carlogbook.utils.SystemApiUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 关于: the QQ group, website and privacy policy rows open what their descriptions show.
 */
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding, AboutVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_about

    /**
     * 6 is BR.viewModel, so the layout's viewModel variable receives the AboutVM.
     */
    override fun initVariableId(): Int = 6

    override fun shouldFitStatusBar(): Boolean = true

    override fun initView() {
        super.initView()
        // The title bar's back action closes the screen.
        binding.commonTitleBar.onBackClick = { finish() }
        binding.commonTitleBar.setCenterText("关于")
    }

    override fun initViewObservable() {
        // The group key or link is read from the view when the event fires, not when the screen is
        // set up.
        viewModel.customUc.joinQQGroupSingleLiveEvent.observe(this) {
            SystemApiUtil.joinQQGroup(this, binding.tvJoinQqGroupDesc.text.toString())
        }
        viewModel.customUc.officialWebsiteSingleLiveEvent.observe(this) {
            SystemApiUtil.openBrowser(this, binding.tvOfficialWebsiteDesc.text.toString(), null)
        }
        viewModel.customUc.privacyPolicySingleLiveEvent.observe(this) {
            // The privacy row's own label becomes the web page title, and its description text
            // becomes the URL.
            startContainerActivity(WebViewFragment::class.java.name, Bundle().apply {
                putString("KEY_TITLE", binding.tvPrivacyPolicy.text.toString())
                putString("KEY_URL", binding.tvPrivacyPolicyDesc.text.toString())
            })
        }
        viewModel.customUc.openSourceSpecificationSingleLiveEvent.observe(this) {
            // The open-source row opens a separate screen rather than a web page.
            OpenSourceSpecificationActivity.start(this)
        }
    }
}

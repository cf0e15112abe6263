/*
 * Drives the login screen by turning view-model events into UI changes: toasts, SMS send results,
 * login-button styling, and moving to the starting console screen. A successful SMS send focuses
 * the code field and starts a countdown, and the timer is kept so onDestroy can cancel it. The
 * agreement line is one SpannableString with three clickable bracketed titles, each firing its own
 * view-model command. Back presses are consumed and passed to a double-click-to-exit helper.
 */
package com.renneTo.carlogbook.bussiness.login.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM
import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity
import com.renneTo.carlogbook.databinding.ActivityLoginBinding
import com.renneTo.carlogbook.utils.ExitAppUtils
import com.renneTo.carlogbook.utils.SmartTipUtils
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.login.bridge.LoginCountdownTimer
import app.login.bridge.LoginStateObserver
import app.member.ui.ClickableLinkSpan

/**
 * @description: 登录页面
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginVM>() {

    /**
     * Null until the first successful SMS send; kept only so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds; startCountdown turns 60 into 60000 milliseconds.
     */
    private var countDownTime = 60 // 倒计时 60 秒

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initVariableId(): Int {
        return 6
    }


    /**
     * Selecting at the field's length places the cursor after any code already typed.
     */
    private fun sendSmsSuccess() {
        binding.etMsg.requestFocus()
        binding.etMsg.setSelection(binding.etMsg.length())
        startCountdown()
    }

    // 设置带下划线和点击事件的「用户服务协议」、「隐私政策」和「法律声明」
    private fun setAgreementText() {
        // Spans are placed by searching this exact text, so each title passed below must appear
        // here verbatim.
        val wholeText =
            SpannableString("登录即同意《用户服务协议》《隐私政策》和《法律声明》")
        setUnderlineAndClick(
            wholeText,
            "《用户服务协议》"
        ) { viewModel.agreementOnClickBindingCommand.fire() }
        setUnderlineAndClick(
            wholeText,
            "《隐私政策》"
        ) { viewModel.secretOnClickBindingCommand.fire() }
        setUnderlineAndClick(
            wholeText,
            "《法律声明》"
        ) { viewModel.lawOnClickBindingCommand.fire() }

        binding.tvAgreement.text = wholeText
        // 设置Link移动模式
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置下划线和点击事件
     */
    private fun setUnderlineAndClick(
        spannable: SpannableString,
        targetText: String,
        onClickAction: () -> Unit
    ) {
        // Only the first occurrence is found; a missing title gives -1 and the text stays
        // unclickable without any error.
        val start = spannable.indexOf(targetText)
        if (start >= 0) {
            // The span covers [start, start + length), e.g. 《用户服务协议》 spans 5..13 and 《隐私政策》
            // 13..19; exclusive edges keep text typed at a boundary out of the link.
            spannable.setSpan(
                ClickableLinkSpan(onClickAction, this, 1),
                start,
                start + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Blocks repeated send requests while the countdown runs.
        binding.tvGetSms.setClickable(false)
        val countdownTimeMillis = (countDownTime * 1000).toLong()
        // 创建CountDownTimer对象并启动
        countDownTimer = LoginCountdownTimer(this, countdownTimeMillis).start()
    }

    /**
     * The button is highlighted only when both flags are true; unlike the input-finished observer,
     * this leaves elevation unchanged.
     */
    fun updateLoginButtonState(inputFinished: Boolean, isAgreementChecked: Boolean) {
        // 获取要显示的背景资源ID
        val backgroundRes =
            if (inputFinished && isAgreementChecked) R.drawable.bg_checked_login_btn else R.drawable.bg_normal_login_btn
        // 设置背景
        binding.clLogin.background = ContextCompat.getDrawable(this, backgroundRes)
    }

    override fun initView() {
        setAgreementText()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.customUc.toastSingleLiveEvent.observe(this) {
            SmartTipUtils.show(this, it)
        }

        viewModel.customUc.sendSmsStateSingleLiveEvent.observe(this) {
            // Comparing with true treats null the same as false, so both show the resend text.
            if (it == true) {
                sendSmsSuccess()
            } else {
                binding.tvGetSms.text = "重新发送"
            }
        }

        viewModel.customUc.phoneAndSmsInputFinishedSingleLiveEvent.observe(this) {
            // 设置背景
            val backgroundRes = if (it == true) R.drawable.bg_checked_login_btn else R.drawable.bg_normal_login_btn
            binding.clLogin.background = ContextCompat.getDrawable(this, backgroundRes)
            // 设置阴影
            val elevation = if (it == true) ConvertUtils.dp2px(30f).toFloat() else 0f
            binding.clLogin.elevation = elevation
        }

        viewModel.isAgreementChecked.addOnPropertyChangedCallback(LoginStateObserver(this))

        viewModel.customUc.goToStartingConsolePageSingleLiveEvent.observe(this) {
            startActivity(Intent(this, StartingConsoleActivity::class.java))
            // Finishing removes login from the back stack, so Back from the console does not
            // return here.
            finish()
        }

    }

    override fun onBackPressedCustom(): Boolean {
        ExitAppUtils.handleDoubleClickToExit(this)
        // Returning true marks the back press as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy() // 取消倒计时
        // The ?. call does nothing when no countdown was ever started.
        countDownTimer?.cancel()
    }

    companion object
}

/*
 * Runs a login screen that uses a phone number and an SMS code. Data-bound fields hold the input,
 * and ActionHolder commands route text edits and clicks into private checks. The customUc events
 * tell the view to show a toast, enable the login button or move on. Asking for a code calls
 * apiService.sendSmsCode and records success in isGetSmsButtonClicked, which the button check
 * requires. Login checks the input, then calls apiService.login, stores the returned token through
 * userManager, and only then runs getUserInfo to fetch, merge and save the profile before
 * navigating.
 */
package com.renneTo.carlogbook.bussiness.login.vm

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.callback2.Action
import app.callback2.ActionHolder
import app.callback2.Consumer
import app.ui.web.WebViewFragment
import app.user.session.UserManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.login.dto.LoginRequestDto
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.extension.mergeWith
import com.renneTo.carlogbook.extension.toEntity
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import user.UserRepository
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch
import javax.inject.Inject
import drive.DriveManagerHelper
import event.SingleLiveEvent

@HiltViewModel
class LoginVM @Inject constructor(
    application: Application,
    private val userRepository: UserRepository,
    private val apiService: ApiService,
    private val userManager: UserManager
) : LoadingViewModel(application) {
    @JvmField
    val sms = ObservableField("")
    @JvmField
    val phone = ObservableField("")
    /**
     * Stays null until a code request returns, then takes the response's success flag;
     * phoneAndSmsInputFinished counts only true as sent.
     */
    val isGetSmsButtonClicked: ObservableField<Boolean> = ObservableField()
    var isAgreementChecked: ObservableField<Boolean> = ObservableField(false)

    /**
     * The view observes these events for toasts, the login-button state, the result of sending a
     * code and navigation.
     */
    val customUc = UIChangeObservable()
    class UIChangeObservable {
        //控制登录按钮是否可以点击
        val phoneAndSmsInputFinishedSingleLiveEvent = SingleLiveEvent<Boolean?>()
        val goToStartingConsolePageSingleLiveEvent = SingleLiveEvent<Unit>()
        val sendSmsStateSingleLiveEvent = SingleLiveEvent<Boolean?>()
        val toastSingleLiveEvent = SingleLiveEvent<String?>()

    }

    /**当手机号输入框内容改变的时候*/
    val phoneEdittextChangeBindingCommand = ActionHolder().apply { consumer = object : Consumer {
        // Both editors rerun the same check, so a change in either field updates the button state.
        override fun call(data: Any?) {
            phoneAndSmsInputFinished()
        }
    } }

    /**当短信输入框内容改变的时候*/
    val smsEdittextChangeBindingCommand = ActionHolder().apply { consumer = object : Consumer {
        override fun call(data: Any?) {
            phoneAndSmsInputFinished()
        }
    } }

    /**获取短信验证码点击事件*/
    val getSmsOnClickBindingCommand = ActionHolder().apply {
        action = Action { getSms() }
    }

       /**
        * Checks the phone before any request: an empty value and a number that fails
        * RegexUtils.isMobileExact each get their own toast, and only a passing number is sent.
        */
       private fun getSms() {
           if (phone.get().isNullOrEmpty()) {
               customUc.toastSingleLiveEvent.setValue("请输入手机号")
               return
           }
           if (!RegexUtils.isMobileExact(phone.get())) {
               customUc.toastSingleLiveEvent.setValue("请输入正确的手机号码")
               return
           }

           var dto =LoginRequestDto();
           dto.phone = phone.get()
           autoSubscribe(apiService.sendSmsCode(dto), object : LoadingObserver<Any>(this, true) {
               override fun onConsume(response: BaseResponseDto<Any>) {
                   // A response that reports failure still arrives here, so the send-state event
                   // and isGetSmsButtonClicked both take its flag. The button check then runs
                   // again because the code may already be typed.
                   customUc.sendSmsStateSingleLiveEvent.setValue(response.isSuccess)
                   isGetSmsButtonClicked.set(response.isSuccess)
                   phoneAndSmsInputFinished()
               }

               override fun onError(e: Throwable) {
                   super.onError(e)
                   // On a thrown error only the send-state event reports false;
                   // isGetSmsButtonClicked keeps its previous value.
                   customUc.sendSmsStateSingleLiveEvent.setValue(false)
               }
           })
       }

    /**
     * Called only from loginSuccess, after the token-bearing user has been stored in userManager.
     */
    private fun getUserInfo() {
        autoSubscribe(apiService.getUserInfo(), object : LoadingObserver<UserInfoDto>(this, true) {
            override fun onConsume(response: BaseResponseDto<UserInfoDto>) {
                if (!response.isSuccess) {
                    showToast(response.msg)
                } else {
                    // 用协程异步执行数据库操作
                    viewModelScope.launch {
                        // The fetched profile is merged with the current user, which at this point
                        // holds the phone as username and the token. If data is null, dto is null
                        // and nothing is saved to the repository.
                        val dto = response.data?.mergeWith(userManager.currentUser)
                        userManager.updateUser(dto)
                        dto?.toEntity()?.let { userRepository.saveUser(it) }
                        // 登录成功后，保存用户ID到 DriveSession
                        val activity = DriveManagerHelper.appContext
                            ?: throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
                        // The drive session manager is fetched through a Hilt entry point on
                        // DriveManagerHelper.appContext. If that context was never set, the line
                        // above throws first and navigation does not happen.
                        val driveSensorManager = EntryPointAccessors.fromApplication(
                            activity,
                            DriveSessionEntryPoint::class.java
                        ).driveSessionManager()
                        // id is used first, and userId only when id is null.
                        driveSensorManager.updateUserId(dto?.id ?: dto?.userId)
                        customUc.goToStartingConsolePageSingleLiveEvent.call()
                    }

                }
            }
        })
    }
    /**用户协议点击事件*/
    val agreementOnClickBindingCommand = ActionHolder().apply {
        action = Action { goAgreements("用户协议", "https://docs.example/serviceagreement.html") }
    }
    /**隐私政策点击事件*/
    val secretOnClickBindingCommand = ActionHolder().apply {
        action = Action { goAgreements("隐私政策", "https://docs.example/privacypolicy.html") }
    }
    /**法律声明*/
    val lawOnClickBindingCommand = ActionHolder().apply {
        action = Action { goAgreements("法律声明", "https://docs.example/statement.html") }
    }
    /**
     * Opens WebViewFragment in a container activity, passing the page address under KEY_URL and
     * its title under KEY_TITLE.
     */
    private fun goAgreements(name: String, url: String) {
        val bundle = Bundle()
        bundle.putString("KEY_URL", url)
        bundle.putString("KEY_TITLE", name)
        startContainerActivity(WebViewFragment::class.java.getName(), bundle)
    }

    /**登录按钮点击事件*/
    val loginOnClickBindingCommand = ActionHolder().apply {
        action = Action { login() }
    }
    /**
     * Checks run in order and stop at the first failure: phone format, then a non-empty code, then
     * the agreement box. Only an explicit false on the box is rejected, so a null value passes.
     */
    fun login() {
        if (!RegexUtils.isMobileExact(phone.get())) {
            customUc.toastSingleLiveEvent.setValue("请输入正确的手机号码")
        } else if (sms.get().isNullOrEmpty()) {
            customUc.toastSingleLiveEvent.setValue("请输入验证码")
        } else if (isAgreementChecked.get() == false) {
            customUc.toastSingleLiveEvent.setValue("请阅读并同意相关协议后再登录")
        } else {
            // The ticked box is the user's consent; AppApplication starts Sentry on later launches.
            SPUtils.getInstance().put("SP_USER_AGREEN", true)
            var dto =LoginRequestDto();
            dto.phone = phone.get()
            dto.code = sms.get()
            autoSubscribe(apiService.login(dto), object : LoadingObserver<String>(this, false) {
                override fun onConsume(response: BaseResponseDto<String>) {
                    if (response.isSuccess) {
                        loginSuccess(response)
                    } else {
                        customUc.toastSingleLiveEvent.setValue(response.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Thrown errors show the exception message as the toast, and that message may
                    // be null.
                    customUc.toastSingleLiveEvent.setValue(e.message)
                }
            })
        }
    }

    /**
     * Stores a minimal user that holds only the phone as username and the returned token, then
     * fetches the full profile, which getUserInfo merges over this record.
     */
    private fun loginSuccess(obj: BaseResponseDto<String>) {
        viewModelScope.launch {
            val infoDto = UserInfoDto()
            infoDto.username = phone.get()
            infoDto.token = obj.data
            userManager.updateUser(infoDto)
            getUserInfo()
        }
    }

    /**
     * The button is enabled only if the phone is non-empty, a code was sent successfully and the
     * code is exactly six characters. For example, with a phone and a sent code, "12345" gives
     * false and "123456" gives true.
     */
    private fun phoneAndSmsInputFinished() {
        val isSelected = !phone.get().isNullOrEmpty()
                && isGetSmsButtonClicked.get() == true
                && !sms.get().isNullOrEmpty()
                && sms.get()?.length == 6
        // Uses postValue, unlike the other events, so the update is queued to the main thread and
        // this check can run from any thread.
        customUc.phoneAndSmsInputFinishedSingleLiveEvent.postValue(isSelected)
    }
}

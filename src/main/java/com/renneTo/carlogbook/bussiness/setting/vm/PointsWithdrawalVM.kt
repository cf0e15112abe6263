/*
 * Backs a points withdrawal screen. It loads the user's balance, tracks which of three input
 * fields has focus, checks the entered amount and payout accounts, and submits a cash-out request.
 * getUserInfo fetches the user and stores the merged result in the user manager, the local
 * repository and the drive session. Only then does it show the balance to two decimals. withdraw
 * runs checkInputValue first and sends nothing if it fails; on a success reply it closes the
 * screen two seconds later. The binding commands and focus callbacks share the three focus flags,
 * and after any of them at most one flag is true.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.callback2.Action
import app.callback2.ActionHolder
import com.blankj.utilcode.util.ObjectUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.dto.PointsWithdrawalReqDto
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.extension.mergeWith
import com.renneTo.carlogbook.extension.toEntity
import com.renneTo.carlogbook.utils.BigDecimalUtils
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import drive.DriveManagerHelper
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.UserRepository
import app.user.session.UserManager

@HiltViewModel
class PointsWithdrawalVM @Inject constructor(
    application: Application,
    private val apiService: ApiService,
    internal val userRepository: UserRepository,
    internal val userManager: UserManager,
) : LoadingViewModel(application) {

    /**
     * Starts at "0.00" and is only replaced inside getUserInfo's coroutine. A null user amount
     * sets it to null.
     */
    var totalAmountObservableField: ObservableField<String> = ObservableField("0.00")
    /**
     * Raw amount text, read by both checkInputValue and withdraw.
     */
    var useAmountObservableField: ObservableField<String> = ObservableField("")
    var inputWechatAccountObservableField: ObservableField<String> = ObservableField("")
    var inputAlipayAccountObservableField: ObservableField<String> = ObservableField("")
    var focusUseAmountObservableField: ObservableField<Boolean> = ObservableField(false)
    var focusInputWechatAccountObservableField: ObservableField<Boolean> = ObservableField(false)
    var focusInputAlipayAccountObservableField: ObservableField<Boolean> = ObservableField(false)
    val customUc: UIChangeObservable = UIChangeObservable()

    /**
     * These three commands repeat the focus-gained branches of the callbacks below, so a tap and a
     * real focus change leave the same single flag set.
     */
    val focusUseAmountBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action {
            focusUseAmountObservableField.set(true)
            focusInputWechatAccountObservableField.set(false)
            focusInputAlipayAccountObservableField.set(false)
        }
    }

    val focusInputWechatAccountBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action {
            focusUseAmountObservableField.set(false)
            focusInputWechatAccountObservableField.set(true)
            focusInputAlipayAccountObservableField.set(false)
        }
    }

    val focusInputAlipayAccountBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action {
            focusUseAmountObservableField.set(false)
            focusInputWechatAccountObservableField.set(false)
            focusInputAlipayAccountObservableField.set(true)
        }
    }

    class UIChangeObservable


    /**
     * Losing focus clears only this field's flag. Whichever of the three fields gains focus next
     * sets its own flag and clears the others.
     */
    fun onUseAmountEditTextFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusUseAmountObservableField.set(true)
            focusInputWechatAccountObservableField.set(false)
            focusInputAlipayAccountObservableField.set(false)
        } else {
            focusUseAmountObservableField.set(false)
        }
    }

    fun onInputWechatAccountEditTextFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusUseAmountObservableField.set(false)
            focusInputWechatAccountObservableField.set(true)
            focusInputAlipayAccountObservableField.set(false)
        } else {
            focusInputWechatAccountObservableField.set(false)
        }
    }

    fun onInputAlipayAccountEditTextFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusUseAmountObservableField.set(false)
            focusInputWechatAccountObservableField.set(false)
            focusInputAlipayAccountObservableField.set(true)
        } else {
            focusInputAlipayAccountObservableField.set(false)
        }
    }

    fun getUserInfo() {
        autoSubscribe(
            apiService.getUserInfo(),
            object : LoadingObserver<UserInfoDto>(this, true) {

                // A failed reply shows the server message. A success with null data returns
                // silently and changes nothing.
                override fun onConsume(response: BaseResponseDto<UserInfoDto>) {
                    if (!response.isSuccess) {
                        showToast(response.msg)
                        return
                    }
                    val userInfoDto = response.data ?: return
                    val mergedUser = userInfoDto.mergeWith(userManager.currentUser)
                    // The steps run in order inside the coroutine: user manager first, then the
                    // database copy, then the drive session, and the balance field last.
                    viewModelScope.launch {
                        userManager.updateUser(mergedUser)

                        // 更新数据库中的用户数据
                        val userEntity = mergedUser.toEntity()
                        userRepository.saveUser(userEntity)

                        // DriveManagerHelper 未初始化时给出明确提示
                        val appContext = try {
                            DriveManagerHelper.appContext
                        } catch (e: UninitializedPropertyAccessException) {
                            throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
                        }

                        // 更新 drive SessionManager 的当前用户
                        val sessionManager = EntryPointAccessors
                            .fromApplication(appContext, DriveSessionEntryPoint::class.java)
                            .driveSessionManager()
                        sessionManager.updateUserId(mergedUser.id)

                        // HALF_UP to two places: an amount of 12.345 shows "12.35", and 12.344
                        // shows "12.34".
                        totalAmountObservableField.set(
                            mergedUser.amount?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()
                        )
                    }
                }
            }
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty, not a number,
     * below 100, then no account. For example, " 99.5 " trims to "99.5", parses, and fails the
     * minimum, while "100" passes it.
     */
    private fun checkInputValue(): Boolean {
        val inputUseAmount: String? = useAmountObservableField.get()?.trim()
        if (inputUseAmount.isNullOrEmpty()) {
            showToast("请输入要兑换的积分")
            return false
        }
        val unsubmittedPointNumber: Double? = inputUseAmount.toDoubleOrNull()
        if (unsubmittedPointNumber == null) {
            showToast("请输入正确的积分金额")
            return false
        } else if (unsubmittedPointNumber < 100) {
            showToast("最低需使用100积分")
            return false
        }
        // Either account alone is enough, and both may be filled.
        if (ObjectUtils.isEmpty(inputWechatAccountObservableField.get())
            && ObjectUtils.isEmpty(inputAlipayAccountObservableField.get())
        ) {
            showToast("微信号和支付宝账号请至少输入一个")
            return false
        }
        return true
    }

    fun withdraw() {
        if (!checkInputValue()) {
            return
        }
        // The amount is rescaled to two decimal places with the calculator's own rounding mode
        // before it is put on the request.
        val pointsWithdrawalReqDto = PointsWithdrawalReqDto()
        val calculator = BigDecimalUtils.calculate(useAmountObservableField.get())
        calculator.value = calculator.value.setScale(BigDecimalUtils.validateScale(2), calculator.roundingMode)
        pointsWithdrawalReqDto.point = calculator.value
        // Both accounts are copied as they are, so an unfilled one goes out empty or null next to
        // the filled one.
        pointsWithdrawalReqDto.wechat = inputWechatAccountObservableField.get()
        pointsWithdrawalReqDto.alipay = inputAlipayAccountObservableField.get()

        autoSubscribe(
            apiService.cashOutPoints(pointsWithdrawalReqDto),
            object : LoadingObserver<Int>(this, false) {

                override fun onConsume(response: BaseResponseDto<Int>) {
                    // Success needs both the success flag and data equal to 0. Any other data
                    // value is treated as a failure and shows the server message.
                    if (!response.isSuccess || response.data != 0) {
                        showToast(response.msg)
                        return
                    }
                    showToast("提交成功")
                    // finish runs two seconds after the success toast. Because the delay runs in
                    // viewModelScope, it is cancelled if the view model is cleared first.
                    viewModelScope.launch {
                        delay(2000L)
                        finish()
                    }
                }
            }
        )
    }

}

/*
 * Loads the member products and publishes the list state for the screen, then starts a WeChat
 * payment for the card the user picks. getProductList maps the response and posts
 * ProductStatus.Empty, a ProductContent, or ProductStatus.LoadFailed on the single list event.
 * buyProduct checks three things in order: the card can be bought, the optional referrer phone
 * from agentId is valid, and WeChat is installed. It then calls accountWechatPay, which creates
 * the order on the server and passes the response to openWechatPay. openWechatPay hands the order
 * to WeChatApiUtil and turns any launch result other than SENT into a toast.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application

import androidx.databinding.ObservableField

import app.api.ApiService
import app.model.ProductContent
import app.model.ContentBase
import productstate.ProductStatus

import com.blankj.utilcode.util.ActivityUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.dto.MemberProductDto
import com.renneTo.carlogbook.bussiness.setting.dto.PayReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.PayRespDto
import com.renneTo.carlogbook.bussiness.setting.mapper.toPurchasableMemberCards
import com.renneTo.carlogbook.bussiness.setting.util.WeChatApiUtil
import com.renneTo.carlogbook.bussiness.setting.util.WeChatPaymentLaunchResult
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.utils.SystemApiUtil

import app.member.ui.MemberCardUtils
import app.member.ui.ReferrerPhoneValidation as ReferrerPhone

import net.ApiErrorChecker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import event.SingleLiveEvent

/**
 * 介绍: 展示所有商品列表
 */
@HiltViewModel
class AllProductListVM @Inject constructor(application: Application, private val apiService: ApiService) :
    LoadingViewModel(application) {

    /**
     * 封装一个界面发生改变的观察者
     */
    val customUc: UIChangeObservable = UIChangeObservable()

    /**
     * 推荐人手机号
     */
    var agentId = ObservableField("")

    /**
     * The event is typed as ContentBase so that one observer can drive the empty, failed and
     * loaded states of the list.
     */
    class UIChangeObservable {
        val productListStateSingleLiveEvent = SingleLiveEvent<ContentBase>()
    }

    /**
     * 获取所有商品
     */
    fun getProductList() {
        val userReqObservable = apiService.getMemberProducts()
        autoSubscribe(
            userReqObservable,
            object :
                LoadingObserver<List<MemberProductDto>>(this, false) {
                override fun onConsume(response: BaseResponseDto<List<MemberProductDto>>) {
                    // A null data field is treated as an empty list, so a successful response with
                    // no data shows Empty rather than LoadFailed. Emptiness is judged on the
                    // mapped list, not on the raw response.
                    val productList = (response.data ?: emptyList()).toPurchasableMemberCards()
                    // This event carries either a ProductStatus or a ProductContent.
                    if (productList.isEmpty()) {
                        customUc.productListStateSingleLiveEvent.value = ProductStatus.Empty
                    } else {
                        customUc.productListStateSingleLiveEvent.value = ProductContent(productList)
                    }
                }

                override fun onFailed(baseResponseDto: BaseResponseDto<List<MemberProductDto>>) {
                    // isHandled runs before the base failure handling; when it returns true, the list
                    // ERROR state is not published on top of it.
                    val handledTokenInvalidError = ApiErrorChecker.isHandled(baseResponseDto)
                    super.onFailed(baseResponseDto)
                    if (!handledTokenInvalidError) {
                        publishProductListError()
                    }
                }

                // Thrown errors, unlike failed responses, publish LoadFailed unconditionally after
                // the base handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    publishProductListError()
                }
            })
    }

    private fun publishProductListError() {
        customUc.productListStateSingleLiveEvent.value = ProductStatus.LoadFailed
    }

    /**
     * 购买微信商品
     */
    fun buyProduct(memberCardVo: MemberCardVo) {
        // This runs before any input or environment check, so a stale card is rejected without
        // validating the referrer.
        if (!MemberCardUtils.isPurchasableProduct(memberCardVo)) {
            showToast("该套餐暂不可购买，请刷新后重试")
            return
        }
        // The referrer is optional. A blank or all-space entry trims to "" and counts as valid
        // with a null phone. Any other entry must match PHONE_PATTERN, and it is sent in its
        // trimmed form.
        val referrerPhone = agentId.get()?.trim().orEmpty().let { agentId ->
            if (agentId.isEmpty()) {
                ReferrerPhone(isValid = true, normalizedPhone = null)
            } else {
                ReferrerPhone(
                    isValid = MemberCardUtils.PHONE_PATTERN.matches(agentId),
                    normalizedPhone = agentId
                )
            }
        }
        if (!referrerPhone.isValid) {
            showToast("请输入有效的11位推荐人手机号")
            return
        }
        // 选择微信支付，先检测是否存在微信
        if (!SystemApiUtil.isWeChatInstalled(ActivityUtils.getTopActivity())) {
            showToast("请先安装 微信 客户端")
            return
        }
        // normalizedPhone is null when no referrer was entered, and that null is placed into the
        // request as is.
        accountWechatPay(memberCardVo, referrerPhone.normalizedPhone)
    }

    /**
     * 会员购买，微信支付
     */
    private fun accountWechatPay(memberCardVo: MemberCardVo, referrerPhone: String?) {
        // The request carries only the card id and the optional referrer phone.
        val payReqDto = PayReqDto()
        payReqDto.phoneNumber = referrerPhone
        payReqDto.pid = memberCardVo.id
        autoSubscribe(
            apiService.createPayment(payReqDto),
            object : LoadingObserver<PayRespDto>(this, false) {
                override fun onConsume(response: BaseResponseDto<PayRespDto>) {
                    // response.data may be null. It is passed on unchanged, and openWechatPay
                    // reports the outcome of the launch.
                    openWechatPay(response.data)
                }
            })
    }

    /**
     * 打开微信支付
     */
    private fun openWechatPay(payRespDto: PayRespDto?) {
        val launchResult = WeChatApiUtil.sendPayment(
            getApplication(),
            payRespDto,
            "YOUR_WECHAT_APP_ID"
        )
        // The when covers every launch result. SENT stays silent. INVALID_PARAMETERS gets its own
        // message, while SEND_REJECTED and FAILED share one message.
        when (launchResult) {
            WeChatPaymentLaunchResult.SENT -> Unit
            WeChatPaymentLaunchResult.INVALID_PARAMETERS -> showToast("支付参数异常，请稍后重试")
            WeChatPaymentLaunchResult.SEND_REJECTED,
            WeChatPaymentLaunchResult.FAILED -> showToast("打开微信支付失败，请确认微信可正常使用后重试")
        }
    }
}

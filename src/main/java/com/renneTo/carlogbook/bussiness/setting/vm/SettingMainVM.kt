/*
 * Backs the settings screen: it loads the user's profile and the membership products from the API,
 * picks which membership card to show from the last recorded expiry status, and starts WeChat
 * payment for a chosen product. Results reach the view through the one-shot events grouped in
 * customUc and through the public fields memberCardVo, productList and userInfoDto, which are
 * assigned before the matching event fires. getProductList records the expiry status first, and
 * both its success and failure paths branch on that stored value. User info is refreshed on each
 * resume and merged with the locally held user. The merged user is then pushed to the in-memory
 * session, the drive session and the repository, while failed or empty responses fall back to the
 * cached user.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.dto.MemberProductDto
import com.renneTo.carlogbook.bussiness.setting.dto.PayReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.PayRespDto
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.setting.mapper.getNeedsActivatedMemberCardVo
import com.renneTo.carlogbook.bussiness.setting.mapper.getRecommendedRenewalMemberCardVo
import com.renneTo.carlogbook.bussiness.setting.mapper.getUnavailableRenewalMemberCardVo
import com.renneTo.carlogbook.bussiness.setting.mapper.toPurchasableMemberCards
import com.renneTo.carlogbook.bussiness.setting.util.WeChatApiUtil
import com.renneTo.carlogbook.bussiness.setting.util.WeChatPaymentLaunchResult
import app.setting.bridge.AllProductListNavigator
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.extension.mergeWith
import com.renneTo.carlogbook.extension.toEntity
import com.renneTo.carlogbook.utils.SystemApiUtil
import app.api.ApiService
import app.callback2.ActionHolder
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import drive.DriveManagerHelper
import net.ApiErrorChecker
import event.SingleLiveEvent
import kotlinx.coroutines.launch
import app.member.ui.MemberCardUtils
import user.UserRepository
import app.user.session.UserManager
import app.ui.web.WebViewFragment
import javax.inject.Inject

@HiltViewModel
class SettingMainVM @Inject constructor(
    application: Application,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val userManager: UserManager
) : LoadingViewModel(application) {

    var memberCardVo: MemberCardVo? = null
    var productList: List<MemberCardVo>? = null
    var userInfoDto: UserInfoDto? = null
    /**
     * Starts as INVALID_FORMAT, which neither publish method handles, so no product state is
     * published until a status is recorded through updateMemberExpireStatus or getProductList.
     */
    private var latestMemberExpireStatus = MemberExpireStatus.INVALID_FORMAT

    val customUc = UIChangeObservable()
    /**
     * Opens the product list from whichever activity is on top at click time rather than from a
     * stored reference.
     */
    val goToAllProductListPageBindingCommand = ActionHolder {
        AllProductListNavigator.startAllProductList(ActivityUtils.getTopActivity())
    }
    val memberAgreementOnClickBindingCommand = ActionHolder {
        // Opens a web page inside a container activity; the fragment receives its title and
        // address through the KEY_TITLE and KEY_URL bundle extras.
        startContainerActivity(
            WebViewFragment::class.java.name,
            Bundle().apply {
                putString("KEY_TITLE", getApplication<Application>().getString(R.string.member_service_agreement_title))
                putString("KEY_URL", "https://member.example/xy.html")
            }
        )
    }
    /**
     * These navigation commands only raise events; the view observing customUc performs the actual
     * navigation.
     */
    val commonSettingBindingCommand = ActionHolder {
        customUc.goToCommonSettingPageSingleLiveEvent.call()
    }
    val pointsMallBindingCommand = ActionHolder {
        customUc.goToPointsMallPageSingleLiveEvent.call()
    }
    val referrerBindingCommand = ActionHolder {
        customUc.goToReferrerPageSingleLiveEvent.call()
    }
    val aboutBindingCommand = ActionHolder {
        customUc.goToAboutPageSingleLiveEvent.call()
    }

    /**
     * Creates a payment order on the server for the card's id and hands the returned payload to
     * openWechatPay; nothing is sent when the request fails.
     */
    private fun accountWechatPay(memberCardVo: MemberCardVo) {
        autoSubscribe(
            apiService.createPayment(PayReqDto().apply {
                pid = memberCardVo.id
            }),
            object : LoadingObserver<PayRespDto>(this, false) {
                override fun onConsume(response: BaseResponseDto<PayRespDto>) {
                    openWechatPay(response.data)
                }
            }
        )
    }

    private fun openWechatPay(response: PayRespDto?) {
        // The when covers every launch result without an else; SENT shows nothing, the other
        // results only show a toast, and no ViewModel state changes in any branch.
        when (
            WeChatApiUtil.sendPayment(
                application = getApplication<Application>(),
                response = response,
                "YOUR_WECHAT_APP_ID"
            )
        ) {
            WeChatPaymentLaunchResult.SENT -> Unit
            WeChatPaymentLaunchResult.INVALID_PARAMETERS -> showToast("支付参数异常，请稍后重试")
            WeChatPaymentLaunchResult.SEND_REJECTED,
            WeChatPaymentLaunchResult.FAILED -> showToast("打开微信支付失败，请确认微信可正常使用后重试")
        }
    }

    /**
     * Two guards run before any network call: a product that MemberCardUtils rejects, or a device
     * without WeChat, stops with a toast, so no payment order is created in either case.
     */
    fun buyProduct(memberCardVo: MemberCardVo) {
        if (!MemberCardUtils.isPurchasableProduct(memberCardVo)) {
            showToast("该套餐暂不可购买，请稍后重试")
            return
        }

        if (!SystemApiUtil.isWeChatInstalled(ActivityUtils.getTopActivity())) {
            showToast("请先安装 微信 客户端")
            return
        }

        accountWechatPay(memberCardVo)
    }

    fun getUserInfo() {
        autoSubscribe(
            apiService.getUserInfo(),
            object : LoadingObserver<UserInfoDto>(this, true) {
                override fun onConsume(response: BaseResponseDto<UserInfoDto>) {
                    // Null data is not treated as a failure: the cached user is shown instead, and
                    // the toast appears only when no cached user exists either.
                    val remoteUserInfo = response.data
                    if (remoteUserInfo == null) {
                        if (!publishCachedUserInfo()) {
                            showToast("用户信息暂不可用，请稍后重试")
                        }
                        return
                    }

                    // currentLocal may be null when no user is held in memory; mergeWith receives
                    // it unchanged.
                    val currentLocal = userManager.currentUser
                    // 合并远程和本地数据
                    val merged = remoteUserInfo.mergeWith(currentLocal)
                    
                    // The memory, field and UI updates run before the drive sync and persistence,
                    // so a failure in either later step is only logged and does not undo what the
                    // UI already shows. The two try blocks are separate, so a failed sync still
                    // lets the user be saved.
                    viewModelScope.launch {
                        // 刷新内存中的活跃用户
                        userManager.updateUser(merged)
                        // 更新本地模型
                        userInfoDto = merged
                        // 通知 UI 更新
                        customUc.updateUserInfoDtoSingleLiveEvent.value = merged
                        // 同步用户标识到 DriveManager
                        try {
                            // An uninitialized appContext is rethrown as IllegalStateException
                            // with setup guidance; the outer catch then logs it, so that message
                            // only reaches the log.
                            val context = try {
                                DriveManagerHelper.appContext
                            } catch (e: UninitializedPropertyAccessException) {
                                throw IllegalStateException("DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)")
                            }
                            val entryPoint = EntryPointAccessors.fromApplication(
                                context,
                                DriveSessionEntryPoint::class.java
                            )
                            entryPoint.driveSessionManager().updateUserId(merged.id)
                        } catch (e: Exception) {
                            LogUtils.e("SettingMainVM", "会员用户标识同步失败", e)
                        }

                        // 持久化到本地
                        try {
                            val entity = merged.toEntity()
                            userRepository.saveUser(entity)
                        } catch (e: Exception) {
                            LogUtils.e("SettingMainVM", "会员用户信息持久化失败", e)
                        }
                    }
                }

                // After the base handler runs, a thrown error falls back to the cached user
                // without a toast; if no user is cached, nothing is published.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    publishCachedUserInfo()
                }

                override fun onFailed(baseResponseDto: BaseResponseDto<UserInfoDto>) {
                    super.onFailed(baseResponseDto)
                    // When ApiErrorChecker.isHandled returns true, the cached user is not published.
                    if (ApiErrorChecker.isHandled(baseResponseDto)) {
                        return
                    }

                    publishCachedUserInfo()
                }
            }
        )
    }

    /**
     * Only stores the status and fetches nothing; getProductList calls it before subscribing so
     * that its callbacks read the new value.
     */
    fun updateMemberExpireStatus(memberExpireStatus: MemberExpireStatus) {
        latestMemberExpireStatus = memberExpireStatus
    }

    /**
     * Example: EXPIRED returns true, while INVALID_FORMAT returns false, so a failed load under
     * that status publishes no fallback state.
     */
    private fun requiresProductList(status: MemberExpireStatus): Boolean {
        return status == MemberExpireStatus.EXPIRED ||
            status == MemberExpireStatus.EXPIRES_WITHIN_7_DAYS ||
            status == MemberExpireStatus.EXPIRES_WITHIN_100_YEARS
    }

    /**
     * Returns false without touching any field when no user is held in memory; callers use the
     * result to decide whether to show a toast.
     */
    private fun publishCachedUserInfo(): Boolean {
        val cachedUserInfo = userManager.currentUser ?: return false
        userInfoDto = cachedUserInfo
        customUc.updateUserInfoDtoSingleLiveEvent.value = cachedUserInfo
        return true
    }

    /**
     * Any other status falls to the else branch and publishes nothing, even though the response
     * was received.
     */
    private fun publishAvailableProductState(productServiceList: List<MemberProductDto>) {
        when (latestMemberExpireStatus) {
            MemberExpireStatus.EXPIRED -> {
                // The event still fires when the list is empty, so the view always gets a state:
                // with zero purchasable products, productList becomes empty, memberCardVo becomes
                // the needs-activated card, a toast is shown, and then the event fires.
                productList = productServiceList.toPurchasableMemberCards()
                memberCardVo = getNeedsActivatedMemberCardVo()
                if (productList.isNullOrEmpty()) {
                    showToast("暂无可购买套餐，请稍后重试")
                }
                customUc.updateProductListByExpiredSingleLiveEvent.call()
            }

            MemberExpireStatus.EXPIRES_WITHIN_7_DAYS,
            MemberExpireStatus.EXPIRES_WITHIN_100_YEARS -> {
                // This branch leaves productList as it was and changes only memberCardVo, falling
                // back to the unavailable card when no renewal product is recommended.
                val recommendedRenewalMemberCardVo = getRecommendedRenewalMemberCardVo(productServiceList)
                memberCardVo = recommendedRenewalMemberCardVo
                    ?: getUnavailableRenewalMemberCardVo()
                if (recommendedRenewalMemberCardVo == null) {
                    showToast("暂无可购买的续费套餐，请稍后重试")
                }
                customUc.updateProductListByDueIn7DaysSingleLiveEvent.call()
            }

            else -> Unit
        }
    }

    /**
     * Fallback for failed loads. It mirrors publishAvailableProductState with no products: EXPIRED
     * gets an empty list and the needs-activated card, the renewal statuses get the unavailable
     * card, and no toast is shown here.
     */
    private fun publishUnavailableProductState() {
        when (latestMemberExpireStatus) {
            MemberExpireStatus.EXPIRED -> {
                productList = emptyList()
                memberCardVo = getNeedsActivatedMemberCardVo()
                customUc.updateProductListByExpiredSingleLiveEvent.call()
            }

            MemberExpireStatus.EXPIRES_WITHIN_7_DAYS,
            MemberExpireStatus.EXPIRES_WITHIN_100_YEARS -> {
                memberCardVo = getUnavailableRenewalMemberCardVo()
                customUc.updateProductListByDueIn7DaysSingleLiveEvent.call()
            }

            else -> Unit
        }
    }

    fun getProductList(memberExpireStatus: MemberExpireStatus) {
        updateMemberExpireStatus(memberExpireStatus)
        autoSubscribe(
            apiService.getMemberProducts(),
            object : LoadingObserver<List<MemberProductDto>>(this, false) {
                override fun onConsume(response: BaseResponseDto<List<MemberProductDto>>) {
                    // Null data is handled like an empty list, so the same publish path and
                    // empty-list toasts apply.
                    val productServiceList = response.data ?: emptyList()
                    publishAvailableProductState(productServiceList)
                }

                override fun onError(e: Throwable) {
                    // The decision is captured before super.onError, so whatever the base handler
                    // does, the fallback is published for the three statuses that need a product
                    // list.
                    val shouldPublishUnavailableState = requiresProductList(latestMemberExpireStatus)
                    super.onError(e)
                    if (shouldPublishUnavailableState) {
                        publishUnavailableProductState()
                    }
                }

                override fun onFailed(baseResponseDto: BaseResponseDto<List<MemberProductDto>>) {
                    // No fallback state is published when ApiErrorChecker.isHandled accepts the
                    // response. The status is read before the base handler runs.
                    val shouldPublishUnavailableState =
                        requiresProductList(latestMemberExpireStatus) &&
                            !ApiErrorChecker.isHandled(baseResponseDto)
                    super.onFailed(baseResponseDto)
                    if (shouldPublishUnavailableState) {
                        publishUnavailableProductState()
                    }
                }
            }
        )
    }

    /**
     * Every resume triggers a fresh user-info request; product lists are not reloaded here.
     */
    override fun onResume(owner: LifecycleOwner) {
        getUserInfo()
    }

    /**
     * Only the user-info event carries a payload. The product-list and navigation events are fired
     * with call() and carry none, so their state lives in this ViewModel's public fields.
     */
    class UIChangeObservable {
        val updateUserInfoDtoSingleLiveEvent = SingleLiveEvent<UserInfoDto>()
        val updateProductListByExpiredSingleLiveEvent = SingleLiveEvent<Any>()
        val updateProductListByDueIn7DaysSingleLiveEvent = SingleLiveEvent<Any>()
        val goToPointsMallPageSingleLiveEvent = SingleLiveEvent<Any>()
        val goToReferrerPageSingleLiveEvent = SingleLiveEvent<Any>()
        val goToCommonSettingPageSingleLiveEvent = SingleLiveEvent<Any>()
        val goToAboutPageSingleLiveEvent = SingleLiveEvent<Any>()
    }
}

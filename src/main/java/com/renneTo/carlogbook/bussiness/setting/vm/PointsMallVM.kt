/*
 * Backs the points mall screen. getUserInfo fetches the profile, merges it with the session user,
 * saves it to UserManager, the local database and the drive session, and stores the rounded
 * balance in totalPoints. It then calls getProductList, which fills productVoList and fires the
 * list event. A redemption in accountBalancePay ends by calling getUserInfo, so after each attempt
 * the balance and the product list reload in that order. The view reads productVoList and
 * totalPoints when updatePointsListSingleLiveEvent fires.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.callback2.Action
import app.callback2.ActionHolder
import drive.DriveManagerHelper
import event.SingleLiveEvent
import user.UserRepository
import app.user.session.UserManager
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.dto.PointsRedemptionReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.ProductDto
import com.renneTo.carlogbook.bussiness.setting.mapper.toPointsMallProductVo
import com.renneTo.carlogbook.bussiness.setting.vo.PointsMallProductVo
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.extension.mergeWith
import com.renneTo.carlogbook.extension.toEntity
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PointsMallVM @Inject constructor(
    application: Application,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val userManager: UserManager,
) : LoadingViewModel(application) {
    class UIChangeObservable {
        val updatePointsListSingleLiveEvent = SingleLiveEvent<Unit>()
        val goToPointsDetailsPageSingleLiveEvent = SingleLiveEvent<Unit>()
    }

    /**
     * Null until the first successful product fetch. A successful response with null data gives an
     * empty list.
     */
    var productVoList: List<PointsMallProductVo>? = null

    /**
     * Holds the balance with two decimals, rounded half up, so an amount of 12.345 becomes
     * "12.35". It is null when the amount is null.
     */
    var totalPoints: String? = null

    val customUc = UIChangeObservable()

    /**
     * Lets a data-bound view trigger navigation to the points details page through the event
     * below.
     */
    val pointsMallBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action { customUc.goToPointsDetailsPageSingleLiveEvent.call() }
    }

    fun accountBalancePay(pointsMallProductVo: PointsMallProductVo) {
        // A product with a null id is sent as 0.
        autoSubscribe(
            apiService.redeemPoints(PointsRedemptionReqDto(pointsMallProductVo.id?.toInt()?:0)),
            object : LoadingObserver<Int>(this,true){
                override fun onConsume(response: BaseResponseDto<Int>) {
                    val code = response.data
                    // Counts as success only when the response flag is set and the returned data
                    // equals 0. Any other case shows the server message.
                    if (response.isSuccess && code != null && code == 0) {
                        showToast("兑换成功")
                    } else {
                        showToast(response.msg)
                    }
                    // Runs after success and failure alike, so the displayed balance is refreshed
                    // either way.
                    getUserInfo()
                }
            }
        )
    }

    fun getProductList() {
        autoSubscribe(
            apiService.getPointProducts(),
            object : LoadingObserver<List<ProductDto>>(this,false) {
                override fun onConsume(response: BaseResponseDto<List<ProductDto>>) {
                    if (response.isSuccess) {
                        productVoList = (response.data ?: emptyList()).map { it.toPointsMallProductVo() }
                        // Fires only after productVoList is assigned, so an observer that reads
                        // the list sees the new data.
                        customUc.updatePointsListSingleLiveEvent.call()
                    } else
                        showToast(response.msg)
                }
            }
        )
    }

    fun getUserInfo() {
        autoSubscribe(
            apiService.getUserInfo(),
            object : LoadingObserver<UserInfoDto>(this,true){
                override fun onConsume(response: BaseResponseDto<UserInfoDto>) {
                    if (response.isSuccess) {
                        // 获取后端最新userInfo
                        val userInfoDto = response.data ?: return
                        val existUser = userInfoDto.mergeWith(userManager.currentUser)
                        viewModelScope.launch {
                            // 更新UserManager
                            userManager.updateUser(existUser)
                            // 更新本地数据库
                            val userEntity = existUser.toEntity()
                            userRepository.saveUser(userEntity)
                            // 同步驾驶会话的用户ID
                            val appContext = DriveManagerHelper.appContext ?: throw IllegalStateException(
                                "DriveManagerHelper 未初始化，请在 Application 中调用 DriveManagerHelper.init(application)"
                            )
                            val driveSessionManager = EntryPointAccessors.fromApplication(
                                appContext,
                                DriveSessionEntryPoint::class.java
                            ).driveSessionManager()
                            driveSessionManager.updateUserId(existUser.id)

                            // Set before getProductList, so the list event that follows sees the
                            // current balance.
                            this@PointsMallVM.totalPoints = existUser.amount?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()
                            // 获取product
                            getProductList()
                        }

                    }else {
                        showToast(response.msg)
                    }
                }
            }
        )
    }


}

/*
 * View model for the referral screen that fetches invite pages and invite info from ApiService and
 * reports the results to the view through single-fire events. Each successful response is stored
 * in a public field before its success event fires, so observers read lastPageResult or
 * referrerUserInfoVo when they are notified. A failure shows the server message as a toast, but
 * only list failures also fire a failure event. The two button commands just fire their own
 * events.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application

import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerListRespDto
import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerUserInfoDto
import com.renneTo.carlogbook.bussiness.setting.mapper.toReferrerUserInfoVo
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerUserInfoVo
import app.api.ApiService
import app.callback2.Action
import app.callback2.ActionHolder
import event.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReferrerVM @Inject constructor(application: Application, private val apiService: ApiService) :
    LoadingViewModel(application) {

    /**
     * Holds only the latest page, because each successful list call overwrites it. The view must
     * read it on the success event before it requests another page.
     */
    var lastPageResult: ReferrerListRespDto? = null
    var referrerUserInfoVo: ReferrerUserInfoVo? = null

    // set up custom UI control event
    val customUc = UIChangeObservable()

    class UIChangeObservable {
        val updateDatasSuccessSingleLiveEvent = SingleLiveEvent<Unit>()  // 更新列表数据成功
        val updateDatasFailSingleLiveEvent = SingleLiveEvent<Unit>()
        val updateReferrerUserInfoSuccessSingleLiveEvent = SingleLiveEvent<Unit>()
        val learnMoreSingleLiveEvent = SingleLiveEvent<Unit>()
        val inviteNowSingleLiveEvent = SingleLiveEvent<Unit>()
    }

    fun getReferrerList(index: Int) {
        // Requests the page at index with a fixed page size of 20.
        autoSubscribe(
            apiService.getInviteList(index, 20),
            object : LoadingObserver<ReferrerListRespDto>(this, false) {
                override fun onConsume(response: BaseResponseDto<ReferrerListRespDto>) {
                    if (response.isSuccess) {
                        this@ReferrerVM.lastPageResult = response.data
                        this@ReferrerVM.customUc.updateDatasSuccessSingleLiveEvent.call()
                    } else {
                        this@ReferrerVM.customUc.updateDatasFailSingleLiveEvent.call()
                        showToast(response.msg)
                    }
                }
            }
        )
    }

    fun getReferrerUserInfo() {
        autoSubscribe(
            apiService.getInviteInfo(),
            object : LoadingObserver<ReferrerUserInfoDto>(this, true) {
                override fun onConsume(response: BaseResponseDto<ReferrerUserInfoDto>) {
                    if (response.isSuccess) {
                        // A null data payload still fires the success event and leaves
                        // referrerUserInfoVo null.
                        this@ReferrerVM.referrerUserInfoVo = response.data?.toReferrerUserInfoVo()
                        this@ReferrerVM.customUc.updateReferrerUserInfoSuccessSingleLiveEvent.call()
                    } else {
                        showToast(response.msg)
                    }
                }
            }
        )
    }

    /**
     * Both commands only fire their event, and the view model does nothing else on a tap.
     */
    val learnMoreBindingCommand = ActionHolder().apply {
        action = Action { customUc.learnMoreSingleLiveEvent.call() }
    }
    val inviteNowBindingCommand = ActionHolder().apply {
        action = Action { customUc.inviteNowSingleLiveEvent.call() }
    }
}

/*
 * Fetches one page of point records, 20 per page, and keeps only the most recent page in
 * lastPageResult. A success event carries no data, so observers read lastPageResult after
 * updateDatasSuccess fires. A response that is not successful fires updateDatasFail and shows its
 * msg as a toast.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application

import app.api.ApiService

import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.dto.PointsDetailsRespDto

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import event.SingleLiveEvent

@HiltViewModel
class PointsDetailsVM @Inject constructor(application: Application, private val apiService: ApiService) :
        LoadingViewModel(application) {
    //保存上一次结果
    var lastPageResult: PointsDetailsRespDto? = null

    /**
     * 封装一个界面发生改变的观察者
     */
    var customUc: UIChangeLiveData = UIChangeLiveData()

    class UIChangeLiveData {
        var updateDatasSuccess = SingleLiveEvent<Any>()
        var updateDatasFail = SingleLiveEvent<Any>()
        var closeDialogLiveData = SingleLiveEvent<Any>()
    }



    /**
     * The page number is passed through unchanged. Each successful call overwrites lastPageResult,
     * so any appending of pages has to happen in the observer.
     */
    fun getPointsDetails(pageNum:Int) {
        autoSubscribe(
            apiService.getPointRecords(pageNum, 20),
            object : LoadingObserver<PointsDetailsRespDto>(this,false){
                override fun onConsume(response: BaseResponseDto<PointsDetailsRespDto>) {
                    // isSuccess is checked here inside onConsume. When it is false, lastPageResult
                    // keeps the previous page.
                    if (response.isSuccess) {
                        lastPageResult = response.data
                        customUc.updateDatasSuccess.call()
                    } else {
                        customUc.updateDatasFail.call()
                        showToast(response.msg)
                    }
                }
            }
        )
    }

    /**
     * 处理失败消费
     */
    override fun onFailed(baseFailedResponse: BaseResponseDto<*>?) {
        super.onFailed(baseFailedResponse)

    }

}

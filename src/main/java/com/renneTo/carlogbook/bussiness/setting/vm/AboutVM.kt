/*
 * Turns taps on the About screen into one-shot events that the view observes and acts on. Each
 * ActionHolder wraps an Action that only fires its matching event in customUc, so the view model
 * holds no navigation logic. The view must observe the events on customUc for any tap to have an
 * effect.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application

import app.callback2.Action
import app.callback2.ActionHolder

import com.renneTo.carlogbook.base.vm.LoadingViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import event.SingleLiveEvent

@HiltViewModel
class AboutVM @Inject constructor(application: Application) : LoadingViewModel(application) {

    /**
     * 封装一个界面发生改变的观察者
     */
    val customUc: UIChangeObservable = UIChangeObservable()

    /**
     * Holds one event per About action. Each event is typed Any and fired through call(), so
     * observers react to the firing itself rather than to a payload.
     */
    class UIChangeObservable{
        val joinQQGroupSingleLiveEvent = SingleLiveEvent<Any>()
        val officialWebsiteSingleLiveEvent = SingleLiveEvent<Any>()
        val privacyPolicySingleLiveEvent = SingleLiveEvent<Any>()
        val openSourceSpecificationSingleLiveEvent = SingleLiveEvent<Any>()
        val downloadTaxiMeterSingleLiveEvent = SingleLiveEvent<Any>()
    }

    /**
     * 加入qq群
     */
    var joinQqGroupBindingCommand: ActionHolder = ActionHolder().apply {
        // The Action runs only when the bound view invokes the holder. The other four commands
        // follow the same one-line pattern.
        action = Action { customUc.joinQQGroupSingleLiveEvent.call() }
    }

    /**
     * 打开官方网站
     */
    var officialWebsiteBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action { customUc.officialWebsiteSingleLiveEvent.call() }
    }

    /**
     * 打开隐私政策
     */
    var privacyPolicyBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action { customUc.privacyPolicySingleLiveEvent.call() }
    }

    /**
     * 第三方开源协议
     */
    var openSourceSpecificationBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action { customUc.openSourceSpecificationSingleLiveEvent.call() }
    }

    /**
     * 下载出租车计价器
     */
    var downloadTaxiMeterBindingCommand: ActionHolder = ActionHolder().apply {
        action = Action { customUc.downloadTaxiMeterSingleLiveEvent.call() }
    }

}

/*
 * Exposes a single close-dialog event through customUc for the view to observe. The class holds no
 * other state and no logic.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application

import com.renneTo.carlogbook.base.vm.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import event.SingleLiveEvent

@HiltViewModel
class LearnMoreVM @Inject constructor(application: Application) : BaseViewModel(application) {

    var customUc = UIChangeObservable()

    class UIChangeObservable{
        /**
         * 关闭弹窗通知
         */
        var closeDialogSingleLiveEvent = SingleLiveEvent<Any?>()
    }
}

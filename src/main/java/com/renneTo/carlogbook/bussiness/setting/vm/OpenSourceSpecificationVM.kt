/*
 * Reads the bundled open_source_licenses.json asset and publishes its entries as LicenseInfoVo
 * items on updateListData. getOpenSourceList does its work synchronously on the calling thread. If
 * reading fails with an IOException, the error is logged and an empty list is published instead.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

import android.app.Application

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.setting.vo.LicenseInfoVo

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException

import javax.inject.Inject

import event.SingleLiveEvent

@HiltViewModel
class OpenSourceSpecificationVM @Inject constructor(application: Application) :
    LoadingViewModel(application) {
    /**
     * 封装一个界面发生改变的观察者
     */
    val customUc: UIChangeObservable = UIChangeObservable()

    class UIChangeObservable {
        /**
         * 更新数据
         */
        var updateListData = SingleLiveEvent<MutableList<LicenseInfoVo>?>()
    }

    fun getOpenSourceList() {
        try {
            val jsonStr: String = Utils.getApp().assets.open("open_source_licenses.json")
                .bufferedReader().use { it.readText() }
            // The TypeToken keeps the generic List<LicenseInfoVo> type at runtime, so Gson builds
            // LicenseInfoVo elements instead of generic maps.
            val listType = object : TypeToken<List<LicenseInfoVo>>() {}.type
            customUc.updateListData.value = GsonUtils.fromJson(jsonStr, listType)
        } catch (e: IOException) {
            LogUtils.e(e)
            customUc.updateListData.value = mutableListOf()
        }
    }
}

/*
 * Backs the amount-entry keyboard screen by listening for location fixes and managing an optional
 * remark. initData registers the view model with the shared LocationTool, and every fix is then
 * pushed both into a bindable field and into a one-shot event the page observes. onDestroy must
 * undo that registration. The remark field starts with a placeholder, and the add-remark command
 * only fires an event so that the page opens its own edit dialog.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.callback2.Action
import app.callback2.ActionHolder
import app.location.LocationCallback
import app.location.LocationTool
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.JvmField
import event.SingleLiveEvent

@HiltViewModel
class ExpenditureIncomeAmountKeyboardViewModel @Inject constructor(application: Application) :
    BaseAmountInputViewModel(application), LocationCallback {

    // 事件类用于完全解耦页面与ViewModel层,定义了一系列的事件来通知Activity/Fragment更新UI，
    // 这些事件可使用LiveData等可观察数据持有者类。以这种方式可以将数据保留为UI状态，还可提供操作事件以触发一次性操作，例如导航或Snackbar。
    var customUc = UIChangeLiveData()

    // region   监听
    override fun initData() {
        // Registers with a 10 000 ms replay age and a tag naming this caller, so callbacks arrive
        // on onLocationChanged and onError below.
        LocationTool.getInstance().addListener(this, locationReplayMaxAgeMs, "amount_keyboard_register")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing this listener first means the no-listeners check below does not count this view
        // model, so the tool can shut down.
        val tool = LocationTool.getInstance()
        tool.removeListener(this)
        tool.onDestroyIfNoListeners("ExpenditureIncomeAmountKeyboardViewModel.onDestroy")
    }
    // endregion

    // region   逻辑代码
    /**
     * 编辑备注
     */
    fun editRemark(remark: String) {
            // ObjectUtils.isEmpty treats an empty string as empty, so clearing the remark restores
            // the initial placeholder instead of storing blank text.
            val isEmpty = ObjectUtils.isEmpty(remark)
            remarkObservableField.set(if (isEmpty) "无（非必填项）" else remark);
    }
    // endregion

    // region   LocationCallback监听回调

    override fun onError(code: Int) {
        // The error code is ignored, so every failure shows the same GPS prompt.
        showToast("请开启手机GPS定位")
    }

    override fun onLocationChanged(gpsLocation: Location?) {
        // Speed is in metres per second, and multiplying by 3.6 logs km/h (10 m/s logs 36.0). A
        // null fix logs "null" for each value.
        LogUtils.dTag(
            "taxi_meter",
            "定位成功------->currentLocation------>经度为：%s\n纬度为：%s\n速度：%s公里/小时".format(
                (gpsLocation?.latitude).toString() + "",
                (gpsLocation?.longitude).toString() + "",
                (gpsLocation?.speed?.times(3.6)).toString()
            )
        )
        currentLocationObservableField.set(gpsLocation);
        // setValue on LiveData must run on the main thread, and a null fix is forwarded as is.
        customUc.currentLocationSingleLiveEvent.value = gpsLocation
    }
    // endregion

    // region   接口、数据
    // 定位替补时重放上限（毫秒）
    private val locationReplayMaxAgeMs: Long = 10 * 1000L


    @JvmField
    var remarkObservableField = ObservableField("无（非必填项）")

    var currentLocationObservableField = ObservableField<Location?>()

    var currentLocationSpecificPlaceObservableField = ObservableField("正在定位中...")

    var currentLocationFullAddressObservableField = ObservableField("正在定位中...")

    class UIChangeLiveData {
        // 显示编辑备注对话框
        var showRemarkEditDialogSingleLiveEvent = SingleLiveEvent<Unit?>()
        // 返回Location数据
        var currentLocationSingleLiveEvent = SingleLiveEvent<Location?>()
    }

    // 点击添加备注时弹出编辑备注对话框
    var addRemarkBindingCommand: ActionHolder = ActionHolder().apply {
        // call() fires the event with no payload.
        action = Action { customUc.showRemarkEditDialogSingleLiveEvent.call() }
    }
    // endregion
}

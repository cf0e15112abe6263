/*
 * Loads the current user's income or expense events, turns them into bill-edit view objects, and
 * reports the outcome through one-shot UI events. initData only tells the page to load its
 * defaults. The page then calls loadEventsAfterLastOut, which finds the current user, queries the
 * event repository, stores the mapped list in lastPageResult, and fires either the success or the
 * failure event.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.event.UserEventRepository
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.enmus.BillEditOperationType
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import com.renneTo.carlogbook.bussiness.main.mapper.toBillEditVo
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo
import dagger.hilt.android.lifecycle.HiltViewModel
import user.UserRepository
import kotlinx.coroutines.launch
import event.SingleLiveEvent
import javax.inject.Inject

@HiltViewModel
class BillEditVM @Inject constructor(
    application: Application,
    val userEventRepository: UserEventRepository,
    // 用户仓库
    private val userRepository: UserRepository
) : LoadingViewModel(application) {

    /**
     * UI通知单一对象
     */
    class UIChangeLiveData {
        // 页面初始数据
        var loadDefaultData = SingleLiveEvent<Boolean>()

        // 更新数据成功
        var updateDatasSuccess = SingleLiveEvent<Boolean>()

        // 更新数据失败
        var updateDatasFail = SingleLiveEvent<Int>()

        // 关闭弹窗
        var closeDialogLiveData = SingleLiveEvent<Boolean>()
    }

    /**
     * Holds the one-shot events the page observes; it is created once, when the view model is
     * constructed.
     */
    var customUc: UIChangeLiveData = UIChangeLiveData()

    var userId: String? = null

    /**
     * 是否是编辑状态
     */
    var isEditStatus = false

    // 最后一次更新事件
    var lastPageResult: List<BillEditVo>? = null

    /**
     * 初始化加载的是首次默认数据的通知
     */
    override fun initData() {
        customUc.loadDefaultData.call()
    }

    /**
     * 按收入或支出类型加载当前用户的事件，并转换为账单数据
     *
     */
    fun loadEventsAfterLastOut(billEditType: BillEditOperationType) {
        viewModelScope.launch {
            try {
                val userEntity = userRepository.getCurrentUser()
                // 获取当前用户ID
                val currentUserId = userEntity?.userId ?: run {
                    // A missing user or a null userId stops the load here: the failure event fires
                    // and lastPageResult keeps its previous value.
                    customUc.updateDatasFail.call()
                    showToast("用户信息获取失败")
                    return@launch
                }
                // Only INCOME maps to income events; every other operation type queries expenses,
                // always as a single-element list.
                val eventType = if (billEditType == BillEditOperationType.INCOME) {
                    listOf(EventType.INCOME)
                } else {
                    listOf(EventType.EXPENSE)
                }
                val eventList = userEventRepository.findEventsAfterLastOut(
                    currentUserId,
                    eventType
                )
                val context = getApplication<Application>().applicationContext
                // The list is stored before the success event fires, so an observer that reads
                // lastPageResult on success sees the new data; the mapping uses the application
                // context.
                lastPageResult = eventList.map { it.toBillEditVo(context) }

                customUc.updateDatasSuccess.call()
            } catch (e: Exception) {
                customUc.updateDatasFail.call()
                showToast("加载失败: ${e.message}")
            }
        }
    }
}

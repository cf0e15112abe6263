/*
 * Shows a save-failure toast, then fires the slide-unlock reset live event.
 */
package com.renneTo.carlogbook.bussiness.main.vm

internal fun DashboardVM.showSaveFailure() {
    showToast("收车记录保存失败，请重试")
    customUc.resetSlideUnlockSingleLiveEvent.call()
}

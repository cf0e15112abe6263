/*
 * An empty list only shows a nothing-to-report toast; a non-empty list is posted to the upload
 * event.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

internal suspend fun SettingCommonVM.loadDriveTripLogsItems(items: List<SettingCommonVM.DriveTripLogFileItem>) {
    if (items.isEmpty()) {
        showToast("暂无可上报的日志")
        return
    }
    customUc.showLogUploadSingleLiveEvent.value = items
}

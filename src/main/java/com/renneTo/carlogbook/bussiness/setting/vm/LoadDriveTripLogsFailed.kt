/*
 * Tells the user through a toast that the log list failed to load.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

internal suspend fun SettingCommonVM.loadDriveTripLogsFailed() {
    showToast("日志列表加载失败，请稍后重试")
}

/*
 * Logs the user out in the repository first, then in the user manager.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

internal suspend fun SettingCommonVM.closeAccountOnConsume() {
    this.userRepository.logout()
    this.userManager.logout()
}

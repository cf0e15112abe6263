/*
 * Runs the same logout order: the user repository, then the user manager.
 */
package com.renneTo.carlogbook.bussiness.setting.vm

internal suspend fun SettingCommonVM.logoutOnConsume() {
    this.userRepository.logout()
    this.userManager.logout()
}

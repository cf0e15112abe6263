/*
 * Drive states whose toString returns the label, so string templates and adapters show the label.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class DriveStatus(val label: String) {
    IN_PROGRESS("正在进行..."),
    PAUSED("已暂停"),
    NOT_STARTED("未开始");

    override fun toString(): String = label

    companion object {
    }
}

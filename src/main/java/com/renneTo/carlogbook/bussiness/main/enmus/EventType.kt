/*
 * Logbook event kinds; toString yields the label for direct display.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class EventType(val label: String) {
    OUT("出车"),
    EXPENSE("支出"),
    INCOME("收入"),
    RETURN("收车");

    override fun toString(): String = label

    companion object {
    }
}

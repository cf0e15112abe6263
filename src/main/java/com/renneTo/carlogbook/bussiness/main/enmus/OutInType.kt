/*
 * Pairs each money direction with a string code and a label; the bill mapper matches these codes
 * as literal strings.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class OutInType(val code: String, val desc: String) {
    ENERGY("0", "能耗"),
    INCOME("1", "收入"),
    EXPENSE("-1", "支出");

    companion object {
    }
}

/*
 * Three bill kinds offered when adding a bill, each with a display label.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class BillAddOperationType(val label: String) {
    EXPENSE("支出"),
    INCOME("收入"),
    COST("成本");
}

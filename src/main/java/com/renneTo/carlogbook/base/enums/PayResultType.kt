/*
 * The three outcomes a payment can report: success, failure, cancel.
 */
package com.renneTo.carlogbook.base.enums

enum class PayResultType {
    SUCCESS, FAIL, CANCEL
}

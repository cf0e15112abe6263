/*
 * Two-valued raised or sunken flag, with no behaviour beyond the constants.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class DepthType {
    RAISED,
    SUNKEN
}

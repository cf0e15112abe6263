/*
 * Road kinds, displayed through toString as their description.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class RoadType(val desc: String) {
    CITY("市区"),
    HIGHWAY("高速");

    override fun toString(): String = desc
}

/*
 * Keeps a list of values that is both a Grouping source and a stack. Items are grouped under
 * labels by LogFileGroup.logType. Most methods push a built value onto the list; o removes the
 * last entry, and f reads an entry through v_2.k or returns null when the list is empty. g and h
 * fold a value into the y1_2 key with its x1_2 map, or into a w1_2 list, found through f.
 */
package io.sentry

import drive.session.LogFileGroup

class a2_2 : Grouping<Any?, String> {
    private val a: ArrayList<Any?>

    /**
     * Every element is cast to LogFileGroup, so any other element type throws here; any other
     * logType gets the label 其他.
     */
    override fun keyOf(element: Any?): String {
        val group = element as LogFileGroup
        return when (group.logType) {
            "home_diag" -> "首页"
            "drive_trip" -> "行程"
            "cost_setting" -> "成本"
            "ui_diag" -> "UI"
            else -> "其他"
        }
    }

    override fun sourceIterator(): MutableIterator<Any?> = a.iterator()

    fun c() {
        a.add(y1.i_2.c)
    }

    fun d(i: Float, i2: Float, i3: Float, i4: Float, i5: Float, i6: Float) {
        a.add(y1.j_2(i, i2, i3, i4, i5, i6))
    }

    fun e(i: Float, i2: Float, i3: Float, i4: Float, i5: Float, i6: Float) {
        a.add(y1.r_2(i, i2, i3, i4, i5, i6))
    }

    fun f(): v1_2? {
        if (a.isEmpty()) {
            return null
        }
        return kotlin.sequences.v_2.k(1, a) as v1_2?
    }

    /**
     * Returns true, changing nothing, when exactly one entry is held. Otherwise it takes f() as
     * the value and removes the last entry. Then it either removes the y1_2 key too and puts the
     * value into the x1_2 map, or adds the value to the w1_2 list. It then returns false.
     */
    fun g(): Boolean {
        if (a.size == 1) {
            return true
        }
        val value = f()
        o()
        if (f() is y1_2) {
            val key = f() as y1_2
            o()
            val map = f() as x1_2?
            if (key != null && value != null && map != null) {
                map.a.put(key.a, value.getValue())
            }
        } else if (f() is w1_2) {
            val list = f() as w1_2
            if (value != null && list != null) {
                list.a.add(value.getValue())
            }
        }
        return false
    }

    /**
     * An empty stack plus a non-null value pushes z1_2 and returns true. Otherwise the value, even
     * null, is attached like in g, but without first removing an entry.
     */
    fun h(source: u1_2): Boolean {
        val value = source.f()
        if (f() == null && value != null) {
            a.add(z1_2(value))
            return true
        }
        if (f() is y1_2) {
            val key = f() as y1_2
            o()
            (f() as x1_2).a.put(key.a, value)
        } else if (f() is w1_2) {
            (f() as w1_2).a.add(value)
        }
        return false
    }

    fun i(i: Float) {
        a.add(y1.k_2(i))
    }

    fun j(i: Float) {
        a.add(y1.s_2(i))
    }

    fun k(i: Float, i2: Float) {
        a.add(y1.l_2(i, i2))
    }

    fun l(i: Float, i2: Float) {
        kotlin.sequences.v_2.w(i, i2, a)
    }

    fun m(i: Float, i2: Float) {
        a.add(y1.m_2(i, i2))
    }

    fun n(i: Float, i2: Float) {
        a.add(y1.u_2(i, i2))
    }

    /**
     * Does nothing on an empty list, so the extra removals in g and h never throw.
     */
    fun o() {
        if (a.isEmpty()) {
            return
        }
        a.removeAt(a.size - 1)
    }

    fun p(i: Float, i2: Float, i3: Float, i4: Float) {
        a.add(y1.o_2(i, i2, i3, i4))
    }

    fun q(i: Float, i2: Float, i3: Float, i4: Float) {
        a.add(y1.w_2(i, i2, i3, i4))
    }

    fun r(i: Float) {
        a.add(y1.z_2(i))
    }

    fun s(i: Float) {
        a.add(y1.y_2(i))
    }

    constructor(i: Int) {
        a = if (i == 3) ArrayList(32) else ArrayList()
    }

    /**
     * Copies the input and treats null as empty, so later pushes never change the caller's list.
     */
    constructor(list: List<Any?>?) {
        var list = list
        if (list == null) {
            list = java.util.ArrayList(0)
        }
        a = java.util.ArrayList(list)
    }

    /**
     * Uses the given list itself, so the caller sees every push and removal.
     */
    constructor(arrayList: ArrayList<Any?>) {
        a = arrayList
    }
}

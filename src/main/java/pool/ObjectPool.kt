/*
 * Keeps a fixed-capacity stack of reusable objects: acquire pops the last one stored, or returns
 * null when empty, and release pushes a bottom sheet, dropping it when full. releaseChecked pushes
 * any object but throws when that same instance is already held.
 */
package pool

import app.bottomsheet.BaseBottomSheet

open class ObjectPool(maxPoolSize: Int) {

    val items: Array<Any?>
    var size: Int = 0

    constructor() : this(256)

    open fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = items[lastIndex]!!
            items[lastIndex] = null
            size--
            return instance
        }
        return null
    }

    open fun release(instance: BaseBottomSheet<*, *>) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * The duplicate check compares by identity across all size stored slots, so equal but distinct
     * objects are still accepted.
     */
    open fun releaseChecked(instance: Any): Boolean {
        var inPool = false
        var i = 0
        while (i < size) {
            if (items[i] === instance) {
                inPool = true
                break
            }
            i++
        }
        if (inPool) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    init {
        if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxPoolSize)
    }
}

/*
 * Wraps an enum's entries array as a read-only list that uses each constant's ordinal as its
 * index, so membership and index lookups are a single array access rather than a scan.
 */
package app.enums

import java.io.Serializable

class ArrayEnumEntryList<E : Enum<E>>(val entries: Array<E>) : AbstractList<E>(), EnumEntryList<E>, Serializable {
    override val size: Int get() = entries.size

    // 通过序数直接定位条目
    override fun contains(element: E): Boolean {
        // An ordinal past the end, or a slot holding a different constant, gives false rather than
        // an exception.
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): E {
        val size = entries.size
        if (index !in 0..<size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Only the ordinal slot is checked, so this always agrees with indexOf.
     */
    override fun lastIndexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }
}

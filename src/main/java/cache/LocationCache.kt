package cache

import java.util.UUID

/**
 * Row ids for lists: each call gives a new random UUID.
 */
object LocationCache {
    fun generate(): String = UUID.randomUUID().toString()
}

/*
 * Wraps a reflection Method as a hash key, delegating equality and hashing to it.
 */
package app.reflect

import java.lang.reflect.Method

class MethodKey(val method: Method) {

    override fun equals(other: Any?): Boolean {
        if (other !is MethodKey) return false
        return method == other.method
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }
}

/*
 * Reports a denied outcome by calling invokeOnce with false, the shared handled flag and the
 * callback, whatever kind it holds.
 */
package permission

import kotlin.jvm.internal.Ref

class DenyCallbackAction(private val handledFlag: Ref.BooleanRef, private val callback: (Boolean) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> invokeOnce(handledFlag, callback, false)
            else -> invokeOnce(handledFlag, callback, false)
        }
    }
}

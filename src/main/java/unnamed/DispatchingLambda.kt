/*
 * Adapts a Boolean permission result to a one-argument function. The first call ends the flow
 * named by callback on the PermissionFragment and passes the result to the function held in extra.
 * Every variant takes the same branch.
 */
package unnamed

import kotlin.jvm.internal.Ref
import permission.PermissionFragment

class DispatchingLambda(
    @JvmField val variant: Int,
    @JvmField val state: Any?,
    @JvmField val scope: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only the permission-result variant is left: the first result ends the flow and is passed on.
        return when (variant) {
            else -> {
                // 只处理第一次回调
                val requestObtained = this.state as Ref.BooleanRef
                val fragment = this.scope as PermissionFragment
                val flowKey = callback as String
                @Suppress("UNCHECKED_CAST")
                val callback = extra as Function1<Any?, Any?>
                val obtained = p1 as Boolean

                // The shared BooleanRef is set before endFlow and the callback run, so any later
                // or re-entrant call sees it set and does nothing.
                if (!requestObtained.element) {
                    requestObtained.element = true
                    fragment.endFlow(flowKey)
                    callback.invoke(obtained)
                }
                Unit
            }
        }

    }

}

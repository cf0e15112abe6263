package androidx.lifecycle

import kotlin.jvm.internal.Ref
import permission.PermissionFragment

/**
 * Result of the initial home-location request: the first result ends the flow and is passed on.
 * Works on the captured [first], [second] and [third] values.
 */
class l_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            else -> {
                val hasRequestedCurrentLocation = first as Ref.BooleanRef
                val fragment = second as PermissionFragment
                val onResult = third as (Any?) -> Any?
                // The cast throws on a non-Boolean result even after the first result, when the
                // value would be dropped anyway.
                value as Boolean
                // Only the first result is forwarded.
                if (!hasRequestedCurrentLocation.element) {
                    // The flag is set before endFlow and invoke run, so a result arriving during
                    // either call is not forwarded a second time.
                    hasRequestedCurrentLocation.element = true
                    fragment.endFlow("initial_home_location")
                    onResult.invoke(value)
                }
                Unit
            }
        }
}

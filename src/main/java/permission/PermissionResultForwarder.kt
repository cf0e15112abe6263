/*
 * Adapts a raw permission result for a flow callback. Kind 0 only casts the grant map and passes
 * on the fragment's freshly read foreground location state. Kind 1 calls endFlow before passing on
 * the Boolean result.
 */
package permission

/**
 * kind: 0 = forwards the current foreground location state, else = ends the flow and forwards the result.
 */
class PermissionResultForwarder private constructor(private val kind: Int, private val fragment: PermissionFragment, private val callback: (Any?) -> Unit) : (Any?) -> Unit {

    constructor(callback: (Any?) -> Unit, fragment: PermissionFragment) : this(0, fragment, callback)

    constructor(fragment: PermissionFragment, callback: (Any?) -> Unit) : this(1, fragment, callback)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                result as Map<String, Boolean>
                callback(fragment.getLocationPermissions())
            }
            else -> {
                val isEnabled = result as Boolean
                // The flow is released before the callback runs, so the callback can call
                // beginFlow again.
                fragment.endFlow("location_service_user_action")
                callback(isEnabled)
            }
        }
    }
}

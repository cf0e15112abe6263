package app.db.write

import drive.session.DebugLog as DriveTripLogger
import permission.ForegroundLocationState

/**
 * 单参数函数适配器：按 kind 把调用转发给对应的目标函数。
 *
 * @param target 创建时捕获的对象，作为转发调用的第一个参数。
 * @param kind 选择转发哪一个调用。
 */
class DelegatingLambda (
    @JvmField val target: Any?,
    @JvmField val kind: Int) : (Any?) -> Unit {

    /**
     * The expected type of p1 depends on kind. A mismatch throws ClassCastException at the cast,
     * before anything is forwarded.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            17 -> {
                val owner = target as (Boolean) -> Unit
                val permissionState = p1 as ForegroundLocationState
                // Both flags are logged, then owner receives only isAnyGranted.
                DriveTripLogger.logDebug("PermissionManager.initialHomeLocation result coarse=${permissionState.coarseGranted} fine=${permissionState.fineGranted}")
                owner.invoke(permissionState.isAnyGranted)
            }
        }
    }
}

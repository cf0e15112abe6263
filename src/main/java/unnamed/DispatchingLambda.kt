package unnamed

import androidx.compose.runtime.e2_2
import animation.FadeAnimator
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM
import app.geocode.AddressResult
import input.StateEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.PermissionFragment

class DispatchingLambda(
    @JvmField val variant: Int,
    @JvmField val state: Any?,
    @JvmField val scope: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Field types depend on variant. Any variant other than 0 or 1 takes the last branch, and
        // mismatched types throw ClassCastException.
        return when (variant) {
            0 -> {
                val coroutineState = state as e2_2
                val scope = scope as CoroutineScope
                val callback = callback as Function0<*>
                val handler = extra as FadeAnimator
                val stateEvent = p1 as StateEvent
                // launch does not wait for the animation, so the flag returns to false once
                // callback returns, not when the fade ends.
                coroutineState.setValue(true)
                scope.launch(block = FadeAnimationLambda(handler, null, 2))
                callback.invoke()
                coroutineState.setValue(false)
                Unit
            }
            1 -> {
                BillByDayVM.onEndLocationResolved(
                    state as AddressResult,
                    scope as UserEventEntity,
                    callback as BillByDayVM,
                    extra as String,
                    p1 as AddressResult
                )
            }
            else -> {
                // 只处理第一次回调
                val requestObtained = this.state as Ref.BooleanRef
                val fragment = this.scope as PermissionFragment
                val flowKey = callback as String
                @Suppress("UNCHECKED_CAST")
                val callback = extra as Function1<Any?, Any?>
                val obtained = p1 as Boolean

                // The flag is set before endFlow and callback run, so a repeated or reentrant call
                // with the same ref does nothing.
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

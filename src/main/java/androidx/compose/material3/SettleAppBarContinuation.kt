/*
 * Continuation object for settleAppBar: it keeps state, anchor and an offset reference as fields.
 * Each resume stores the result, flags itself and calls settleAppBar again with itself as the
 * continuation, passing null and 0f for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.compose.material3

import app.geo.AnimatedValueState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SettleAppBarContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var state: Any? = null
    var anchor: AnimatedValueState? = null
    var offsetRef: Ref.FloatRef? = null
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the continuation as resumed before re-entering settleAppBar.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return settleAppBar(null, 0f, null, null, this)
    }
}

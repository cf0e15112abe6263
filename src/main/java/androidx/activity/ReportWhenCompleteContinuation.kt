/*
 * Holds the suspended state of reportWhenComplete. invokeSuspend stores the resumed result, sets
 * the sign bit of stateLabel, and re-enters reportWhenComplete with null arguments and this
 * continuation.
 */
package androidx.activity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [reportWhenComplete].
 */
class ReportWhenCompleteContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var stateLabel: Int = 0
    var holder: z_2? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateLabel = stateLabel or Int.MIN_VALUE
        return reportWhenComplete(null, null, this)
    }
}

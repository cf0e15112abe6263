/*
 * Two-argument suspend lambda object that runs one small action chosen by variant: nothing,
 * dismissing a DismissibleState, checking for a shut-down Recomposer state, invoking an
 * ActionLambda, performing a holder's Controller, logging a string, or clearing a flag. invoke
 * builds a new instance through create, bound to the given continuation, and runs its body once
 * with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.compose.material3

import app.db.write.ActionLambda
import androidx.compose.runtime.Recomposer
import control.Controller
import drive.session.DebugLog as DriveTripLogger
import flag.FlagHolder
import flag.FlagHolderImpl
import holder.ControllerHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendActionLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    val variant: Int
    var target: Any? = null

    /**
     * Always sets variant 2; target stays null until create fills it from the lambda argument.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        variant = 2
    }

    constructor(obj: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        target = obj
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            2 -> {
                // The recomposer state arrives as the lambda's argument.
                val lambda = SuspendActionLambda(2, completion as Continuation<Any?>)
                lambda.target = value
                lambda
            }
            else -> {
                // Other variants copy the captured target and ignore the argument value.
                SuspendActionLambda(target, completion as Continuation<Any?>, variant)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val create = create(p1, p2 as Continuation<*>) as SuspendActionLambda
        return create.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // A failed result is rethrown before any branch runs.
        result.getOrThrow()
        return when (variant) {
            0 -> {
                Unit
            }
            1 -> {
                val receiver = target as DismissibleState
                receiver.dismiss()
                Unit
            }
            2 -> {
                // Returns a Boolean instead of Unit: true only when the argument was
                // Recomposer.State.ShutDown.
                target == Recomposer.State.ShutDown
            }
            3 -> {
                val receiver = target as ActionLambda
                receiver.invoke()
                Unit
            }
            4 -> {
                // The holder's current controller value must be a Controller, or the cast throws.
                val receiver = ((target as ControllerHolder).controller.value as Controller)
                receiver.perform()
                Unit
            }
            5 -> {
                DriveTripLogger.logDebug(target as String)
                Unit
            }
            else -> {
                val receiver = ((target as FlagHolder) as FlagHolderImpl)
                receiver.setFlag(false)
                Unit
            }
        }
    }
}

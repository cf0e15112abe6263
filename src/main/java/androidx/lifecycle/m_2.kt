/*
 * Forwards a source change to one of three Transformations helpers, passing the mediator, the
 * captured extra value and the changed value; kind 0 expects a function, kind 1 a BooleanRef, any
 * other kind a ResultCallback.
 */
package androidx.lifecycle

import kotlin.jvm.internal.Ref
import callback.ResultCallback

/**
 * Source-change handler for a [MediatorLiveData]; [kind] selects which transformation runs.
 */
class m_2(
    val data: MediatorLiveData<Any?>,
    val extra: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * If extra does not have the type its kind casts to, the cast throws ClassCastException.
     */
    override fun invoke(changed: Any?): Any? =
        when (kind) {
            0 -> Transformations.a(
                data,
                extra as Function1<Any?, Any?>,
                changed,
            )
            1 -> Transformations.d(
                data,
                extra as Ref.BooleanRef,
                changed,
            )
            else -> Transformations.b(
                data,
                extra as ResultCallback,
                changed,
            )
        }
}

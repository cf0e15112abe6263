package androidx.lifecycle

import androidx.compose.runtime.h4_2
import androidx.compose.runtime.u0
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.c
import androidx.lifecycle.compose.e
import androidx.lifecycle.compose.s
import androidx.room.support.AutoClosingRoomOpenHelper
import app.ui.StartingConsoleInvoker
import app.database.DatabaseCallback
import kotlin.jvm.internal.Ref
import permission.PermissionFragment

/**
 * Single-argument function whose behaviour is chosen by [kind], working on the captured
 * [first], [second] and [third] values.
 */
class l_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores function as first, owner as second and scope as third, the order in which kinds 2 and
     * 3 read them back.
     */
    constructor(
        owner: LifecycleOwner,
        scope: LifecycleOwner,
        function: Function1<*, *>,
        kind: Int,
    ) : this(function, owner, scope, kind)

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> Transformations.e(
                first as Function1<Any?, Any?>,
                second as Ref.ObjectRef<Any?>,
                third as MediatorLiveData<Any?>,
                value,
            )
            1 -> c(
                first as LifecycleOwner,
                second as Lifecycle.Event,
                third as h4_2,
                value as u0,
            )
            2 -> e(
                second as LifecycleOwner,
                third as LifecycleStartStopEffectScope,
                first as Function1<Any?, Any?>,
                value as u0,
            )
            3 -> s(
                second as LifecycleOwner,
                third as LifecycleResumePauseEffectScope,
                first as Function1<Any?, Any?>,
                value as u0,
            )
            4 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.p(
                first as String,
                second as String,
                third as Array<Any?>?,
                value as DatabaseCallback,
            )
            else -> {
                // Any kind other than 0 to 4 lands here.
                val hasRequestedCurrentLocation = first as Ref.BooleanRef
                val fragment = second as PermissionFragment
                val onResult = third as StartingConsoleInvoker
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

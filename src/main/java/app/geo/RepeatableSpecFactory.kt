/*
 * Wraps the spec built by the inner factory so that it repeats. It fills an a_2 object with the
 * vectorized spec, the repeat mode, the length of one iteration in nanoseconds (the inner delay
 * plus duration) and this factory's delay in nanoseconds.
 */
package app.geo

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import io.sentry.android.core.internal.tombstone.a_2

class RepeatableSpecFactory<T>(private val spec: ActivityNavigationEntryPoint, private val repeatMode: RepeatMode, private val delayMillis: Long) : ActivityCComponentBuilder<VectorizedSpec<T>> {
    override fun vectorize(converter: TwoWayConverter<Float, AnimationVector>): VectorizedSpec<T> {
        val vectorized = spec.vectorize(converter)
        val repeatable = a_2()
        repeatable.c = vectorized
        repeatable.d = repeatMode
        // Example: an inner delay of 100 ms and a duration of 300 ms give 400,000,000 ns.
        repeatable.a = (vectorized.getDelayMillis() + vectorized.getDurationMillis()) * 1_000_000L
        repeatable.b = delayMillis * 1_000_000L
        return repeatable
    }

    /**
     * Two factories are equal when spec, repeatMode and delayMillis match, and hashCode combines
     * the same three values so equal factories hash alike.
     */
    override fun equals(other: Any?) = other is RepeatableSpecFactory<*> && other.spec == spec && other.repeatMode == repeatMode && other.delayMillis == delayMillis
    override fun hashCode() = (spec.hashCode() * 31 + repeatMode.hashCode()) * 31 + delayMillis.hashCode()
}

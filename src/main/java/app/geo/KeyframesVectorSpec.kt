/*
 * Keyframe animation over AnimationVectors. timestamps holds the keyframe times in milliseconds in
 * ascending order, and easings maps a keyframe time to an entry with that keyframe's value and the
 * easing for the segment that starts there. getValueFromNanos returns exact keyframe or boundary
 * values directly, and otherwise either evaluates the spline segments or blends the two
 * surrounding keyframes with an eased fraction. initValues must run before any interpolation,
 * because it allocates the reused output vectors and the time table. Returned vectors are shared
 * buffers that the next call overwrites.
 */
package app.geo

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.EmptyArcSpline
import androidx.compose.animation.core.EmptyFloatArray
import androidx.compose.animation.core.EmptyIntArray
import androidx.compose.animation.core.clampPlayTime
import androidx.compose.animation.core.getValueFromMillis
import androidx.compose.animation.core.newInstance
import app.anim.currentPlayTimeNanos
import com.caverock.androidsvg.a_2

class KeyframesVectorSpec(private val timestamps: MutableIntList, private val easings: MutableIntObjectMap<KeyframeEntry>, private val durationMillis: Int, private val fallbackEasing: Easing) : VectorSpec {
    /**
     * Returns either the eased fraction of the segment (0..1) or the eased time in seconds.
     * Example: timestamps [0, 300, 1000] and a play time of 500 ms give segment 1, with a raw
     * fraction of (500-300)/700 ≈ 0.286 before easing.
     */
    private fun fractionAt(segmentStartId: Int, playTimeMillis: Int, playTimeNormalized: Boolean): Float {
        val last = timestamps.size - 1
        // The last keyframe has no following segment, so the plain play time in seconds is
        // returned.
        if (segmentStartId >= last) return playTimeMillis / 1000f
        
        val start = timestamps[segmentStartId]
        val end = timestamps[segmentStartId + 1]
        if (playTimeMillis == start) return start / 1000f
        
        val duration = end - start
        // The easing is looked up by the segment's start time; when there is no entry,
        // fallbackEasing is used.
        val easing = easings[start]
        val transformedFraction = (easing?.easing ?: fallbackEasing).transform((playTimeMillis - start) / duration.toFloat())
        
        // Eased fraction within the segment, or the eased time in seconds.
        return if (playTimeNormalized) transformedFraction else (duration * transformedFraction + start) / 1000f
    }

    /**
     * The fields below are filled lazily by initValues and reused across calls to avoid allocating
     * on each frame.
     */
    private var interpolatorIds = EmptyIntArray
    private var splineSpec = EmptyArcSpline
    private var times = EmptyFloatArray
    /**
     * startVector is the output buffer for values and endVector the output buffer for velocities.
     */
    private var startVector: AnimationVector? = null
    private var endVector: AnimationVector? = null
    private var cachedStart: AnimationVector? = null
    private var cachedEnd: AnimationVector? = null
    private var tempValues = EmptyFloatArray
    private var tmpOutput = EmptyFloatArray

    override fun getDurationMillis() = durationMillis

    override fun isInfinite() = false
    private fun initValues(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector) {
        val isSplineSpec = splineSpec != EmptyArcSpline
        // Runs only on the first call, so the shapes of the first vectors passed in fix the buffer
        // sizes.
        if (startVector == null) {
            // Only init timing once
            startVector = newInstance(initialValue)
            endVector = newInstance(initialVelocity)

            // Capture timing calculations
            times = FloatArray(timestamps.size) { timestamps[it].toFloat() / 1000L }
            interpolatorIds = IntArray(timestamps.size) { 0 }
        }

        if (isSplineSpec) {
            val noInterpolatableValues = splineSpec == EmptyArcSpline
            if (!noInterpolatableValues && cachedStart == initialValue && cachedEnd == targetValue) {
                return
            } else {
                cachedStart = initialValue
                cachedEnd = targetValue

                // Rounds the dimension count up to an even number because the spline works on (x,
                // y) pairs, e.g. 3 becomes 4 and 4 stays 4.
                val allocatedSize = (initialValue.size + initialValue.size % 2)
                tempValues = FloatArray(allocatedSize)
                tmpOutput = FloatArray(allocatedSize)
                val splineValues = Array(timestamps.size) {
                    val time = timestamps[it]
                    val entry = easings[time]
                    // A keyframe at 0 or at durationMillis without an entry takes initialValue or
                    // targetValue. Every other timestamp must have an entry, or the !! throws.
                    when {
                        time == 0 && entry == null -> FloatArray(allocatedSize) { index -> initialValue[index] }
                        time == durationMillis && entry == null -> FloatArray(allocatedSize) { index -> targetValue[index] }
                        else -> entry!!.value.let { value ->
                            FloatArray(allocatedSize) { value[it] }
                        }
                    }
                }

                splineSpec = SplineSpec(interpolatorIds, times, splineValues)
            }
        }
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // Nanoseconds are divided by 1,000,000 to get milliseconds, then clamped to the
        // animation's play range.
        val playTimeMillis = clampPlayTime(this, playTimeNanos / 1_000_000L).toInt()
        // If value at timestamp exists, just return the value.
        val existingAnim = easings[playTimeMillis]
        if (existingAnim != null) return existingAnim.value
        if (playTimeMillis >= durationMillis) return targetValue
        if (playTimeMillis <= 0) return initialValue

        initValues(initialValue, targetValue, initialVelocity)

        val result = checkNotNull(startVector)
        val spline = splineSpec
        if (spline != EmptyArcSpline) {
            val segmentStartId = run {
                val index = timestamps.binarySearch(playTimeMillis)
                // binarySearch returns -(insertion point + 1) when the time is absent, so -(index
                // + 2) gives the keyframe just before it. Example: 500 in [0, 300, 1000] gives -3,
                // which maps to 1.
                if (index < -1) -(index + 2) else index
            }

            // Spline times are in seconds, so the eased time in seconds is used rather than a
            // normalized fraction.
            val fraction = fractionAt(segmentStartId, playTimeMillis, playTimeNormalized = false)

            val segments = spline.segments
            val output = tempValues
            var t0 = segments[0][0].startTime.toFloat()
            var segmentId = 0
            var pointId = 0
            var t1 = segments[segments.size - 1][0].endTime.toFloat()
            val size = output.size

            return when {
                // Outside the spline's time range, the value is extended along the slope at the
                // nearest end, scaled by the distance past that end.
                fraction < t0 || fraction > t1 -> {
                    // Outside the spline: extrapolate from the nearest end.
                    var relativeFraction = fraction
                    if (fraction > t1) {
                        t0 = t1
                        segmentId = segments.size - 1
                    }
                    relativeFraction -= t0

                    // Each pass fills one (x, y) pair, and pointId selects that pair's arc within
                    // the segment.
                    for (j2 in 0 until size - 1 step 2) {
                        val arc = segments[segmentId][pointId]

                        if (arc.isLinear) {
                            output[j2] = relativeFraction * arc.xOffset + a_2.e(arc.x1, arc.x0, (t0 - arc.startTime) * arc.invDuration, arc.x0)
                            output[j2 + 1] = relativeFraction * arc.yOffset + a_2.e(arc.y1, arc.y0, (t0 - arc.startTime) * arc.invDuration, arc.y0)
                        } else {
                            arc.update(t0)
                            output[j2] = arc.x() * relativeFraction + (arc.xCoefficient * arc.xFactor + arc.xOffset)
                            output[j2 + 1] = arc.y() * relativeFraction + (arc.yCoefficient * arc.yFactor + arc.yOffset)
                        }

                        pointId++
                    }

                    repeat(output.size) {
                        result[it] = output[it]
                    }
                    result
                }

                else -> {
                    // Searches segments in order until one has an arc ending at or after the
                    // fraction. Every pair in that segment is still evaluated before the loop
                    // stops.
                    var popped = false
                    while (segmentId < segments.size) {
                        var j = 0
                        pointId = 0
                        while (j < size - 1) {
                            val arc = segments[segmentId][pointId]

                            if (fraction <= arc.endTime) {
                                if (arc.isLinear) {
                                    output[j] = a_2.e(arc.x1, arc.x0, (fraction - arc.startTime) * arc.invDuration, arc.x0)
                                    output[j + 1] = a_2.e(arc.y1, arc.y0, (fraction - arc.startTime) * arc.invDuration, arc.y0)
                                } else {
                                    arc.update(fraction)
                                    output[j] = (arc.xCoefficient * arc.xFactor + arc.xOffset)
                                    output[j + 1] = arc.yCoefficient * arc.yFactor + arc.yOffset
                                }
                                popped = true
                            }
                            j += 2
                            pointId++
                        }
                        if (popped) break
                        segmentId++
                    }
                    // Copies the result into the shared startVector, so callers see it overwritten
                    // by the next call.
                    repeat(output.size) {
                        result[it] = output[it]
                    }
                    result
                }
            }
        }

        val segmentStartId = run {
            val index = timestamps.binarySearch(playTimeMillis)
            if (index < -1) -(index + 2) else index
        }

        val fraction = fractionAt(segmentStartId, playTimeMillis, playTimeNormalized = true)
        // A keyframe without an entry falls back to initialValue at the start of a segment, or to
        // targetValue at its end.
        val start = (easings[timestamps[segmentStartId]]?.value ?: initialValue)
        val end = (easings[timestamps[segmentStartId + 1]]?.value ?: targetValue)
        val segmentLength = result.size

        repeat(segmentLength) {
            val startValue = start[it]
            val endValue = end[it]
            // Linear blend. Example: start 10, end 20 and an eased fraction of 0.25 give 12.5.
            result[it] = startValue * (1 - fraction) + endValue * fraction
        }

        return result
    }

    /**
     * Evaluates the velocity at the play time reported by currentPlayTimeNanos.
     */
    override fun getVelocityVector(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return getVelocityFromNanos(currentPlayTimeNanos(this), initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val playTimeMillis = clampPlayTime(this, playTimeNanos / 1_000_000L)
        if (playTimeMillis < 0) return initialVelocity

        initValues(initialValue, targetValue, initialVelocity)

        // Velocities are written into endVector, which was created from initialVelocity's shape
        // and is reused on every call.
        val result = checkNotNull(endVector)
        if (splineSpec != EmptyArcSpline) {
            val segmentStartId = run {
                val index = timestamps.binarySearch(playTimeMillis.toInt())
                if (index < -1) -(index + 2) else index
            }

            val fraction = fractionAt(segmentStartId, playTimeMillis.toInt(), playTimeNormalized = false)

            val segments = splineSpec.segments
            val output = tmpOutput
            var t0 = segments[0][0].startTime
            val t1 = segments[segments.size - 1][0].endTime
            // Clamps the time into the spline's range so that the search below always finds an
            // arc.
            val clamped = if (fraction < t0) t0 else fraction
            val x = if (clamped > t1) t1 else clamped
            val size = output.size
            var popped = false

            var segmentId = 0
            while (segmentId < segments.size && !popped) {
                var pointId = 0
                var j2 = 0

                while (j2 < size - 1) {
                    val arc = segments[segmentId][pointId]

                    if (x <= arc.endTime) {
                        if (arc.isLinear) {
                            // For linear arcs the offsets are used directly as the slope.
                            output[j2] = arc.xOffset
                            output[j2 + 1] = arc.yOffset
                        } else {
                            arc.update(x)
                            output[j2] = (arc.x())
                            output[j2 + 1] = (arc.y())
                        }
                        popped = true
                    }
                    j2 += 2
                    pointId++
                }
                segmentId++
            }

            repeat(output.size) {
                result[it] = output[it]
            }
            return result
        } else {
            // The earlier value is copied before the second call, because getValueFromMillis may
            // return the shared startVector, which the second call overwrites.
            val previousValue = getValueFromMillis(playTimeMillis - 1, initialValue, targetValue, initialVelocity).let { v -> FloatArray(v.size) { v[it] } }
            val currentValue = getValueFromMillis(playTimeMillis, initialValue, targetValue, initialVelocity)

            repeat(previousValue.size) {
                // This is a one-millisecond finite difference scaled to per-second. Example: 5.00
                // then 5.02 gives 20 units per second.
                result[it] = ((currentValue[it] - previousValue[it]) * 1000f)
            }
        }
        return result
    }

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        // The duration is fixed regardless of the values passed in. Example: 300 ms gives
        // 300,000,000 ns.
        return durationMillis * 1_000_000L
    }

    override fun getDelayMillis() = 0
}

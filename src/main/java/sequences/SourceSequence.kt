/*
 * Adapts many source types to a Kotlin Sequence. The kind set at construction chooses the cast and
 * the iterator used, so a source of the wrong type throws only when iteration starts, not at
 * construction.
 */
package sequences

import android.view.Menu
import androidx.core.view.iterator
import java.io.BufferedReader
import java.util.stream.DoubleStream
import java.util.stream.IntStream
import java.util.stream.LongStream
import java.util.stream.Stream

class SourceSequence(val source: Any?, val kind: Int) : Sequence<Any?> {

    // kind selects how [source] is iterated.

    constructor(source: DoubleStream) : this(source, 3)

    constructor(source: IntStream) : this(source, 1)

    constructor(source: LongStream) : this(source, 2)

    constructor(reader: BufferedReader) : this(reader, 14)

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            // Java streams can be traversed only once, so calling iterator a second time for kinds
            // 0 to 3 throws IllegalStateException.
            0 -> (source as Stream<*>).iterator()
            1 -> (source as IntStream).iterator()
            2 -> (source as LongStream).iterator()
            3 -> (source as DoubleStream).iterator()
            4 -> (source as Array<*>).iterator()
            5 -> (source as ByteArray).iterator()
            6 -> (source as ShortArray).iterator()
            7 -> (source as IntArray).iterator()
            8 -> (source as LongArray).iterator()
            9 -> (source as FloatArray).iterator()
            10 -> (source as DoubleArray).iterator()
            11 -> (source as BooleanArray).iterator()
            12 -> (source as CharArray).iterator()
            13 -> (source as Iterable<*>).iterator()
            // Every call reads the same reader, so lines consumed by an earlier iteration are not
            // seen again.
            14 -> (source as BufferedReader).lineSequence().iterator()
            else -> (source as Menu).iterator()
        }
    }
}

/*
 * Supplies the Spliterator of a Kotlin Sequence for a lazily built java.util.stream.Stream: every
 * get call runs asStream again on the same stored sequence.
 */
package sequences;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class StreamSupplier implements Supplier {

    public final Sequence sequence;

    public StreamSupplier(Sequence sequence) { this.sequence = sequence; }

    @Override
    public final Object get() { return StreamsKt.asStream(sequence).spliterator(); }

}

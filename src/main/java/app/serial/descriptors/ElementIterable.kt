/*
 * Iterates a descriptor's elements: type 0 yields element descriptors, any other type yields
 * element names.
 */
package app.serial.descriptors

internal class ElementIterable(private val descriptor: SerialDescriptor, private val type: Int) : Iterable<Any> {
    override operator fun iterator(): Iterator<Any> {
        return if (type == 0) ElementIterator(descriptor, 0) else ElementIterator(descriptor, 1)
    }
}

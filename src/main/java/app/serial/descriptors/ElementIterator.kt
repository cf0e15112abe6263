/*
 * Walks elements in index order, yielding descriptors for type 0 and names otherwise.
 */
package app.serial.descriptors

internal class ElementIterator(private val descriptor: SerialDescriptor, private val type: Int) : Iterator<Any> {
    private var elementsLeft = 0
    override operator fun hasNext(): Boolean {
        return elementsLeft > 0
    }

    override operator fun next(): Any {
        // The index is elementsCount minus the remaining count before the decrement: with 3
        // elements, successive calls read 0, 1, then 2.
        return if (type == 0) descriptor.getElementDescriptor(descriptor.elementsCount - elementsLeft--)
        else descriptor.getElementName(descriptor.elementsCount - elementsLeft--)
    }

    init {
        this.elementsLeft = descriptor.elementsCount
    }
}

/*
 * Wraps another descriptor and reuses its kind, nullability and elements, but names itself after
 * the original plus the simple name of a class reference. Equality requires both the same original
 * and the same class reference.
 */
package app.serial.descriptors

import app.reflect.ClassRef

internal class ContextDescriptor(
    val original: SerialDescriptor,
    val kClass: ClassRef
) : SerialDescriptor {

    /**
     * Built once at construction; for an original serialName Foo and a class whose simpleName is
     * Bar it is "Foo<Bar>".
     */
    private val name = "${original.serialName}<${kClass.simpleName}>"

    override val serialName: String
        get() = name

    override val isNullable: Boolean
        get() = original.isNullable

    override val kind: SerialKind
        get() = original.kind

    override fun getElementName(index: Int): String = original.getElementName(index)

    override val elementsCount: Int get() = original.elementsCount

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun equals(other: Any?): Boolean {
        val otherDescriptor = other as? ContextDescriptor ?: return false
        return original == otherDescriptor.original && otherDescriptor.kClass == kClass
    }

    override fun hashCode(): Int = kClass.hashCode() * 31 + name.hashCode() // hashCode should be consistent with equals

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

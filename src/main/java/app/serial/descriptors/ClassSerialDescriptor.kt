/*
 * Describes a structured serial type by copying the builder's element names, descriptors,
 * annotations and optional flags into arrays at construction, so lookups by index are plain array
 * reads. The element count comes from the count argument, and equals and toString index the arrays
 * up to it. Two descriptors are equal when serial name, type parameter descriptors, count and each
 * element's serialName and kind match; the hash is computed once, on demand, by
 * Serialization.hashCodeImpl.
 */
package app.serial.descriptors

import app.serial.internal.GeneratedSerialDescriptor
import kotlinx.serialization.internal.compactArray

internal class ClassSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    val count: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor, GeneratedSerialDescriptor {

    /**
     * Backed by a hash set copy of the builder names, so duplicate names appear once.
     */
    override fun getElementNames(): Set<String> = elementNameSet
    
    // 索引加速
    private val elementNameSet = builder.elementNames.toHashSet()

    // 字段信息
    val elementNames: Array<String> = builder.elementNames.toTypedArray()

    val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()

    override val elementsCount: Int get() = count

    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()

    // 名称到索引的映射
    private val name2Index = elementNames.withIndex().map { it.value to it.index }.toMap()

    override val isNullable: Boolean get() = false

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun getElementName(index: Int): String = elementNames[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    // 类型参数
    val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()

    private val hashCodeLazy = lazy { Serialization.hashCodeImpl(this, typeParameterDescriptors) }

    override fun hashCode() = hashCodeLazy.value

    /**
     * Element names, annotations and optional flags are not compared, so two descriptors whose
     * elements differ only in name are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val that = other as? ClassSerialDescriptor ?: return false

        if (serialName != that.serialName) return false
        if (!typeParameterDescriptors.contentEquals(that.typeParameterDescriptors)) return false
        if (count != that.elementsCount) return false

        for (index in 0 until count) {
            if (elementDescriptors[index].serialName != that.getElementDescriptor(index).serialName
                || elementDescriptors[index].kind != that.getElementDescriptor(index).kind
            ) return false
        }
        return true
    }

    override fun toString(): String =
        (0 until count).joinToString(", ", "$serialName(", ")") { i -> getElementName(i) + ": " + getElementDescriptor(i).serialName }
}

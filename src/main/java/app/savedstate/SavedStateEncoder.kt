package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.serialization.encodeFormatSpecificTypesOnPlatform
import androidx.savedstate.serialization.getBooleanArrayDescriptor
import androidx.savedstate.serialization.getCharArrayDescriptor
import androidx.savedstate.serialization.getDoubleArrayDescriptor
import androidx.savedstate.serialization.getFloatArrayDescriptor
import androidx.savedstate.serialization.getIntArrayDescriptor
import androidx.savedstate.serialization.getIntListDescriptor
import androidx.savedstate.serialization.getLongArrayDescriptor
import androidx.savedstate.serialization.getStringArrayDescriptor
import androidx.savedstate.serialization.getStringListDescriptor
import androidx.savedstate.toArrayListUnsafe
import androidx.savedstate.write
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

/**
 * An [Encoder] that stores structured data into a [Bundle].
 *
 * @property savedState The [Bundle] where encoded data will be stored.
 * @property configuration Configuration settings for the encoder.
 * @property serializersModule The [SerializersModule] used for serialization.
 */
@OptIn(ExperimentalSerializationApi::class)
class SavedStateEncoder(
    private val savedState: Bundle,
    private val configuration: SavedStateConfig
) : AbstractEncoder() {

    /**
     * Child encoders get the same configuration, so every nesting level uses this module.
     */
    override val serializersModule: SerializersModule = configuration.serializersModule

    /** The key used to store the current value in the [savedState] bundle. */
    var key = ""

    /**
     * Sets the current [key] based on a serial descriptor.
     *
     * @param descriptor The serial descriptor of the current structure.
     * @param index The index of the current element.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun setCurrentKey(
        descriptor: SerialDescriptor,
        index: Int
    ) {
        // Keys are plain element names with no prefix. Each structure gets its own bundle, so
        // names only collide within one structure, where a repeated name overwrites the earlier
        // entry.
        key = descriptor.getElementName(index)
    }

    /**
     * Each nested structure gets its own child bundle under the current key, so `{a: {b: 1}}`
     * becomes bundle["a"]["b"] = 1.
     */
    override fun beginStructure(descriptor: SerialDescriptor): SavedStateEncoder {
        // An empty key means no element has been chosen yet. That is the root structure, whose
        // fields go straight into this bundle with no wrapper entry.
        if (key == "") return this
        val childSavedState = bundleOf()
        // The child bundle is stored before it has any fields; the returned encoder fills that
        // same instance.
        savedState.write { putSavedState(key, childSavedState) }
        return SavedStateEncoder(
            savedState = childSavedState,
            configuration = configuration
        )
    }

    /**
     * Called before a structure element is pushed into the encoder.
     *
     * @param descriptor The serial descriptor of the structure.
     * @param index The index of the element.
     * @return This encoder, now positioned on the element.
     */
    fun pushElement(descriptor: SerialDescriptor, index: Int): SavedStateEncoder {
        setCurrentKey(descriptor, index)
        descriptor.getElementDescriptor(index)
        return this
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        setCurrentKey(descriptor, index)
        return true
    }

    /**
     * Encodes a structured field within a composite structure to a [SavedStateEncoder].
     *
     * @param T The type of the value being encoded.
     * @param descriptor The serial descriptor describing the structure being encoded.
     * @param index The index of the field being encoded within the `descriptor` structure.
     * @param serializer The serialization strategy for the field value.
     * @param value The actual value of the field to encode.
     */
    fun <T> encodeSerializableField(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        setCurrentKey(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        // Platform-specific types are tried first. When one of them is written, the generic
        // handling below is skipped.
        if (encodeFormatSpecificTypesOnPlatform(
                this,
                serializer,
                value
            )
        ) return
        val descriptor = serializer.descriptor
        // Known list and primitive-array types are written as one native bundle entry under the
        // key. Any other type is walked element by element through serialize.
        when (descriptor) {
            getIntListDescriptor() ->
                savedState.putIntegerArrayList(
                    key,
                    (value as List<Int>).toArrayListUnsafe()
                )

            getStringListDescriptor() ->
                savedState.putStringArrayList(
                    key,
                    (value as List<String>).toArrayListUnsafe()
                )

            getBooleanArrayDescriptor() ->
                savedState.putBooleanArray(
                    key,
                    value as BooleanArray
                )

            getCharArrayDescriptor() ->
                savedState.putCharArray(
                    key,
                    value as CharArray
                )

            getDoubleArrayDescriptor() ->
                savedState.putDoubleArray(
                    key,
                    value as DoubleArray
                )

            getFloatArrayDescriptor() ->
                savedState.putFloatArray(
                    key,
                    value as FloatArray
                )

            getIntArrayDescriptor() ->
                savedState.putIntArray(
                    key,
                    value as IntArray
                )

            getLongArrayDescriptor() ->
                savedState.putLongArray(
                    key,
                    value as LongArray
                )

            // Null elements are allowed inside a String array.
            getStringArrayDescriptor() ->
                savedState.putStringArray(
                    key,
                    value as Array<String?>
                )

            else ->
                serializer.serialize(this, value)
        }
    }

    /**
     * A null of any type is stored as a String entry holding null, so the key is present rather
     * than absent.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun encodeNull() =
        savedState.putString(key, null)

    override fun encodeDouble(value: Double) =
        savedState.putDouble(key, value)

    /**
     * Short and Byte are widened to Int, so the stored value must be narrowed back when read.
     */
    override fun encodeShort(value: Short) =
        savedState.putInt(key, value.toInt())

    override fun encodeByte(value: Byte) =
        savedState.putInt(key, value.toInt())

    override fun encodeBoolean(value: Boolean) =
        savedState.putBoolean(key, value)

    override fun encodeFloat(value: Float) =
        savedState.putFloat(key, value)

    override fun encodeChar(value: Char) =
        savedState.putChar(key, value)

    override fun encodeInt(value: Int) =
        savedState.putInt(key, value)

    override fun encodeLong(value: Long) =
        savedState.putLong(key, value)

    /**
     * Enums are stored by their index in the descriptor. Reordering the enum constants changes
     * what stored values mean.
     */
    override fun encodeEnum(
        enumDescriptor: SerialDescriptor,
        index: Int
    ) =
        savedState.putInt(key, index)

    override fun encodeString(value: String) =
        savedState.putString(key, value)
}

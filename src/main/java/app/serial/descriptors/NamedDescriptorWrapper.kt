/*
 * Passes every descriptor member through to original except serialName, which it replaces.
 */
package app.serial.descriptors

internal class NamedDescriptorWrapper(override val serialName: String, val original: SerialDescriptor) :
    SerialDescriptor by original

/*
 * A kotlinx.serialization serializer for OpenWeb that encodes it as a structure with one required
 * string element, link. The file-level suppression gives access to internal library helpers such
 * as PluginGeneratedSerialDescriptor and throwMissingFieldException. Serialization writes the link
 * at index 0. Deserialization reads the link either sequentially or by index lookup, records it in
 * a bit flag, and fails if that flag stays unset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object OpenWebActionSerializer : GeneratedSerializer<OpenWeb> {

    /**
     * The element count 1 passed here must match the single addElement call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo.ButtonInfo.Action.OpenWeb",
        this,
        1,
    ).apply {
        // Passing false marks link as non-optional, so input without it is rejected.
        addElement("link", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: OpenWeb) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.link)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OpenWeb {
        val input = decoder.beginStructure(descriptor)
        var flags = 0
        var link: String? = null

        // In sequential mode the format supplies elements in declaration order, so index 0 is read
        // directly without a lookup.
        if (input.decodeSequentially()) {
            link = input.decodeStringElement(descriptor, 0)
            flags = 1
        } else {
            // Indices are read until DECODE_DONE, and any index other than 0 fails with
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        link = input.decodeStringElement(descriptor, index)
                        flags = flags or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // The link element is required.
        if ((flags and 0x1) != 0x1) {
            // For example, flags 0 against the mask 0x1 reports link as missing.
            throwMissingFieldException(flags, 0x1, descriptor)
        }
        // The non-null assertion holds because bit 0x1 is set only after link is assigned.
        return OpenWeb(link!!)
    }
}

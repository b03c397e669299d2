/*
 * Reads and writes OpenDeeplink as a structure with a single string element, "link", at index 0.
 * Deserialize reads it directly when the format decodes in order; otherwise it loops over keys
 * until DECODE_DONE and rejects any other index. Serialize always writes the link.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object OpenDeeplinkSerializer : KSerializer<OpenDeeplink> {

    /**
     * The serial name and the element name "link" define the encoded form, so changing either
     * breaks reading data encoded with the current names.
     */
    private val DESCRIPTOR = buildClassSerialDescriptor("ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo.ButtonInfo.Action.OpenDeeplink") {
        element("link", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): OpenDeeplink = decoder.decodeStructure(DESCRIPTOR) {
        // If the "link" key never arrives in keyed decoding, link stays an empty string and no
        // error is raised.
        var link = ""
        if (decodeSequentially()) {
            link = decodeStringElement(DESCRIPTOR, 0)
        } else {
            loop@ while (true) {
                when (val index = decodeElementIndex(DESCRIPTOR)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // A repeated "link" key overwrites the earlier value.
                    0 -> link = decodeStringElement(DESCRIPTOR, index)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        OpenDeeplink(
            link = link,
        )
    }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun serialize(encoder: Encoder, value: OpenDeeplink): Unit = encoder.encodeStructure(DESCRIPTOR) {
        encodeStringElement(DESCRIPTOR, 0, value.link)
    }

}

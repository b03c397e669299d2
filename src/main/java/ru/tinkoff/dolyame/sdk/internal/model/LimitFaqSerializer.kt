/*
 * Serializes and deserializes LimitFaq as a structure of two required elements: shortInfo at index
 * 0, through ShortInfo.serializer(), and questions at index 1, through LimitFaqQuestionSerializer,
 * so questions is handled as one Question object. Decoding either reads both elements in order or
 * loops over element indices, marking a bit for each element seen. It requires both elements
 * before building LimitFaq.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.InternalSerializationApi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object LimitFaqSerializer : GeneratedSerializer<LimitFaq> {
    private val serialClassDesc: SerialDescriptor = run {
        val elemsCount = 2
        val initialName = "ru.tinkoff.dolyame.sdk.internal.model.LimitFaq"
        val _desc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(initialName, this, elemsCount)
        // Element order here sets the indices that deserialize and serialize use; false marks each
        // element as required.
        _desc.addElement("shortInfo", false)
        _desc.addElement("questions", false)
        _desc
    }
    override val descriptor: SerialDescriptor =
        serialClassDesc

    /**
     * Reports the same child serializers, in the same index order, that deserialize and serialize
     * call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ShortInfo.serializer(),
            LimitFaqQuestionSerializer
        )
    }

    override fun deserialize(decoder: Decoder): LimitFaq {
        val structure = decoder.beginStructure(descriptor)
        var inputShortInfo: ShortInfo? = null
        var inputQuestions: Question? = null
        // One bit per element that has been read
        var seenMask = 0
        var complete = false

        // Sequential formats supply both elements in declaration order, so the mask becomes 3
        // without reading indices.
        if (structure.decodeSequentially()) {
            inputShortInfo = structure.decodeSerializableElement(
                descriptor,
                0,
                ShortInfo.serializer(),
                inputShortInfo
            )
            inputQuestions = structure.decodeSerializableElement(
                descriptor,
                1,
                LimitFaqQuestionSerializer,
                inputQuestions
            )
            seenMask = 3
        } else {
            var index: Int
            while (!complete) {
                // Elements may come in any order; an index outside 0 and 1 throws
                // UnknownFieldException, and DECODE_DONE stops the loop.
                index = structure.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->
                        complete = true
                    0 -> {
                        inputShortInfo = structure.decodeSerializableElement(
                            descriptor,
                            0,
                            ShortInfo.serializer(),
                            inputShortInfo
                        )
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // A repeated questions element passes the value decoded before as the
                        // previous value.
                        inputQuestions = structure.decodeSerializableElement(
                            descriptor,
                            1,
                            LimitFaqQuestionSerializer,
                            inputQuestions
                        )
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        // Example: if only questions was read, seenMask is 2, and 2 and 3 equals 2, so a
        // missing-field error names shortInfo.
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        return LimitFaq(inputShortInfo!!, inputQuestions!!)
    }

    override fun serialize(encoder: Encoder, value: LimitFaq) {
        val structure = encoder.beginStructure(descriptor)
        // Writes shortInfo then questions, always both, matching the descriptor indices.
        structure.encodeSerializableElement(descriptor, 0, ShortInfo.serializer(), value.shortInfo)
        structure.encodeSerializableElement(descriptor, 1, LimitFaqQuestionSerializer, value.questions)
        structure.endStructure(descriptor)
    }
}

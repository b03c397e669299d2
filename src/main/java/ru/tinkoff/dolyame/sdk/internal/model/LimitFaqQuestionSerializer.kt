/*
 * Serializes and deserializes Question as a structure of two required elements: title, a string at
 * index 0, and items, a list of QuestionItem at index 1. The shared descriptor fixes those
 * indices, and serialize, deserialize and childSerializers all address elements by them. Decoding
 * reads the elements either in fixed order or by index, records each element seen as a bit, and
 * fails unless both bits are set. The file-level suppression lets the object use the library's
 * internal plugin classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object LimitFaqQuestionSerializer : GeneratedSerializer<Question> {
    /**
     * Indexed like the descriptor elements: slot 0 for title, slot 1 for items.
     */
    private val serializers: Array<KSerializer<*>> = arrayOf(String.serializer(), ListSerializer(QuestionItem.serializer()))

    private val serialClassDesc: SerialDescriptor = run {
        val elemsCount = 2
        val initialName = "ru.tinkoff.dolyame.sdk.internal.model.LimitFaq.Question"
        val _desc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(initialName, this, elemsCount)
        // Passing false marks the element as not optional, so it counts toward the required mask
        // of 3.
        _desc.addElement("title", false)
        _desc.addElement("items", false)
        _desc
    }
    override val descriptor: SerialDescriptor =
        serialClassDesc

    /**
     * Slot 1 of serializers must be a serializer of List<QuestionItem>. The casts below are
     * unchecked, so a different type there fails only at runtime.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            serializers[1]
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Question {
        val structure = decoder.beginStructure(descriptor)
        val localSerializers = serializers
        var input1: String? = null
        var input2: List<QuestionItem>? = null
        // One bit per element that has been read
        var seenMask = 0
        var complete = false

        // When the format promises elements in declaration order, both are read directly and the
        // mask is set to 3 without a loop.
        if (structure.decodeSequentially()) {
            input1 = structure.decodeStringElement(descriptor, 0)
            input2 = structure.decodeSerializableElement(
                descriptor,
                1,
                localSerializers[1] as KSerializer<List<QuestionItem>>,
                input2
            )
            seenMask = 3
        } else {
            var index: Int
            while (!complete) {
                // Indices may arrive in any order; DECODE_DONE ends the loop and an index other
                // than 0 or 1 throws UnknownFieldException.
                index = structure.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->
                        complete = true
                    0 -> {
                        input1 = structure.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // The list read earlier, if any, is passed as the previous value.
                        input2 = structure.decodeSerializableElement(
                            descriptor,
                            1,
                            localSerializers[1] as KSerializer<List<QuestionItem>>,
                            input2
                        )
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        // Example: with only title present, seenMask is 1, and 1 and 3 gives 1, not 3, so a
        // missing-field error is thrown for items.
        if ((seenMask and 3) != 3) {
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        return Question(input1!!, input2!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Question) {
        val structure = encoder.beginStructure(descriptor)
        val localSerializers = serializers
        structure.encodeStringElement(descriptor, 0, value.title)
        structure.encodeSerializableElement(
            descriptor,
            1,
            localSerializers[1] as KSerializer<List<QuestionItem>>,
            value.items
        )
        structure.endStructure(descriptor)
    }
}

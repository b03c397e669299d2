/*
 * Reads and writes SsoError by hand through the kotlinx.serialization structure API, and the
 * file-level suppression lets it reach the library's internal descriptor and missing-field
 * helpers. The descriptor, childSerializers and both decode paths share one index order, 0 to 5.
 * Decoding records each element it reads as a bit in a mask and rejects the object unless every
 * bit is set. Encoding always writes all six elements, nulls included, so whatever it writes
 * carries every key the decoder demands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model.exception

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("DuplicatedCode")
internal object SsoErrorSerializer : GeneratedSerializer<SsoError> {
    /**
     * This index order must match childSerializers and both decode paths. The false flag marks
     * each element as not optional, so an absent key fails decoding even for a nullable property.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.tinkoff.dolyame.sdk.internal.model.exception.SsoError", this, 6).apply {
            addElement("error", false)
            addElement("error_message", false)
            addElement("error_description", false)
            addElement("error_uri", false)
            addElement("need_new_auth", false)
            addElement("attempts_left", false)
        }
    /**
     * Element serializers by descriptor index. Only error is non-null; the other five accept null
     * values.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Int.serializer().nullable)
    override fun deserialize(decoder: Decoder): SsoError {
        val dec = decoder.beginStructure(descriptor)
        // Bit value 1 shl i is set once element i is read, and 63 means all six elements were
        // read.
        var seen = 0
        var `error`: String? = null
        var `errorMessage`: String? = null
        var `errorDescription`: String? = null
        var `errorUri`: String? = null
        var `needNewAuth`: Boolean? = null
        var `attemptsLeft`: Int? = null
        // In sequential mode the decoder supplies every element in index order, so the mask is set
        // to 63 without checking each key.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            error = dec.decodeStringElement(descriptor, 0)
            errorMessage = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            errorDescription = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            errorUri = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            needNewAuth = dec.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            attemptsLeft = dec.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), null)
            seen = 63
        } else {
            // In keyed mode, elements arrive in any order until DECODE_DONE, and an index outside
            // 0 to 5 raises UnknownFieldException.
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        error = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The value read so far is handed back as the previous value, so a key
                        // seen twice is decoded against what was already read.
                        errorMessage = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), errorMessage)
                        seen = seen or 2
                    }
                    2 -> {
                        errorDescription = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), errorDescription)
                        seen = seen or 4
                    }
                    3 -> {
                        errorUri = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), errorUri)
                        seen = seen or 8
                    }
                    4 -> {
                        needNewAuth = dec.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), needNewAuth)
                        seen = seen or 16
                    }
                    5 -> {
                        attemptsLeft = dec.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), attemptsLeft)
                        seen = seen or 32
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // all six elements are required
        if ((seen and 63) != 63) {
            // Example: a body with only error and error_message gives seen 3. Since 3 and 63 is 3,
            // not 63, this throws a missing-field error for the four absent keys.
            throwMissingFieldException(seen, 63, descriptor)
        }
        // error cannot be null here, because its bit is only set right after decodeStringElement
        // assigns it, or in sequential mode, where it is read first.
        return SsoError(error!!, errorMessage, errorDescription, errorUri, needNewAuth, attemptsLeft)
    }
    /**
     * Nulls are written explicitly instead of being skipped, since the decoder treats every key as
     * required.
     */
    override fun serialize(encoder: Encoder, value: SsoError) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.`error`)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.`errorMessage`)
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.`errorDescription`)
        enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.`errorUri`)
        enc.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.`needNewAuth`)
        enc.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.`attemptsLeft`)
        enc.endStructure(descriptor)
    }
}

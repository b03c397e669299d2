/*
 * Reads and writes TcbErrorRemote through the kotlinx.serialization structure API, using library
 * internals reached through the file-level suppression. Four elements share one index order across
 * the descriptor, childSerializers and both decode paths. Decoding accepts any subset of code,
 * errorDetailCode and message but requires the details key, then fills in defaults for whatever
 * was absent. Encoding drops default values unless the encoder asks for defaults, and always
 * writes details.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model.exception

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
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
internal object TcbErrorRemoteSerializer : GeneratedSerializer<TcbErrorRemote> {
    /**
     * The true flag marks the first three elements as optional, matching the defaults in
     * TcbErrorRemote. details has no default, so its key must be present, though its value may be
     * null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.tinkoff.dolyame.sdk.internal.model.exception.TcbErrorRemote", this, 4).apply {
            addElement("code", true)
            addElement("errorDetailCode", true)
            addElement("message", true)
            addElement("details", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, ApiErrorCode.serializer(), String.serializer().nullable, MapSerializer(String.serializer(), String.serializer()).nullable)
    override fun deserialize(decoder: Decoder): TcbErrorRemote {
        val dec = decoder.beginStructure(descriptor)
        // Values 1, 2, 4 and 8 stand for elements 0 to 3, and only the 8 bit is checked after
        // decoding.
        var seen = 0
        var code: String? = null
        // Stays null when the key is absent and becomes UNKNOWN when the object is constructed.
        var errorDetailCode: ApiErrorCode? = null
        var message: String? = null
        var details: Map<String, String>? = null
        // Sequential mode reads all four elements in order, so the mask is set to 15 without
        // checking each key.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            code = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            errorDetailCode = dec.decodeSerializableElement(descriptor, 1, ApiErrorCode.serializer(), null)
            message = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            details = dec.decodeNullableSerializableElement(descriptor, 3, MapSerializer(String.serializer(), String.serializer()), null)
            seen = 15
        } else {
            // In keyed mode, elements arrive in any order until DECODE_DONE, and an index above 3
            // raises UnknownFieldException.
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        code = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), code)
                        seen = seen or 1
                    }
                    1 -> {
                        errorDetailCode = dec.decodeSerializableElement(descriptor, 1, ApiErrorCode.serializer(), errorDetailCode)
                        seen = seen or 2
                    }
                    2 -> {
                        message = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), message)
                        seen = seen or 4
                    }
                    3 -> {
                        details = dec.decodeNullableSerializableElement(descriptor, 3, MapSerializer(String.serializer(), String.serializer()), details)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // only "details" is required
        if ((seen and 8) != 8) {
            // Example: {"code":"X"} leaves seen at 1. Since 1 and 8 is 0, decoding fails even
            // though code was read.
            throwMissingFieldException(seen, 8, descriptor)
        }
        // Example: {"details":null} gives seen 8 and returns null code, message and details, with
        // errorDetailCode UNKNOWN.
        return TcbErrorRemote(code, errorDetailCode ?: ApiErrorCode.UNKNOWN, message, details)
    }
    override fun serialize(encoder: Encoder, value: TcbErrorRemote) {
        val enc = encoder.beginStructure(descriptor)
        // Each defaulted element is written only if it differs from its default or the encoder
        // asks for defaults. These checks mirror the defaults declared in TcbErrorRemote, so
        // changing a default there needs the matching change here.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.`code` != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.`code`)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.`errorDetailCode` != ApiErrorCode.UNKNOWN) {
            enc.encodeSerializableElement(descriptor, 1, ApiErrorCode.serializer(), value.`errorDetailCode`)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.`message` != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.`message`)
        }
        // details is always written, null included, because the decoder rejects a body without it.
        enc.encodeNullableSerializableElement(descriptor, 3, MapSerializer(String.serializer(), String.serializer()), value.`details`)
        enc.endStructure(descriptor)
    }
}

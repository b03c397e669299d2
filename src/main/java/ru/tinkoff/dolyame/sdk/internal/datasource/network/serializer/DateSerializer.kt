/*
 * Converts java.util.Date to and from a yyyy-MM-dd string, with one SimpleDateFormat shared by
 * both directions. Time of day is dropped on output, and parsing gives midnight of that day in the
 * default time zone.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.serializer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * SimpleDateFormat.parse throws ParseException when the text does not start with a date in
     * this pattern.
     */
    override fun deserialize(decoder: Decoder): Date = dateFormat.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(dateFormat.format(value))
}

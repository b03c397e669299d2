/*
 * Picks how a JSON checkout event is decoded by reading its "type" field and passing the whole
 * object to the matching CheckoutEventDto subtype serializer; an unknown or missing type fails
 * with SerializationException.
 */
package com.yandex.pay.checkout.serializers

import com.yandex.pay.checkout.models.CheckoutEventDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class WebMessageSerializer : JsonContentPolymorphicSerializer<CheckoutEventDto>(
    CheckoutEventDto::class
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CheckoutEventDto> {
        // jsonObject and jsonPrimitive throw if the element or its "type" value has the wrong JSON
        // shape; a missing key yields null, which reaches the else branch.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content

        // Matching is exact and case-sensitive, and a wire value need not equal the class name:
        // "userChange" selects UserChangeClicked.
        return when (type) {
            "success" -> CheckoutEventDto.Success.serializer()
            "abort" -> CheckoutEventDto.Abort.serializer()
            "error" -> CheckoutEventDto.Error.serializer()
            "ready" -> CheckoutEventDto.Ready.serializer()
            "userChange" -> CheckoutEventDto.UserChangeClicked.serializer()
            "openExternalLink" -> CheckoutEventDto.OpenExternalLink.serializer()
            else -> throw SerializationException("Unknown type. You have to specify correct Serializer for this type.")
        }
    }
}

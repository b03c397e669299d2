/*
 * Picks the concrete error class for an error JSON object from its "message" field, before the
 * rest of the object is read. kotlinx.serialization passes the parsed element to
 * selectDeserializer, then decodes that same element with the serializer it returns.
 */
package com.yandex.pay.core.network.serializer.error

import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.ErrorResponse
import com.yandex.pay.core.network.response.error.OrderExpiredError
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class ErrorResponseSerializer : JsonContentPolymorphicSerializer<ErrorResponse>(ErrorResponse::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ErrorResponse> {
        // jsonObject throws if the element is not an object. A missing "message" key gives null.
        // jsonPrimitive throws if the value is an array or an object.
        val type = element.jsonObject["message"]?.jsonPrimitive?.content

        // Matching is exact and case-sensitive. A null or any other value, e.g. "NOT_FOUND",
        // throws SerializationException; there is no fallback type.
        return when (type) {
            "CONTACT_VALIDATION_ERROR" -> ContactValidationError.serializer()
            "BAD_REQUEST" -> BadRequestError.serializer()
            "ORDER_EXPIRED_ERROR" -> OrderExpiredError.serializer()
            else -> throw SerializationException("Unknown type. You have to specify correct Serializer for this type.")
        }
    }

    private companion object
}

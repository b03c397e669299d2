package com.yandex.pay.core.network.request

import com.yandex.pay.core.network.common.ContentType
import com.yandex.pay.core.network.serializer.JsonSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody

internal fun interface RequestEncoder {
    fun encodeRequest(
        params: JsonObject,
        serializer: JsonSerializer,
    ): RequestPayload

    object ParamsRequestEncoding : RequestEncoder {
        override fun encodeRequest(
            params: JsonObject,
            serializer: JsonSerializer,
        ): RequestPayload {
            // Every value must be a JSON primitive, since objects or arrays make jsonPrimitive
            // throw. Strings lose their quotes: {"id":5,"q":"a"} gives id=5, q=a.
            return RequestPayload(
                parameters = params.mapValues { it.value.jsonPrimitive.content }
            )
        }
    }

    object DefaultRequestEncoding : RequestEncoder {
        override fun encodeRequest(
            params: JsonObject,
            serializer: JsonSerializer,
        ): RequestPayload {
            // The whole object is sent as a JSON body, and parameters stay empty.
            return RequestPayload(
                body = RequestBody.create(ContentType.APPLICATION_JSON.asMediaType(), params.toString())
            )
        }
    }
}

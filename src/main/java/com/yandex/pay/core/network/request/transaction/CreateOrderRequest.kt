/*
 * Describes the POST request that creates an order from a CreateRequest DTO, sent with the default
 * request encoding. The DTO is serialized only when params() runs.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.CreateRequest
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CreateOrderRequest(
    private val createRequestDto: CreateRequest,
) : ApiRequest() {

    override val requestName: String = "create"
    override val method: HttpMethod = HttpMethod.POST
    override val requestPath: String = "api/v1/orders/create"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Turns the DTO into a JsonObject through kotlinx.serialization; jsonObject throws
     * IllegalArgumentException if the DTO does not serialize to a JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(createRequestDto).jsonObject
}

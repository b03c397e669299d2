/*
 * Describes the POST request that renders an order. The body comes from the models RenderRequest,
 * imported as RenderRequestDto so that its name does not clash with this class.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.RenderRequest as RenderRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * The constructor parameter is the DTO type, not this request class, even though the property is
 * named renderRequest.
 */
internal class RenderRequest(
    private val renderRequest: RenderRequestDto,
) : ApiRequest() {

    override val requestName: String = "render"
    override val method: HttpMethod = HttpMethod.POST
    override val requestPath: String = "api/v1/orders/render"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Serializes the DTO with the default Json instance, and jsonObject throws
     * IllegalArgumentException if it is not encoded as a JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(renderRequest).jsonObject
}

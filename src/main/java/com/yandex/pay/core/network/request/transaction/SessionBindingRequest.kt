/*
 * Describes the POST request that creates a session binding for one order. The order id is used
 * only in the path, and the SessionBindingRequest DTO becomes the body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.SessionBindingRequest as SessionBindingRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SessionBindingRequest(
    orderId: String,
    private val requestDto: SessionBindingRequestDto,
) : ApiRequest() {

    override val requestName: String = "session_binding"
    override val method: HttpMethod = HttpMethod.POST
    /**
     * orderId is a plain constructor parameter, used only here, so for order "o7" the path is
     * api/v1/orders/o7/session-bindings.
     */
    override val requestPath: String = "api/v1/orders/$orderId/session-bindings"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * The DTO alone makes up the params; jsonObject throws IllegalArgumentException when the DTO
     * does not encode to an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(requestDto).jsonObject
}

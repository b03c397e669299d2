/*
 * Describes the POST request that starts a transaction for an order. The order id goes into the
 * path and a StartTrxRequestDto into the body. It is the only request here that adds headers: an
 * Accept header asking for JSON and a User-Agent taken from the JVM property http.agent.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.common.HttpHeader
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class StartTransactionRequest(
    orderId: String,
    private val requestDto: StartTrxRequestDto,
) : ApiRequest() {

    override val requestName: String = "start_transaction"
    override val method: HttpMethod = HttpMethod.POST
    override val requestPath: String = "api/v1/orders/$orderId/transactions"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * The getter reads the property again on each access, and requireNotNull throws
     * IllegalArgumentException when http.agent is unset, instead of sending a header with no
     * value.
     */
    private val userAgent: String
        get() = requireNotNull(System.getProperty("http.agent"))

    /**
     * userAgent is read when this map is built, so a missing http.agent makes this call fail
     * rather than construction of the request.
     */
    override fun additionalHeaders(): Map<String, String> =
        mapOf(
            HttpHeader.Accept.value to "application/json",
            HttpHeader.UserAgent.value to userAgent,
        )

    /**
     * Serializes the DTO with the default Json instance, and jsonObject throws if the result is
     * not a JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(requestDto).jsonObject
}

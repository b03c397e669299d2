/*
 * Describes the GET request that fetches an order by its payment URL. The fields of a
 * GetOrderByUrlRequestDto are returned from params() and sent with the params encoding.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetOrderByUrlRequest(
    private val getOrderByUrlRequestDto: GetOrderByUrlRequestDto,
) : ApiRequest() {

    override val requestName: String = "get_order_by_url"
    override val method: HttpMethod = HttpMethod.GET
    /**
     * The path is fixed and carries no ids, so everything that identifies the order has to come
     * from params().
     */
    override val requestPath: String = "api/v1/orders/by-payment-url"
    override val requestEncoding: RequestEncoder = RequestEncoder.ParamsRequestEncoding

    /**
     * Encodes with the default Json instance, which leaves out properties still at their defaults;
     * jsonObject throws if the result is not an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(getOrderByUrlRequestDto).jsonObject
}

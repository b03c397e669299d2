/*
 * Describes the GET request that looks up a merchant id from a payment URL. The lookup data comes
 * from a GetMerchantIdByUrlRequestDto, which is sent with the params encoding.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * The field named getOrderByUrlRequestDto holds a GetMerchantIdByUrlRequestDto, not a
 * GetOrderByUrlRequestDto.
 */
internal class GetMerchantIdByUrlRequest(
    private val getOrderByUrlRequestDto: GetMerchantIdByUrlRequestDto,
) : ApiRequest() {

    override val requestName: String = "get_merchant_id_by_url"
    override val method: HttpMethod = HttpMethod.GET
    override val requestPath: String = "api/v1/orders/meta/by-payment-url"
    override val requestEncoding: RequestEncoder = RequestEncoder.ParamsRequestEncoding

    /**
     * Each serialized property of the DTO becomes one entry of the returned object, and a DTO that
     * does not encode to a JSON object makes jsonObject throw.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(getOrderByUrlRequestDto).jsonObject
}

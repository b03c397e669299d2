/*
 * Describes a POST to api/v1/cashback whose whole body is the serialized cashback DTO. It adds no
 * extra headers and calls the base constructor without a configuration, unlike
 * ButtonCashbackRequest.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CashbackRequest(
    private val cashbackRequestDto: CashbackRequestDto,
) : ApiRequest() {

    override val requestName: String = "cashback"

    override val method: HttpMethod = HttpMethod.POST

    override val requestPath: String = "api/v1/cashback"

    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Encoded with the default Json, and jsonObject throws if the DTO serializes to anything but
     * an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(cashbackRequestDto).jsonObject
}

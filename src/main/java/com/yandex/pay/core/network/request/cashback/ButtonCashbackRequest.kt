/*
 * Posts to api/v1/button-cashback with a body built by hand from merchant data rather than by a
 * serializer. It also passes a configuration lambda on to the ApiRequest constructor.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.MerchantData2
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class ButtonCashbackRequest(
    private val merchantData: MerchantData2,
    configure: ApiRequest.RequestConfiguration.() -> Unit,
) : ApiRequest(configure) {

    override val requestName: String = "button-cashback"

    override val method: HttpMethod = HttpMethod.POST

    override val requestPath: String = "api/v1/button-cashback"

    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Copies only id, name and url into a JSON object, so any other MerchantData2 fields are not
     * sent.
     */
    private fun merchantDataToJson(merchantDataDto: MerchantData2): JsonObject {
        return JsonObject(
            content = mapOf(
                "id" to JsonPrimitive(merchantDataDto.id),
                "name" to JsonPrimitive(merchantDataDto.name),
                "url" to JsonPrimitive(merchantDataDto.url)
            )
        )
    }

    /**
     * Nests the merchant object under a single "merchant" key, for example {"merchant": {"id":
     * ..., "name": ..., "url": ...}}.
     */
    override fun params(): JsonObject = JsonObject(
        content = mapOf(
            "merchant" to merchantDataToJson(merchantData)
        )
    )
}

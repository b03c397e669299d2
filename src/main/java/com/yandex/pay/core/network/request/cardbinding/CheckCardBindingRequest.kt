/*
 * Describes a POST to api/check_payment that asks about a card binding, giving the base ApiRequest
 * its name, path, encoder, authentication headers and a JSON body made from the payload DTO. The
 * OAuth token and the service token go only into headers, while the DTO alone forms the body.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.HttpHeader
import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.CheckCardBindingRequest as CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CheckCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val payload: CheckCardBindingRequestDto,
) : ApiRequest() {

    override val requestName: String = "check_card_binding"

    override val method: HttpMethod = HttpMethod.POST

    override val requestPath: String = "api/check_payment"

    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    override fun additionalHeaders(): Map<String, String> = mapOf(
        HttpHeader.OAuthToken.value to oAuthToken,
        HttpHeader.ServiceToken.value to serviceToken.value,
    )

    /**
     * The default Json instance serializes the DTO, and jsonObject throws if the result is not a
     * JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(payload).jsonObject
}

/*
 * Describes a POST to api/bindings/v2.0/bindings that starts binding a new card, pairing header
 * credentials with a JSON body serialized from the payload DTO.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.HttpHeader
import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class NewCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val payload: NewCardBindingRequestDto,
) : ApiRequest() {

    override val requestName: String = "new_card_binding"

    override val method: HttpMethod = HttpMethod.POST

    override val requestPath: String = "api/bindings/v2.0/bindings"

    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Header names come from HttpHeader, as in CheckCardBindingRequest, so both of these binding
     * calls carry the same two credentials.
     */
    override fun additionalHeaders(): Map<String, String> = mapOf(
        HttpHeader.OAuthToken.value to oAuthToken,
        HttpHeader.ServiceToken.value to serviceToken.value,
    )

    /**
     * The body is serialized again on each call with the default Json settings, so properties left
     * at their default values are left out of the body.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(payload).jsonObject
}

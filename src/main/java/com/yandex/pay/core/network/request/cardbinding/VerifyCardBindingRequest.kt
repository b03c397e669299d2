/*
 * Describes a POST to v1/verify_binding that verifies a card binding and sends the serialized
 * verification DTO as the body.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class VerifyCardBindingRequest(
    private val oAuthToken: String,
    private val uid: String,
    private val serviceToken: ServiceToken,
    private val verifyRequest: VerifyBindingRequestDto
) : ApiRequest() {

    override val requestName: String = "verify_card_binding"

    override val method: HttpMethod = HttpMethod.POST

    override val requestPath: String = "v1/verify_binding"

    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Unlike the other binding requests, this one writes header names as literals and adds the
     * user id plus fixed platform and SDK version values. Changing any of them changes every
     * verify call.
     */
    override fun additionalHeaders(): Map<String, String> = mapOf(
        "X-OAuth-Token" to oAuthToken,
        "X-Service-Token" to serviceToken.value,
        "X-Uid" to uid,
        "X-SDK-PLATFORM" to "android",
        "X-SDK-VERSION" to "2.9.0",
    )

    /**
     * The body holds only the DTO, because the uid travels in a header.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(verifyRequest).jsonObject
}

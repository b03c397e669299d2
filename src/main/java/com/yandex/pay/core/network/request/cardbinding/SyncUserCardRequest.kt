/*
 * Builds a POST to api/mobile/v1/sync_user_card whose body is only the serialized DTO. It declares
 * no extra headers, unlike the other card binding calls.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SyncUserCardRequest(
    private val syncUserCardRequest: SyncUserCardRequestDto,
) : ApiRequest() {

    override val requestName = "sync_user_card"

    override val method = HttpMethod.POST

    override val requestPath = "api/mobile/v1/sync_user_card"

    override val requestEncoding = RequestEncoder.DefaultRequestEncoding

    /**
     * The result is the DTO encoded with the default Json, and it throws if that encoding is not
     * an object.
     */
    override fun params() = Json.encodeToJsonElement(syncUserCardRequest).jsonObject
}

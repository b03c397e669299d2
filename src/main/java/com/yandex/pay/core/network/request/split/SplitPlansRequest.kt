/*
 * Describes the POST request that fetches split plans, with a body built from a
 * SplitPlansRequestDto. The DTO is kept as given and only turned into JSON when params() is
 * called.
 */
package com.yandex.pay.core.network.request.split

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SplitPlansRequest(
    private val splitPlansRequestDto: SplitPlansRequestDto,
) : ApiRequest() {

    override val requestName: String = "get_split_plans"
    override val method: HttpMethod = HttpMethod.POST
    override val requestPath: String = "api/v1/split/plans"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Serializes the DTO with the default Json instance, so properties left at their default
     * values are omitted, and jsonObject throws IllegalArgumentException if the result is not a
     * JSON object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(splitPlansRequestDto).jsonObject
}

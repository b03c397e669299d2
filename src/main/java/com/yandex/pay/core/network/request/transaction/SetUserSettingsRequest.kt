/*
 * Describes the PUT request that stores user settings. It is the only request here under
 * api/mobile/v1, and it sends the whole UserSettingsDto as its body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class SetUserSettingsRequest(
    private val userSettings: UserSettingsDto,
) : ApiRequest() {

    override val requestName: String = "set_user_settings"
    override val method: HttpMethod = HttpMethod.PUT
    /**
     * The path has no user id, so whatever identifies the user is not taken from this class.
     */
    override val requestPath: String = "api/mobile/v1/user_settings"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * With the default Json instance, settings still at their default values are not encoded;
     * jsonObject throws if the DTO is not an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(userSettings).jsonObject
}

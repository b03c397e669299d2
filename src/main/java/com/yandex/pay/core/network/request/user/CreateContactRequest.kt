/*
 * Builds a POST to api/v1/contacts that creates a user contact, sending the given CreateContactDto
 * as the request parameters.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CreateContactRequest(
    private val contact: CreateContactDto
) : ApiRequest() {

    override val requestName = "create_user_contact"
    override val method = HttpMethod.POST
    override val requestPath = "api/v1/contacts"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Encodes the DTO with the default Json instance; jsonObject throws unless the DTO serializes
     * to a JSON object.
     */
    override fun params(): JsonObject {
        return Json.encodeToJsonElement(contact).jsonObject
    }
}

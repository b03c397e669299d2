/*
 * Builds a PUT that updates an existing user contact, addressing it by the contact's own id and
 * sending the whole BillingContact as the request parameters.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.models.BillingContact
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class UpdateContactRequest(
    private val contact: BillingContact
) : ApiRequest() {

    override val requestName = "update_user_contact"
    override val method = HttpMethod.PUT
    /**
     * The path id is read from the same contact that params() sends, so both always refer to one
     * contact.
     */
    override val requestPath = "api/v1/contacts/${contact.id.value}"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding

    /**
     * Encodes the contact with the default Json instance; jsonObject throws unless the contact
     * serializes to a JSON object.
     */
    override fun params(): JsonObject {
        return Json.encodeToJsonElement(contact).jsonObject
    }
}

/*
 * Builds a DELETE for one user contact, which is identified only by the id placed in the request
 * path.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder

internal class DeleteContactRequest(contactId: String) : ApiRequest() {

    override val requestName = "delete_contact"
    override val method = HttpMethod.DELETE
    /**
     * The id is interpolated into the path as it stands.
     */
    override val requestPath = "api/v1/contacts/$contactId"
    override val requestEncoding: RequestEncoder = RequestEncoder.DefaultRequestEncoding
}

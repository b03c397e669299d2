/*
 * Describes a GET request for one merchant's public data, built from a merchant id and a
 * configuration block that is passed straight to the ApiRequest constructor.
 */
package com.yandex.pay.core.network.request.publicdata

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder

internal class PublicDataRequest(
    merchantId: String,
    configure: ApiRequest.RequestConfiguration.() -> Unit,
) : ApiRequest(configure) {
    override val requestName: String = "public_data"
    override val method: HttpMethod = HttpMethod.GET
    /**
     * The id is inserted as given, so merchant id "m1" produces api/v1/merchants/m1/public_data.
     */
    override val requestPath: String = "api/v1/merchants/$merchantId/public_data"
    override val requestEncoding: RequestEncoder = RequestEncoder.ParamsRequestEncoding
}

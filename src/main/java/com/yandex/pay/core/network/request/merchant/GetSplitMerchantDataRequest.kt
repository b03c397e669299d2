/*
 * Describes a GET for split merchant data in which the merchant id sits in the path, and no body
 * or parameters are overridden.
 */
package com.yandex.pay.core.network.request.merchant

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder

internal class GetSplitMerchantDataRequest(merchantId: String) : ApiRequest() {

    override val requestName: String = "get_split_merchant_data"

    override val method: HttpMethod = HttpMethod.GET

    /**
     * The id is inserted as given, so id 42 yields api/v1/merchants/42/data.
     */
    override val requestPath: String = "api/v1/merchants/$merchantId/data"

    override val requestEncoding: RequestEncoder = RequestEncoder.ParamsRequestEncoding
}

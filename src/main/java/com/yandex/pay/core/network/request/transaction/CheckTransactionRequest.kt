/*
 * Describes the GET request that checks one transaction, with the transaction id taken from the
 * constructor.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.HttpMethod
import com.yandex.pay.core.network.request.ApiRequest
import com.yandex.pay.core.network.request.RequestEncoder

internal class CheckTransactionRequest(
    transactionId: String,
) : ApiRequest() {

    override val requestName: String = "check_transaction"
    override val method: HttpMethod = HttpMethod.GET
    /**
     * For transaction id "t42" the path becomes api/v1/transactions/t42, and this class adds no
     * parameters of its own.
     */
    override val requestPath: String = "api/v1/transactions/$transactionId"
    override val requestEncoding: RequestEncoder = RequestEncoder.ParamsRequestEncoding
}

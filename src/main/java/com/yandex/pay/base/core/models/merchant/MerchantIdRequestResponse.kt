package com.yandex.pay.base.core.models.merchant

import com.yandex.pay.base.api.MerchantId

/**
 * Data class that holds a chunk of data, received in response to
 * the "merchant_id" creation request
 */
internal data class MerchantIdRequestResponse internal constructor(
    val merchantId: MerchantId,
    private val fullPaymentUrl: String,
    private val orderToken: String,
)

package com.yandex.pay.base.core.models.split

import com.yandex.pay.base.api.Currency2
import com.yandex.pay.base.api.MerchantId

/**
 * orderAmount travels as a String, so no parsing or rounding happens here.
 */
internal data class SplitPlansRequest(
    val merchantId: MerchantId,
    val currencyCode: Currency2,
    val orderAmount: String
)

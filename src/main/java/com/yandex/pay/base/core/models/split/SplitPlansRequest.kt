/*
 * Inputs for requesting split plans: merchant, currency and the order amount as a string.
 */
package com.yandex.pay.base.core.models.split

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.MerchantId

internal data class SplitPlansRequest(
    val merchantId: MerchantId,
    val currencyCode: Currency,
    val orderAmount: String
)

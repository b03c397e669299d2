package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.base.api.Currency2

/**
 * sum is kept as a String alongside its Currency2 code.
 */
data class Total(val currencyCode: Currency2, val sum: String)

package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.base.api.Currency

/**
 * sum is kept as a String alongside its Currency code.
 */
data class Total(val currencyCode: Currency, val sum: String)

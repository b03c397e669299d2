/*
 * Holds one product entry: its name, currency, price as text and an optional quantity.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.yandex.pay.base.api.Currency

data class Product(
    val name: String,
    val currencyCode: Currency,
    val price: String,
    val quantity: String?
)

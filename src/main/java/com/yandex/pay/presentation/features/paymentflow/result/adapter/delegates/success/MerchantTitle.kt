/*
 * Wraps the merchant's title string as a single list item.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

data class MerchantTitle(
    val merchantTitle: String
)

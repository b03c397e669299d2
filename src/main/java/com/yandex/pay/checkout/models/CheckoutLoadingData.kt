/*
 * Pairs a URL with a map of extra header names to values.
 */
package com.yandex.pay.checkout.models

public data class CheckoutLoadingData(
    public val url: String,
    public val additionalHeader: Map<String, String>,
)

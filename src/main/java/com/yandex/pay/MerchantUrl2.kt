/*
 * Wraps a URL string without overriding equals, so instances compare by reference.
 */
package com.yandex.pay

class MerchantUrl2(
    val value: String,
)

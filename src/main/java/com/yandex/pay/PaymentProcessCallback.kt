/*
 * Fun interface, so a lambda taking a YPayResult can implement it directly.
 */
package com.yandex.pay

public fun interface PaymentProcessCallback {
    public fun onResult(result: YPayResult)
}

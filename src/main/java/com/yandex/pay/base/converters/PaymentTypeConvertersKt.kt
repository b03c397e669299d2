/*
 * Maps the public payment type onto the base one: Checkout and InApp map directly, and Classic
 * carries its order id rewrapped as a base OrderId.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.PaymentType
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.bolt.PaymentType as BasePaymentType

internal fun PaymentType.toBasePaymentType(): BasePaymentType {
    return when (this) {
        PaymentType.Checkout -> BasePaymentType.Checkout
        is PaymentType.Classic -> BasePaymentType.Classic(OrderId(orderId.value))
        PaymentType.InApp -> BasePaymentType.InApp
    }
}

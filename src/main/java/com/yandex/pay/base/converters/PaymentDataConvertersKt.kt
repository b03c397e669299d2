/*
 * Converts public payment data into base payment data. A URL flow keeps only its payment URL. A
 * cart flow has its cart, payment type and currency converted by the sibling converters, and its
 * optional metadata rewrapped by value.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.PaymentData
import com.yandex.pay.base.api.Metadata as BaseMetadata
import com.yandex.pay.base.api.bolt.PaymentData as BasePaymentData

internal fun PaymentData.toBasePaymentData(): BasePaymentData {
    return when (this) {
        is PaymentData.PaymentUrlFlowData -> BasePaymentData.PaymentUrlFlowData(paymentUrl)
        is PaymentData.CartFlowData -> BasePaymentData.CartFlowData(
            cart = this.cart.toBasePaymentCart(),
            paymentType = this.paymentType.toBasePaymentType(),
            currencyCode = this.currencyCode.toBaseCurrencyCode(),
            metadata = this.metadata?.let { BaseMetadata(it.value) },
        )

        else -> error("Unknown PaymentData type")
    }
}

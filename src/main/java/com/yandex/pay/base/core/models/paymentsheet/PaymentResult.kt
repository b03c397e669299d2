/*
 * Either the loaded payment details or the throwable that caused failure.
 */
package com.yandex.pay.base.core.models.paymentsheet

internal sealed interface PaymentResult {
    data class Success(val paymentDetails: PaymentDetails) : PaymentResult
    data class Error(val throwable: Throwable) : PaymentResult
}

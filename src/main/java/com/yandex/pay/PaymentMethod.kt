/*
 * Two payment method constants; PayButtonView keeps a list of them as selectedPaymentMethods.
 */
package com.yandex.pay

public enum class PaymentMethod {
    CARD,
    SPLIT,
}

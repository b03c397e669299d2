/*
 * Carries the payment methods chosen for a listener binding, defaulting to a list with only CARD;
 * equality compares the lists element by element, so order matters.
 */
package com.yandex.pay

public class SessionListenerArgs(
    public val selectedPaymentMethods: List<PaymentMethod> = listOf(PaymentMethod.CARD)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionListenerArgs) return false

        if (selectedPaymentMethods != other.selectedPaymentMethods) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedPaymentMethods.hashCode()
    }

    override fun toString(): String {
        return "SessionListenerArgs(selectedPaymentMethods=$selectedPaymentMethods)"
    }
}

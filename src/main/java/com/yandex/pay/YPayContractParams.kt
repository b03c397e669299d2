/*
 * Pairs a PaymentSession with PaymentData as launch input; equality and hash rely on those
 * objects' own equals and hashCode, and PaymentSessionImpl defines no equals, so sessions match
 * only by identity.
 */
package com.yandex.pay

public class YPayContractParams(
    public val paymentSession: PaymentSession,
    public val paymentData: PaymentData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YPayContractParams) return false

        if (paymentSession != other.paymentSession) return false
        if (paymentData != other.paymentData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentSession.hashCode()
        result = 31 * result + paymentData.hashCode()
        return result
    }

    override fun toString(): String {
        return "YPayContractParams(paymentSession=$paymentSession, paymentData=$paymentData)"
    }
}

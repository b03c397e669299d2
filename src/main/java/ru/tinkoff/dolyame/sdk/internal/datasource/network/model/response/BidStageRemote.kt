/*
 * Maps bid stage strings from the server to enum constants through kotlinx.serialization, where
 * each SerialName gives the exact wire string, so "payment-fail" decodes to PAYMENT_FAIL.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class BidStageRemote {
    @SerialName("filling")
    FILLING,

    @SerialName("payment")
    PAYMENT,

    @SerialName("new")
    NEW,

    @SerialName("rejected")
    REJECTED,

    @SerialName("canceled")
    CANCELED,

    @SerialName("payment-fail")
    PAYMENT_FAIL,

    @SerialName("paid")
    PAID,

    @SerialName("attach")
    ATTACH,

    @SerialName("attach-success")
    ATTACH_SUCCESS,

    @SerialName("installment")
    INSTALLMENT,

    @SerialName("payment-without-installment")
    PAYMENT_WITHOUT_INSTALLMENT,

    @SerialName("error-timeout")
    ERROR_TIMEOUT,

    @SerialName("rejected-limit-detailed")
    REJECTED_LIMIT_DETAILED,

    @SerialName("rejected-limit")
    REJECTED_LIMIT,

    @SerialName("rejected-overdue")
    REJECTED_OVERDUE,

    @SerialName("rejected-quantities")
    REJECTED_QUANTITIES,

    /**
     * Carries no SerialName, so its serialized name is the constant name UNKNOWN itself.
     */
    UNKNOWN
}

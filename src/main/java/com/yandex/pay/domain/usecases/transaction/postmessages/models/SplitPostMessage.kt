/*
 * Describes the JSON shape of messages posted by the split page: a message type and an optional
 * payload carrying an error type. Each enum constant is bound to its wire string.
 */
package com.yandex.pay.domain.usecases.transaction.postmessages.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type has no default, so the key must be present, though its value may be null.
 */
@Serializable
internal data class SplitPostMessage(
    val type: Type?,
    val payload: Payload? = null
) {

    /**
     * With default decoding settings, an unlisted type string fails decoding, and the handler then
     * drops the message.
     */
    @Serializable
    enum class Type {
        @SerialName("bnpl-payment-cancelled")
        CANCELLED,
        @SerialName("bnpl-payment-success")
        SUCCESS,
        @SerialName("bnpl-scoring-failed")
        FAIL_SCORING,
        @SerialName("bnpl-payment-retry")
        REPAYMENT
    }

    @Serializable
    enum class ErrorType {
        @SerialName("notFound")
        NOT_FOUND,

        @SerialName("forbidden")
        FORBIDDEN,

        @SerialName("timeout")
        TIMEOUT,

        @SerialName("rejected")
        REJECTED,
        @SerialName("unknown")
        UNKNOWN,

        @SerialName("rejectedWithFullPayment")
        REJECTED_WITH_FULLPAYMENT,

        @SerialName("paymentError")
        PAYMENT_ERROR
    }

    /**
     * errorType defaults to null, so a payload object without that key still decodes.
     */
    @Serializable
    data class Payload(
        val errorType: ErrorType? = null,
    )
}

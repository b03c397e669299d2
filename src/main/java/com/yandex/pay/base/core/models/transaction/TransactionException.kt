/*
 * Defines a closed set of transaction failures that each wrap another throwable: polling failures
 * with a ReasonCode, network connection failures and unknown failures. ReasonCode constants are
 * found from their string code through a map built once in the companion.
 */
package com.yandex.pay.base.core.models.transaction

/**
 * Only the wrapped throwable's message and cause are passed on. So cause is that throwable's own
 * cause, not the throwable itself, and may be null.
 */
public sealed class TransactionException(e: Throwable) : Throwable(e.message, e.cause) {

    public class PollingException(
        exception: Throwable,
        public val reasonCode: ReasonCode,
        private val retryable: Boolean,
    ) : TransactionException(exception) {

        public enum class ReasonCode(private val code: String) {
            INVALID_CONFIRMATION_CODE(code = "INVALID_CONFIRMATION_CODE"),
            NOT_ENOUGH_FUNDS(code = "NOT_ENOUGH_FUNDS"),
            CARD_LIMIT_EXCEEDED(code = "CARD_LIMIT_EXCEEDED"),
            CARD_EXPIRED(code = "CARD_EXPIRED"),
            CARD_OPERATION_NOT_AVAILABLE(code = "CARD_OPERATION_NOT_AVAILABLE"),
            PAYMENT_TIMEOUT(code = "PAYMENT_TIMEOUT"),
            INVALID_AMOUNT(code = "INVALID_AMOUNT"),
            TRANSACTION_AQCUIRING_ERROR(code = "TRANSACTION_AQCUIRING_ERROR"),
            ORDER_TTL_REACHED(code = "ORDER_TTL_REACHED"),
            THREEDS_ERROR(code = "THREEDS_ERROR"),
            ;

            companion object {

                private val reasonCodesByCode = ReasonCode
                    .values()
                    .associateBy { it.code }

                /**
                 * Returns null for a null or unrecognised code. Each code string equals its
                 * constant's name, so "CARD_EXPIRED" gives CARD_EXPIRED.
                 */
                fun searchReasonCode(code: String?): ReasonCode? =
                    reasonCodesByCode[code]

            }

        }

    }

    public class NetworkConnectionException(exception: Throwable) : TransactionException(exception)

    public class UnknownException(exception: Throwable) : TransactionException(exception)

}

/*
 * Converts an error type from a split message into a polling exception. Seven error types collapse
 * into three reason codes, and the cause is a new Throwable with no message. Rejections, payment
 * errors and unknown errors all become the acquiring error code.
 */
package com.yandex.pay.domain.usecases.transaction.postmessages.models

import com.yandex.pay.base.core.models.transaction.TransactionException

/**
 * Mapping js errors to is reasonCode
 */
@Suppress("CyclomaticComplexMethod")
internal fun SplitPostMessage.ErrorType.toErrorReasonCode() = TransactionException.PollingException(
    Throwable(),
    when (this) {
        SplitPostMessage.ErrorType.REJECTED, SplitPostMessage.ErrorType.UNKNOWN, SplitPostMessage.ErrorType.REJECTED_WITH_FULLPAYMENT, SplitPostMessage.ErrorType.PAYMENT_ERROR -> TransactionException.PollingException.ReasonCode.TRANSACTION_AQCUIRING_ERROR
        // A timeout reported by the page maps to the order's time-to-live being reached.
        SplitPostMessage.ErrorType.TIMEOUT -> TransactionException.PollingException.ReasonCode.ORDER_TTL_REACHED
        SplitPostMessage.ErrorType.NOT_FOUND, SplitPostMessage.ErrorType.FORBIDDEN -> TransactionException.PollingException.ReasonCode.CARD_OPERATION_NOT_AVAILABLE
    },
    false,
)

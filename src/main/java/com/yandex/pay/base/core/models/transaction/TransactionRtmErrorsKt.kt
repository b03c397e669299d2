/*
 * Converts any TransactionException into an AnalyticsError.TransactionError. Its exception is the
 * throwable's cause, its errorDetails is a fixed label per subtype, and its params are null.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.analytics.api.errors.AnalyticsError

/**
 * Prefixes the reason code's enum name, for example "TransactionPollingError=CARD_EXPIRED".
 * exception is the wrapped throwable's cause and may be null.
 */
internal fun TransactionException.PollingException.toRtmError(): AnalyticsError =
    AnalyticsError.TransactionError(
        exception = cause,
        errorDetails = "TransactionPollingError=${reasonCode.name}",
        params = null,
    )

/**
 * The when over the sealed class is exhaustive, so a new subtype needs a branch here. Polling
 * failures delegate to the reason-code overload above.
 */
internal fun TransactionException.toRtmError(): AnalyticsError =
    when (val exception = this) {
        is TransactionException.PollingException -> {
            exception.toRtmError()
        }
        is TransactionException.NetworkConnectionException -> {
            AnalyticsError.TransactionError(
                exception = exception.cause,
                errorDetails = "ErrorNetworkConnection",
                params = null,
            )
        }
        is TransactionException.UnknownException -> {
            AnalyticsError.TransactionError(
                exception = exception.cause,
                errorDetails = "UnknownException",
                params = null,
            )
        }
    }

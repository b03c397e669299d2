package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.analytics.api.errors.AnalyticsError

/**
 * Prefixes the reason code's enum name, for example "TransactionPollingError=CARD_EXPIRED".
 * message is the wrapped throwable's cause and may be null.
 */
internal fun TransactionException.PollingException.toRtmError(): AnalyticsError =
    AnalyticsError.TransactionError(
        message = cause,
        description = "TransactionPollingError=${reasonCode.name}",
    )

/**
 * Exhaustive over the sealed class, so adding a subtype forces a new branch here.
 */
internal fun TransactionException.toRtmError(): AnalyticsError =
    when (val exception = this) {
        is TransactionException.PollingException -> {
            exception.toRtmError()
        }
        is TransactionException.NetworkConnectionException -> {
            AnalyticsError.TransactionError(
                message = exception.cause,
                description = "ErrorNetworkConnection",
            )
        }
        is TransactionException.UnknownException -> {
            AnalyticsError.TransactionError(
                message = exception.cause,
                description = "UnknownException",
            )
        }
    }

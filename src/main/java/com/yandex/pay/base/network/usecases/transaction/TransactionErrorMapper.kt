/*
 * Maps network failures from transaction calls into TransactionState.Error values.
 * Connection-level failures become NetworkConnectionException. Detailed server errors are judged
 * by their details, and other server errors become UnknownException.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.exceptions.NetworkException.DetailedServerErrorException
import com.yandex.pay.core.network.exceptions.NetworkException.EmptyResponseException
import com.yandex.pay.core.network.exceptions.NetworkException.MissingNetworkException
import com.yandex.pay.core.network.exceptions.NetworkException.OkHttpException
import com.yandex.pay.core.network.exceptions.NetworkException.ServerErrorException
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError

/**
 * Only an expired order gives a PollingException, with ORDER_TTL_REACHED and no retry. Bad
 * request, contact validation and absent details all fall back to UnknownException. Because the
 * when is an expression, every details type needs a branch, so a new one must be added here.
 */
private fun DetailedServerErrorException.mapNetworkErrorDetails() = when (details) {
    is OrderExpiredError -> TransactionState.Error(
        exception = TransactionException.PollingException(
            exception = this,
            reasonCode = TransactionException.PollingException.ReasonCode.ORDER_TTL_REACHED,
            retryable = false
        )
    )
    is BadRequestError,
    is ContactValidationError,
    null ->  TransactionState.Error(TransactionException.UnknownException(this))
}

/**
 * The when must cover every NetworkException subtype. Missing network, OkHttp and empty-response
 * failures count as connection problems, while a ServerErrorException without details ends as
 * UnknownException.
 */
internal fun transactionErrorMapNetworkThrowable(throwable: NetworkException) = when (throwable) {
    is MissingNetworkException,
    is OkHttpException,
    is EmptyResponseException -> TransactionState.Error(TransactionException.NetworkConnectionException(throwable))
    is DetailedServerErrorException -> throwable.mapNetworkErrorDetails()
    is ServerErrorException,
    -> TransactionState.Error(TransactionException.UnknownException(throwable))
}

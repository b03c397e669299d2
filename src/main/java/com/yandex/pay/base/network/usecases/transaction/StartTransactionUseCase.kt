/*
 * Starts a payment transaction for a checkout order and returns only its transaction id.
 * transformRequest pairs the original params with the request DTO, so performRequest can send the
 * checkout order id as the session id next to the request body. transformResponse keeps just the
 * id from the nested transaction object.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.network.converters.ClientInfoConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class StartTransactionUseCase(
    dispatchers: CoroutineDispatchers,
    private val browserDataConverter: ClientInfoConverter,
    private val api: PayApi
) : RequestResponseUseCase<
    TransactionParams,
    Pair<TransactionParams, StartTrxRequestDto>,
    StartTrxResponseDto,
    TransactionDetails
> (dispatchers) {

    override suspend fun performRequest(
        request: Pair<TransactionParams, StartTrxRequestDto>
    ): Result<StartTrxResponseDto> {
        return api.startTransaction(
            sessionId = request.first.checkoutOrderId.value,
            request = request.second
        )
    }

    // The DTO built here has no checkout order id, so the params travel with it in the pair for
    // performRequest to read.
    override fun transformRequest(params: TransactionParams): Pair<TransactionParams, StartTrxRequestDto> {
        // Browser data is converted by ClientInfoConverter, and a missing split plan constructor
        // is sent as an empty string rather than null.
        return params to StartTrxRequestDto(
            cardId = params.cardId,
            browserDataDto = params.browserData.let(browserDataConverter::convert),
            challengeReturnPath = params.challengeReturnPath,
            splitConstructor = params.splitPlanConstructor?.constructorName ?: "",
            isCredlim = params.isCredlim
        )
    }

    override fun transformResponse(response: StartTrxResponseDto): TransactionDetails {
        return TransactionDetails(transactionId = response.transaction.transactionId)
    }
}

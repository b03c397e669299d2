package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class TransactionFetchUseCase(
    backendUseCase: RequestResponseUseCase<TransactionParams, *, *, TransactionDetails>
) : BackendUseCaseAdapter<TransactionParams, TransactionDetails>(backendUseCase = backendUseCase)

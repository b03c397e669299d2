package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.core.models.cashback.CashbackRequest
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class CashbackApplyUseCase(
    backendUseCase: RequestResponseUseCase<CashbackRequest, *, *, Cashback>
) : BackendUseCaseAdapter<CashbackRequest, Cashback>(backendUseCase = backendUseCase)

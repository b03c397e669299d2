package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class OrderFetchUseCase(
    backendUseCase: RequestResponseUseCase<OrderByUrlParams, *, *, OrderByUrlDetails>
) : BackendUseCaseAdapter<OrderByUrlParams, OrderByUrlDetails>(backendUseCase = backendUseCase)

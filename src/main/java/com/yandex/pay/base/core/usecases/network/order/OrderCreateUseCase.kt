package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.core.models.order.OrderPaymentContext
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class OrderCreateUseCase(
    backendUseCase: RequestResponseUseCase<OrderPaymentContext, *, *, OrderDetails>
) : BackendUseCaseAdapter<OrderPaymentContext, OrderDetails>(backendUseCase = backendUseCase)

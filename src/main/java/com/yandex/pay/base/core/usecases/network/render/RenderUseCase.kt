package com.yandex.pay.base.core.usecases.network.render

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class RenderUseCase(
    backendUseCase: RequestResponseUseCase<PaymentSheet, *, *, RenderDetails>
) : BackendUseCaseAdapter<PaymentSheet, RenderDetails>(backendUseCase = backendUseCase)

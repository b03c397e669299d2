package com.yandex.pay.base.core.usecases.network.sessionbinding

import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class SessionBindingUseCase(
    backendUseCase: RequestResponseUseCase<SessionBindingParams, *, *, Unit>
) : BackendUseCaseAdapter<SessionBindingParams, Unit>(backendUseCase = backendUseCase)

package com.yandex.pay.base.core.usecases.network.split

import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class SplitUseCase(
    backendUseCase: RequestResponseUseCase<SplitPlansRequest, *, *, SplitPlans>
) : BackendUseCaseAdapter<SplitPlansRequest, SplitPlans>(backendUseCase = backendUseCase)

package com.yandex.pay.base.core.usecases.network.render

import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * Both type arguments are Any, so no narrower type is enforced here.
 */
internal class RenderUseCase(
    backendUseCase: RequestResponseUseCase
) : BackendUseCaseAdapter<Any, Any>(backendUseCase = backendUseCase)

package com.yandex.pay.base.core.usecases.network.merchant

import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * Both type arguments are Any, so no narrower type is enforced here.
 */
internal class MerchantFetchUseCase(
    backendUseCase: RequestResponseUseCase
) : BackendUseCaseAdapter<Any, Any>(backendUseCase = backendUseCase)

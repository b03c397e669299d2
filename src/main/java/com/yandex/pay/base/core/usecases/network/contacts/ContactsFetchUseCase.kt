package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * First type argument is Unit, unlike the Any used by sibling use cases.
 */
internal class ContactsFetchUseCase(
    backendUseCase: RequestResponseUseCase
) : BackendUseCaseAdapter<Unit, Any>(backendUseCase = backendUseCase)

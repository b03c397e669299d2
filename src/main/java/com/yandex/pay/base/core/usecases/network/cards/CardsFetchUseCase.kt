package com.yandex.pay.base.core.usecases.network.cards

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class CardsFetchUseCase(
    backendUseCase: RequestResponseUseCase<Unit, *, *, Map<String, BankLogo>>
) : BackendUseCaseAdapter<Unit, Map<String, BankLogo>>(backendUseCase = backendUseCase)

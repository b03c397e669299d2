package com.yandex.pay.base.core.usecases.network.cards

import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class CardsUpdateUseCase(
    backendUseCase: RequestResponseUseCase<Unit, *, *, List<CardData>>
) : BackendUseCaseAdapter<Unit, List<CardData>>(backendUseCase = backendUseCase)

package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class CardBindingStatusUseCase(
    backendUseCase: RequestResponseUseCase<CardBindingId, *, *, PurchaseToken>
) : BackendUseCaseAdapter<CardBindingId, PurchaseToken>(backendUseCase = backendUseCase)

package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class CardBindingConfirmUseCase(
    backendUseCase: RequestResponseUseCase<CardId, *, *, UserCard>
) : BackendUseCaseAdapter<CardId, UserCard>(backendUseCase = backendUseCase)

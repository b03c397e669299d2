package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

/**
 * The type arguments are those of the backend use case it wraps.
 */
internal class CardBindingRequestUseCase(
    backendUseCase: RequestResponseUseCase<EncryptedCardData, *, *, CardBindingId>
) : BackendUseCaseAdapter<EncryptedCardData, CardBindingId>(backendUseCase = backendUseCase)

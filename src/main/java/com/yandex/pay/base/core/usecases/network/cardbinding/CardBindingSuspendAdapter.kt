/*
 * Wraps a suspend use case that turns a new card into encrypted card data and exposes it under the
 * same interface, forwarding each call.
 */
package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.core.mvi.usecases.SuspendUseCase

/**
 * Adapt [SuspendUseCase] to [SuspendUseCase].
 */
internal class CardBindingSuspendAdapter(
    private val backendUseCase: SuspendUseCase<NewCard, EncryptedCardData>
) : SuspendUseCase<NewCard, EncryptedCardData> {

    /**
     * Suspends until the wrapped use case returns; any exception it throws passes through.
     */
    override suspend fun execute(params: NewCard): EncryptedCardData {
        return backendUseCase.execute(input = params)
    }
}

/*
 * Runs one card binding as a cold flow of ThreeDSResult values. The card goes through a chain of
 * use cases: the first transforms the card, the next returns a binding id, the next turns that id
 * into a purchase token, and the next streams states until an Authorized one arrives. The
 * authorized card id is then sent to a further use case, and its response is stored and emitted as
 * Success. bindNewCard runs this chain on the default dispatcher and copies each emitted value
 * into cardBindingState.
 */
package com.yandex.pay.base.core.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.core.usecases.cards.SetCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingSuspendAdapter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class CardBindingUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val encryptCardDataUseCase: CardBindingSuspendAdapter,
    private val newCardBindingUseCase: CardBindingRequestUseCase,
    private val verifyCardBindingUseCase: CardBindingStatusUseCase,
    private val checkCardBindingUseCase: CardBindingAdapter,
    private val syncCardUseCase: CardBindingConfirmUseCase,
    private val addCardUserCase: SetCardUseCase,
    private val metrica: AbstractMetricaReporter
) {

    /**
     * Starts at Initial and is written only by bindNewCard's onEach, so it changes only while a
     * returned flow is being collected.
     */
    private val mutableState: MutableStateFlow<ThreeDSResult> =
        MutableStateFlow(ThreeDSResult.Initial)

    val cardBindingState: StateFlow<ThreeDSResult> = mutableState

    private fun createBindingFlow(card: NewCard): Flow<ThreeDSResult> {
        return flow {
            try {
                emit(ThreeDSResult.Cancelled)

                val encryptedCard = encryptCardDataUseCase.execute(card)
                // getOrThrow turns a failed result into a throwable, which skips every later step
                // and is handled by the catch block.
                val bindingId = newCardBindingUseCase.execute(encryptedCard).getOrThrow()
                // The status use case's returned value is rewrapped as the PurchaseToken passed to
                // the next use case.
                val purchaseToken = PurchaseToken(verifyCardBindingUseCase.execute(
                    CardBindingId(bindingId.value)).getOrThrow().value)

                // Forward every intermediate state and wait for the first authorized one
                val onSuccessState = checkCardBindingUseCase
                    .execute(purchaseToken)
                    .onEach { emit(it) }
                    .filterIsInstance<ThreeDSResult.Authorized>()
                    .first()

                val cardResponse =
                    syncCardUseCase.execute(onSuccessState.cardId).getOrThrow()

                // The card is stored before Success is emitted, so collectors only see Success
                // after this call has returned.
                addCardUserCase.execute(cardResponse)

                emit(ThreeDSResult.Success(cardResponse))
            } catch (e: Throwable) {
                metrica.reportException(e, "Card binding failed")
                emit(ThreeDSResult.Error(e))
            }
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole chain.
     */
    suspend fun bindNewCard(card: NewCard): Flow<ThreeDSResult> {
        return createBindingFlow(card)
            .flowOn(coroutineDispatchers.default)
            .onEach { mutableState.emit(it) }
    }
}

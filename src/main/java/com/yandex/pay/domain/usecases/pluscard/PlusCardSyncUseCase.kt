/*
 * Builds a CardTrustState flow for syncing a plus card. With a card id, it confirms the binding
 * with the backend and saves the card marked as a bank card. Without an id, it polls the bank SDK
 * for up to five seconds and reports the creation result through PlusCardStateReporter. Both paths
 * emit Empty first and run upstream on the io dispatcher. Consecutive equal states are dropped.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.base.core.models.cards.CardTrustState
import com.yandex.pay.base.core.usecases.cards.SetCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase
import com.yandex.pay.core.di.feature.FeatureRegistry
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.data.metrica.pluscard.CreateFlowEvent
import com.yandex.pay.feature.bank.sdk.api.BankSdkApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PlusCardSyncUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val syncCardUseCase: CardBindingConfirmUseCase,
    private val addCardUserCase: SetCardUseCase,
    private val metrica: AbstractMetricaReporter,
    private val plusCardCreatingFunnel: PlusCardStateReporter,
    featureFactoriesHolder: FeatureRegistry,
) {

    private fun addCardFlow(cardId: String): Flow<CardTrustState> {
        return flow {
            try {
                emit(CardTrustState.Empty)

                // getOrThrow turns a failed result into an exception, so it lands in the catch
                // below and becomes Error carrying this cardId.
                val card = syncCardUseCase.execute(CardId(cardId)).getOrThrow()

                // On success nothing beyond the initial Empty is emitted; only the isYaBank flag
                // in the copied bank data changes.
                addCardUserCase.execute(
                    card.copy(yaBankData = card.yaBankData.copy(
                        isYaBank = true,
                    ))
                )
            } catch (e: Throwable) {
                metrica.reportException(e, "plus card sync with backend error")
                emit(CardTrustState.Error(cardId))
            }
        }
    }

    private fun pollBankSdkFlow(): Flow<CardTrustState> {
        return flow {
            emit(CardTrustState.Empty)

            var found = false

            // The delay comes before each check, so checks happen at about 1 s through 5 s.
            repeat(5) {
                delay(1000L)
                // bankSdkFeature is resolved once at construction; when it is null or getCards
                // fails, the attempt does nothing and polling continues.
                bankSdkFeature?.getCards()?.onSuccess { cards ->
                    if (cards.isNotEmpty() && cards.first().isNotEmpty()) {
                        found = true
                        plusCardCreatingFunnel.send(CreateFlowEvent.CreateFlowReset.INSTANCE)
                        // Ends the whole flow after reporting the card as created, so collectors
                        // see only Empty on this path.
                        return@flow
                    }
                }
            }

            // Reached only after all five attempts found no card; the Error here has no card id.
            if (!found) {
                plusCardCreatingFunnel.send(CreateFlowEvent.CreateFlowStopped.INSTANCE)
                emit(CardTrustState.Error())
            }
        }
    }

    /**
     * Bank SDK feature, looked up dynamically in the feature registry
     */
    private val bankSdkFeature: BankSdkApi? =
        featureFactoriesHolder.features[BankSdkApi::class.java]?.create() as BankSdkApi?

    internal fun getSyncPlusCardFlow(
        cardId: String?,
    ): Flow<CardTrustState> {
        // A null or empty id selects the bank SDK polling path.
        val source = if (!cardId.isNullOrEmpty()) addCardFlow(cardId) else pollBankSdkFlow()
        return source
            .flowOn(coroutineDispatchers.io)
            .distinctUntilChanged()
    }

    private companion object
}

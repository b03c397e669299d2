/*
 * Turns the CardCollection stream from GetCardsStateUseCase into a stream of plain card lists. run
 * executes that use case and wraps its flow in CardsListFlow, whose collector converts each value
 * before passing it on.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.CardCollection
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetCardsUseCase(
    dispatchers: CoroutineDispatchers,
    private val getCardsStateUseCase: GetCardsStateUseCase,
) : FlowDispatchedUseCase<Unit, List<UserCard>?>(dispatchers.mainImmediate) {

    override fun run(params: Unit): Flow<List<UserCard>?> {
        // Nothing is filtered out here: each upstream value produces exactly one emission, either
        // a list or null.
        return getCardsStateUseCase.execute().let(::CardsListFlow)
    }

    private class CardsListFlow(
        private val upstream: Flow<CardCollection>
    ) : Flow<List<UserCard>?> {

        override suspend fun collect(collector: FlowCollector<List<UserCard>?>) {
            upstream.collect(CardsListCollector(collector))
        }

        private class CardsListCollector(
            private val collector: FlowCollector<List<UserCard>?>
        ) : FlowCollector<CardCollection> {

            /**
             * A CardList passes its cards through as they are, possibly as an empty list, while
             * EmptyCardList becomes null, so downstream code has to handle both cases.
             */
            override suspend fun emit(value: CardCollection) {
                collector.emit(
                    when (value) {
                        is CardCollection.CardList -> value.cards
                        is CardCollection.EmptyCardList -> null
                    }
                )
            }
        }
    }
}

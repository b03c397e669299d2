/*
 * Turns the default card repository's state into a stream of cards by chaining two hand-written
 * flow wrappers. run wraps the repository's stateFlow first in DefaultCardStateFlow, which drops
 * Empty states, and then in DefaultCardFlow, which unwraps each remaining Data state into its
 * card. Both wrappers are cold: upstream collection starts only when a subscriber calls collect,
 * and each call builds a new collector chain.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.data.repositories.cards.CardState
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultCardFlowUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultCardRepository: CardsRepositoryBase,
) : FlowDispatchedUseCase<Unit, UserCard?>(coroutineDispatchers.mainImmediate) {

    /**
     * The wrapping order matters: filtering runs before mapping, so subscribers get a card only
     * while the repository holds Data and get no emission at all while it holds Empty.
     */
    override fun run(params: Unit): Flow<UserCard?> =
        defaultCardRepository.stateFlow
            .let(::DefaultCardStateFlow)
            .let(::DefaultCardFlow)

    private class DefaultCardStateFlow(
        private val upstream: Flow<CardState>
    ) : Flow<CardState> {

        override suspend fun collect(collector: FlowCollector<CardState>) {
            upstream.collect(DefaultCardStateCollector(collector))
        }

        private class DefaultCardStateCollector(
            private val collector: FlowCollector<CardState>
        ) : FlowCollector<CardState> {

            override suspend fun emit(value: CardState) {
                // Empty states are dropped here instead of being passed on, so a subscriber that
                // arrives while no default card is set simply waits.
                if (value !is CardState.Empty) {
                    collector.emit(value)
                }
            }
        }
    }

    private class DefaultCardFlow(
        private val upstream: Flow<CardState>
    ) : Flow<UserCard?> {

        override suspend fun collect(collector: FlowCollector<UserCard?>) {
            upstream.collect(DefaultCardCollector(collector))
        }

        private class DefaultCardCollector(
            private val collector: FlowCollector<UserCard?>
        ) : FlowCollector<CardState> {

            override suspend fun emit(value: CardState) {
                collector.emit(
                    when (value) {
                        // The Empty branch keeps the when exhaustive over CardState; a Data state
                        // yields its card.
                        CardState.Empty -> null
                        is CardState.Data -> value.card
                    }
                )
            }
        }
    }
}

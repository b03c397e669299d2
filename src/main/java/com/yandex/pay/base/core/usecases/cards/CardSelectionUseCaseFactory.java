/*
 * Builds GetDefaultCardUseCase from coroutine dispatchers and a DefaultCardFlowUseCase, the type
 * that CardsRefreshUseCaseFactory in this package produces. get() resolves both providers on each
 * call, and newInstance constructs a new use case with the dispatchers first.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardSelectionUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;
    /**
     * Despite its name, supplies DefaultCardFlowUseCase rather than a repository; it becomes the
     * second constructor argument.
     */
    private final javax.inject.Provider<DefaultCardFlowUseCase> cardSelectionRepository;

    @Override
    public GetDefaultCardUseCase get() {
        return newInstance(this.coroutineProvider.get(), this.cardSelectionRepository.get());
    }

    public CardSelectionUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<DefaultCardFlowUseCase> cardSelectionRepository) {
        this.coroutineProvider = coroutineProvider;
        this.cardSelectionRepository = cardSelectionRepository;
    }

    public static CardSelectionUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<DefaultCardFlowUseCase> cardSelectionRepository) {
        return new CardSelectionUseCaseFactory(coroutineProvider, cardSelectionRepository);
    }

    public static GetDefaultCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers, DefaultCardFlowUseCase defaultCardFlowUseCase) {
        return new GetDefaultCardUseCase(coroutineDispatchers, defaultCardFlowUseCase);
    }
}

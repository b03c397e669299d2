/*
 * Dagger factory producing GetCardsStateUseCase from coroutine dispatchers and a
 * CardDetailsRepository. create() and the constructor only store the two providers. get() resolves
 * both each time, and newInstance calls the GetCardsStateUseCase constructor with the dispatchers
 * first.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardDetailsUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;
    /**
     * Supplies CardDetailsRepository, which is passed second to the use case.
     */
    private final javax.inject.Provider<CardDetailsRepository> cardsRepository;

    @Override
    public GetCardsStateUseCase get() {
        return newInstance(this.coroutineProvider.get(), this.cardsRepository.get());
    }

    public CardDetailsUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardDetailsRepository> cardsRepository) {
        this.coroutineProvider = coroutineProvider;
        this.cardsRepository = cardsRepository;
    }

    public static CardDetailsUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardDetailsRepository> cardsRepository) {
        return new CardDetailsUseCaseFactory(coroutineProvider, cardsRepository);
    }

    /**
     * Can be called directly with ready instances; get() delegates here.
     */
    public static GetCardsStateUseCase newInstance(CoroutineDispatchers coroutineDispatchers, CardDetailsRepository cardDetailsRepository) {
        return new GetCardsStateUseCase(coroutineDispatchers, cardDetailsRepository);
    }
}

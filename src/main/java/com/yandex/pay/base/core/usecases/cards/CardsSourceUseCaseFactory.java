/*
 * Builds CardSizeProvider from a single CardDetailsRepository provider and, unlike most factories
 * here, takes no coroutine dispatchers. get() resolves the repository on every call, and
 * newInstance wraps it in a new CardSizeProvider.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;

public final class CardsSourceUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CardDetailsRepository> cardsRepository;

    @Override
    public CardSizeProvider get() {
        return newInstance(this.cardsRepository.get());
    }

    public CardsSourceUseCaseFactory(javax.inject.Provider<CardDetailsRepository> cardsRepository) {
        this.cardsRepository = cardsRepository;
    }

    public static CardsSourceUseCaseFactory create(javax.inject.Provider<CardDetailsRepository> cardsRepository) {
        return new CardsSourceUseCaseFactory(cardsRepository);
    }

    public static CardSizeProvider newInstance(CardDetailsRepository cardDetailsRepository) {
        return new CardSizeProvider(cardDetailsRepository);
    }
}

/*
 * Builds a UserCardsUseCase from dispatchers, a CardConverter3 and the pay API. get() resolves the
 * providers when called and hands the values to newInstance, which calls the constructor, so each
 * call returns a new UserCardsUseCase. create and the constructor only keep the providers.
 */
package com.yandex.pay.base.network.usecases.cards;

import com.yandex.pay.base.network.converters.CardConverter3;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardsSyncUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider cardConverter;
    private final javax.inject.Provider payApi;

    @Override
    public UserCardsUseCase get() {
        // Casts go by position. cardConverter must supply a CardConverter3 and payApi a
        // PayApi, or get() throws ClassCastException.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (CardConverter3) cardConverter.get(), (PayApi) payApi.get());
    }

    /**
     * Stores the providers without calling them, so building the factory has no effect on the
     * dependencies.
     */
    public CardsSyncUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider cardConverter, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.cardConverter = cardConverter;
        this.payApi = payApi;
    }

    public static CardsSyncUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider cardConverter, javax.inject.Provider payApi) {
        return new CardsSyncUseCaseFactory(dispatchers, cardConverter, payApi);
    }

    /**
     * Skips the providers and the casts; the compiler checks the argument types on this path.
     */
    public static UserCardsUseCase newInstance(CoroutineDispatchers dispatchers, CardConverter3 cardConverter, PayApi payApi) {
        return new UserCardsUseCase(dispatchers, cardConverter, payApi);
    }
}

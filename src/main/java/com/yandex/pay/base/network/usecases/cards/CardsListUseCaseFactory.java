/*
 * Builds a BankLogosUseCase from dispatchers, a CardLogoConverter and the pay API. get() resolves
 * the three providers in that order and passes them to newInstance, which calls the constructor;
 * each call makes a new instance.
 */
package com.yandex.pay.base.network.usecases.cards;

import com.yandex.pay.base.network.converters.CardLogoConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardsListUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider converter;
    private final javax.inject.Provider payApi;

    @Override
    public BankLogosUseCase get() {
        // Here the converter sits between dispatchers and payApi. A provider in the wrong slot is
        // caught only at run time by these casts, as a ClassCastException when its value has
        // another type.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (CardLogoConverter) converter.get(), (PayApi) payApi.get());
    }

    public CardsListUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider converter, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.converter = converter;
        this.payApi = payApi;
    }

    public static CardsListUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider converter, javax.inject.Provider payApi) {
        return new CardsListUseCaseFactory(dispatchers, converter, payApi);
    }

    public static BankLogosUseCase newInstance(CoroutineDispatchers dispatchers, CardLogoConverter converter, PayApi payApi) {
        return new BankLogosUseCase(dispatchers, converter, payApi);
    }
}

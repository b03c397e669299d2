/*
 * Dagger factory that builds DefaultCardFlowUseCase from coroutine dispatchers and the
 * CardsRepositoryBase repository. create() stores the providers; get() resolves both on each call,
 * and newInstance passes them to the constructor with the dispatchers first. The resulting use
 * case is in turn a dependency of the use cases built by CardSelectionUseCaseFactory and
 * CardPaymentUseCaseFactory.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardsRefreshUseCaseFactory implements dagger.internal.Factory {
    /**
     * Typed to CardsRepositoryBase from the data repositories package, unlike
     * CardDetailsRepository, which comes from the core repositories.
     */
    private final javax.inject.Provider<CardsRepositoryBase> cardsDataRepository;
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;

    @Override
    public DefaultCardFlowUseCase get() {
        return newInstance(this.coroutineProvider.get(), this.cardsDataRepository.get());
    }

    public CardsRefreshUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardsRepositoryBase> cardsDataRepository) {
        this.coroutineProvider = coroutineProvider;
        this.cardsDataRepository = cardsDataRepository;
    }

    public static CardsRefreshUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardsRepositoryBase> cardsDataRepository) {
        return new CardsRefreshUseCaseFactory(coroutineProvider, cardsDataRepository);
    }

    public static DefaultCardFlowUseCase newInstance(CoroutineDispatchers coroutineDispatchers, CardsRepositoryBase cardsRepositoryBase) {
        return new DefaultCardFlowUseCase(coroutineDispatchers, cardsRepositoryBase);
    }
}

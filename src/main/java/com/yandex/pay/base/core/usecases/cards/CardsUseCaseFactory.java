/*
 * Dagger factory that builds SetCardUseCase from coroutine dispatchers, a CardDetailsRepository
 * and the CardsRepositoryBase data repository. create() stores the providers; get() resolves each
 * one per call, and newInstance calls the SetCardUseCase constructor. SetCardUseCase is one of the
 * dependencies that CardBindingFactory passes into CardBindingUseCase.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardsUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;
    private final javax.inject.Provider<CardsRepositoryBase> cardsDataRepository;
    private final javax.inject.Provider<CardDetailsRepository> cardsRepository;

    @Override
    public SetCardUseCase get() {
        // The constructor takes the details repository before the data repository, the reverse of
        // the field declaration order; the two types differ, so a swap would not compile.
        return newInstance(this.coroutineProvider.get(), this.cardsRepository.get(), this.cardsDataRepository.get());
    }

    public CardsUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardDetailsRepository> cardsRepository, javax.inject.Provider<CardsRepositoryBase> cardsDataRepository) {
        this.coroutineProvider = coroutineProvider;
        this.cardsRepository = cardsRepository;
        this.cardsDataRepository = cardsDataRepository;
    }

    public static CardsUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardDetailsRepository> cardsRepository, javax.inject.Provider<CardsRepositoryBase> cardsDataRepository) {
        return new CardsUseCaseFactory(coroutineProvider, cardsRepository, cardsDataRepository);
    }

    /**
     * Builds the use case from ready instances; get() delegates here after resolving its
     * providers.
     */
    public static SetCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers, CardDetailsRepository cardDetailsRepository, CardsRepositoryBase cardsRepositoryBase) {
        return new SetCardUseCase(coroutineDispatchers, cardDetailsRepository, cardsRepositoryBase);
    }
}

/*
 * Builds SetDefaultCardUseCase from four providers: coroutine dispatchers, the CardsRepositoryBase
 * data repository, CardDetailsRepository and SetUserNameUseCase. create() and the constructor only
 * store the providers. get() resolves each one on every call, and newInstance hands them to the
 * SetDefaultCardUseCase constructor.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.CardDetailsRepository;
import com.yandex.pay.base.core.usecases.settings.SetUserNameUseCase;
import com.yandex.pay.base.data.repositories.cards.CardsRepositoryBase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardsSettingsUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;
    /**
     * CardsRepositoryBase and CardDetailsRepository are distinct types, so the two repository
     * arguments cannot be swapped without a compile error.
     */
    private final javax.inject.Provider<CardsRepositoryBase> cardsDataRepository;
    private final javax.inject.Provider<CardDetailsRepository> cardsRepository;
    /**
     * Supplies SetUserNameUseCase from the settings use cases; it is passed last to the
     * constructor.
     */
    private final javax.inject.Provider<SetUserNameUseCase> settingsUseCase;

    @Override
    public SetDefaultCardUseCase get() {
        // Order is dispatchers, data repository, details repository, settings use case, matching
        // newInstance's parameters.
        return newInstance(this.coroutineProvider.get(), this.cardsDataRepository.get(), this.cardsRepository.get(), this.settingsUseCase.get());
    }

    public CardsSettingsUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardsRepositoryBase> cardsDataRepository, javax.inject.Provider<CardDetailsRepository> cardsRepository, javax.inject.Provider<SetUserNameUseCase> settingsUseCase) {
        this.coroutineProvider = coroutineProvider;
        this.cardsDataRepository = cardsDataRepository;
        this.cardsRepository = cardsRepository;
        this.settingsUseCase = settingsUseCase;
    }

    public static CardsSettingsUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardsRepositoryBase> cardsDataRepository, javax.inject.Provider<CardDetailsRepository> cardsRepository, javax.inject.Provider<SetUserNameUseCase> settingsUseCase) {
        return new CardsSettingsUseCaseFactory(coroutineProvider, cardsDataRepository, cardsRepository, settingsUseCase);
    }

    public static SetDefaultCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers, CardsRepositoryBase cardsRepositoryBase, CardDetailsRepository cardDetailsRepository, SetUserNameUseCase setUserNameUseCase) {
        return new SetDefaultCardUseCase(coroutineDispatchers, cardsRepositoryBase, cardDetailsRepository, setUserNameUseCase);
    }
}

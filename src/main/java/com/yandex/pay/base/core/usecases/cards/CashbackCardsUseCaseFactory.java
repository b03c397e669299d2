/*
 * Builds CashbackAmountUseCase from coroutine dispatchers and a CashbackRepository, the abstract
 * Cashback state repository. get() resolves both providers per call, and newInstance constructs
 * the use case. CardPaymentUseCaseFactory then takes that use case as a dependency of
 * CardsStateUseCase.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CashbackCardsUseCaseFactory implements dagger.internal.Factory {
    /**
     * Typed to the abstract CashbackRepository, so whichever subclass the provider supplies is the
     * one used.
     */
    private final javax.inject.Provider<CashbackRepository> cashbackRepository;
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;

    @Override
    public CashbackAmountUseCase get() {
        return newInstance(this.coroutineProvider.get(), this.cashbackRepository.get());
    }

    public CashbackCardsUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CashbackRepository> cashbackRepository) {
        this.coroutineProvider = coroutineProvider;
        this.cashbackRepository = cashbackRepository;
    }

    public static CashbackCardsUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CashbackRepository> cashbackRepository) {
        return new CashbackCardsUseCaseFactory(coroutineProvider, cashbackRepository);
    }

    public static CashbackAmountUseCase newInstance(CoroutineDispatchers coroutineDispatchers, CashbackRepository cashbackRepository) {
        return new CashbackAmountUseCase(coroutineDispatchers, cashbackRepository);
    }
}

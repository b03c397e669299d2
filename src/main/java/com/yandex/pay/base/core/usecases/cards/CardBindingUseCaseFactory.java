/*
 * Builds GetCardsUseCase from a coroutine dispatchers provider and a GetCardsStateUseCase
 * provider. create() wraps the providers; get() resolves both on every call and passes them to
 * newInstance, which constructs a new GetCardsUseCase with the dispatchers first.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardBindingUseCaseFactory implements dagger.internal.Factory {
    /**
     * Despite its name, supplies GetCardsStateUseCase, the second constructor argument.
     */
    private final javax.inject.Provider<GetCardsStateUseCase> cardBindingUseCase;
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;

    @Override
    public GetCardsUseCase get() {
        return newInstance(this.coroutineProvider.get(), this.cardBindingUseCase.get());
    }

    /**
     * Keeps the providers unresolved until get() runs.
     */
    public CardBindingUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<GetCardsStateUseCase> cardBindingUseCase) {
        this.coroutineProvider = coroutineProvider;
        this.cardBindingUseCase = cardBindingUseCase;
    }

    public static CardBindingUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<GetCardsStateUseCase> cardBindingUseCase) {
        return new CardBindingUseCaseFactory(coroutineProvider, cardBindingUseCase);
    }

    public static GetCardsUseCase newInstance(CoroutineDispatchers coroutineDispatchers, GetCardsStateUseCase getCardsStateUseCase) {
        return new GetCardsUseCase(coroutineDispatchers, getCardsStateUseCase);
    }
}

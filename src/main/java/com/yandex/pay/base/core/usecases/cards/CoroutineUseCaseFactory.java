/*
 * Builds CardsUpdateTrigger from CoroutineScopes rather than the CoroutineDispatchers the other
 * card factories take. get() resolves the scopes provider on every call, and newInstance wraps it
 * in a new CardsUpdateTrigger.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

public final class CoroutineUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CoroutineScopes> coroutineProvider;

    @Override
    public CardsUpdateTrigger get() {
        return newInstance(this.coroutineProvider.get());
    }

    public CoroutineUseCaseFactory(javax.inject.Provider<CoroutineScopes> coroutineProvider) {
        this.coroutineProvider = coroutineProvider;
    }

    public static CoroutineUseCaseFactory create(javax.inject.Provider<CoroutineScopes> coroutineProvider) {
        return new CoroutineUseCaseFactory(coroutineProvider);
    }

    public static CardsUpdateTrigger newInstance(CoroutineScopes coroutineScopes) {
        return new CardsUpdateTrigger(coroutineScopes);
    }
}

/*
 * Builds a DefaultStoreConfig for Dagger from the CoroutineScopes and CoroutineDispatchers that
 * two providers supply. get resolves both providers on every call and hands them to newInstance,
 * so each call returns a new config.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreFactory implements Factory {
    private final Provider scopesProvider;

    private final Provider dispatchersProvider;

    public StoreFactory(Provider scopesProvider, Provider dispatchersProvider) {
        this.scopesProvider = scopesProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public DefaultStoreConfig get() {
        // The providers are raw, so a wrong element type surfaces here as a ClassCastException.
        return newInstance((CoroutineScopes) scopesProvider.get(),
                (CoroutineDispatchers) dispatchersProvider.get());
    }

    public static StoreFactory create(Provider scopesProvider, Provider dispatchersProvider) {
        return new StoreFactory(scopesProvider, dispatchersProvider);
    }

    public static DefaultStoreConfig newInstance(CoroutineScopes scopes,
            CoroutineDispatchers dispatchers) {
        return new DefaultStoreConfig(scopes, dispatchers);
    }
}

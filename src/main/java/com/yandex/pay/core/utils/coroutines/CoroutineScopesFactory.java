/*
 * Builds DefaultCoroutineScopeProvider instances for Dagger from a Provider of
 * CoroutineDispatchers; create wraps the provider, and newInstance constructs the scope provider.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoroutineScopesFactory implements Factory<DefaultCoroutineScopeProvider> {
    private final Provider<CoroutineDispatchers> provider;

    @Override
    public DefaultCoroutineScopeProvider get() {
        // The provider is resolved on every call, so each get builds a separate
        // DefaultCoroutineScopeProvider.
        return newInstance(provider.get());
    }

    public CoroutineScopesFactory(Provider<CoroutineDispatchers> provider) {
        this.provider = provider;
    }

    public static CoroutineScopesFactory create(Provider<CoroutineDispatchers> provider) {
        return new CoroutineScopesFactory(provider);
    }

    public static DefaultCoroutineScopeProvider newInstance(CoroutineDispatchers provider) {
        return new DefaultCoroutineScopeProvider(provider);
    }
}

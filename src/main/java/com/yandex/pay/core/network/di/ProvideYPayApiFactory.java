/*
 * Supplies a PayApi that NetworkApiModule makes from a PayApiClient. get() obtains the client from
 * its provider, and the static helper asks the module for the PayApi, turning a null answer into
 * an exception. create() and the helper are static, so a caller can wire the factory or produce a
 * PayApi without holding an instance.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.network.api.pay.PayApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideYPayApiFactory implements Factory {
    private final NetworkApiModule module;

    private final Provider<PayApiClient> providerProvider;

    public ProvideYPayApiFactory(NetworkApiModule module, Provider<PayApiClient> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    @Override // javax.inject.Provider
    public PayApi get() {
        return provideYPayApi$core_network_release(this.module, this.providerProvider.get());
    }

    public static ProvideYPayApiFactory create(NetworkApiModule module, Provider<PayApiClient> provider) {
        return new ProvideYPayApiFactory(module, provider);
    }

    public static PayApi provideYPayApi$core_network_release(NetworkApiModule instance, PayApiClient payApiClient) {
        // A null check on the module's result.
        return Preconditions.checkNotNullFromProvides(instance.provideYPayApi$core_network_release(payApiClient));
    }
}

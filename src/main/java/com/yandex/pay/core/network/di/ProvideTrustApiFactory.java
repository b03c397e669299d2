/*
 * Supplies a TrustApi that NetworkApiModule builds from a TrustApiClient. Each get() call fetches
 * a client from the injected provider and passes it to the static helper, which calls the module
 * and throws rather than return null. Nothing here caches, so any reuse across calls depends on
 * the provider and the module.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTrustApiFactory implements Factory {
    private final NetworkApiModule module;

    private final Provider<TrustApiClient> providerProvider;

    public ProvideTrustApiFactory(NetworkApiModule module, Provider<TrustApiClient> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    @Override // javax.inject.Provider
    public TrustApi get() {
        return provideTrustApi$core_network_release(this.module, this.providerProvider.get());
    }

    public static ProvideTrustApiFactory create(NetworkApiModule module, Provider<TrustApiClient> provider) {
        return new ProvideTrustApiFactory(module, provider);
    }

    public static TrustApi provideTrustApi$core_network_release(NetworkApiModule instance, TrustApiClient trustApiClient) {
        // A null from the module becomes a NullPointerException here instead of a null TrustApi.
        return Preconditions.checkNotNullFromProvides(instance.provideTrustApi$core_network_release(trustApiClient));
    }
}

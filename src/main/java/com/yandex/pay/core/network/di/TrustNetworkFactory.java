/*
 * Turns a TrustApiService into a RequestExecutor through NetworkApiModule. get() takes a service
 * from its provider and hands it to the static helper, which calls the module and throws on a null
 * result. YpayNetworkFactory in this package also returns a RequestExecutor, but it builds it from
 * PayApi2 instead.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApiService;
import com.yandex.pay.core.network.common.RequestExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrustNetworkFactory implements Factory {
    private final NetworkApiModule module;

    private final Provider<TrustApiService> serviceProvider;

    public TrustNetworkFactory(NetworkApiModule module, Provider<TrustApiService> provider) {
        this.module = module;
        this.serviceProvider = provider;
    }

    @Override // javax.inject.Provider
    public RequestExecutor get() {
        return trustNetwork$core_network_release(this.module, this.serviceProvider.get());
    }

    public static TrustNetworkFactory create(NetworkApiModule module, Provider<TrustApiService> provider) {
        return new TrustNetworkFactory(module, provider);
    }

    public static RequestExecutor trustNetwork$core_network_release(NetworkApiModule instance, TrustApiService trustApiService) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.trustNetwork$core_network_release(trustApiService));
    }
}

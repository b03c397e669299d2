package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApiService;
import com.yandex.pay.core.network.common.RequestExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps PayApiService into a RequestExecutor through NetworkApiModule. TrustNetworkFactory yields
 * the same type, so the type alone does not say which backend a caller gets.
 */
public final class YpayNetworkFactory implements Factory {
    private final NetworkApiModule module;

    private final Provider<PayApiService> serviceProvider;

    public YpayNetworkFactory(NetworkApiModule module, Provider<PayApiService> provider) {
        this.module = module;
        this.serviceProvider = provider;
    }

    @Override // javax.inject.Provider
    public RequestExecutor get() {
        return ypayNetwork$core_network_release(this.module, this.serviceProvider.get());
    }

    public static YpayNetworkFactory create(NetworkApiModule module, Provider<PayApiService> provider) {
        return new YpayNetworkFactory(module, provider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static RequestExecutor ypayNetwork$core_network_release(NetworkApiModule instance, PayApiService payApiService) {
        return Preconditions.checkNotNullFromProvides(instance.ypayNetwork$core_network_release(payApiService));
    }
}

package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApi2;
import com.yandex.pay.core.network.common.RequestExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps PayApi2 into a RequestExecutor through NetworkApiModule. TrustNetworkFactory yields
 * the same type, so the type alone does not say which backend a caller gets.
 */
public final class YpayNetworkFactory implements Factory {
    private final NetworkApiModule module;

    private final Provider<PayApi2> serviceProvider;

    public YpayNetworkFactory(NetworkApiModule module, Provider<PayApi2> provider) {
        this.module = module;
        this.serviceProvider = provider;
    }

    @Override // javax.inject.Provider
    public RequestExecutor get() {
        return ypayNetwork$core_network_release(this.module, this.serviceProvider.get());
    }

    public static YpayNetworkFactory create(NetworkApiModule module, Provider<PayApi2> provider) {
        return new YpayNetworkFactory(module, provider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static RequestExecutor ypayNetwork$core_network_release(NetworkApiModule instance, PayApi2 payApiService) {
        return Preconditions.checkNotNullFromProvides(instance.ypayNetwork$core_network_release(payApiService));
    }
}

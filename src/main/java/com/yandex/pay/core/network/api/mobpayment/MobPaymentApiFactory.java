/*
 * Builds MobilePaymentGatewayImpl for Dagger from a NetworkRouter, a RequestLogger and a
 * JsonSerializer taken from three providers. get resolves all three providers on each call and
 * forwards them to newInstance, so each call constructs a new gateway. create and the constructor
 * only store the providers.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.common.NetworkRouter;
import com.yandex.pay.core.network.logger.RequestLogger;
import com.yandex.pay.core.network.serializer.JsonSerializer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MobPaymentApiFactory implements Factory {
    /**
     * Supplies the NetworkRouter, which is passed on as the executor argument.
     */
    private final Provider executorProvider;

    private final Provider loggerProvider;

    private final Provider serializerProvider;

    public MobPaymentApiFactory(Provider executorProvider, Provider loggerProvider,
            Provider serializerProvider) {
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public MobilePaymentGatewayImpl get() {
        // Raw providers make these casts unchecked, so a provider bound to another type throws a
        // ClassCastException here.
        return newInstance((NetworkRouter) executorProvider.get(), (RequestLogger) loggerProvider.get(),
                (JsonSerializer) serializerProvider.get());
    }

    public static MobPaymentApiFactory create(Provider executorProvider, Provider loggerProvider,
            Provider serializerProvider) {
        return new MobPaymentApiFactory(executorProvider, loggerProvider, serializerProvider);
    }

    public static MobilePaymentGatewayImpl newInstance(NetworkRouter executor,
            RequestLogger logger, JsonSerializer serializer) {
        return new MobilePaymentGatewayImpl(executor, logger, serializer);
    }
}

/*
 * Supplies the network layer's RequestLogger, which NetworkApiModule derives from a
 * MetricaRequestLogger. get() fetches that logger from its provider and passes it to the static
 * helper. The module's return value is checked for null before it reaches the caller. The factory
 * holds only the module and the provider, and it keeps no state between calls.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.logger.RequestLogger;
import com.yandex.pay.core.network.metrica.MetricaRequestLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestsLoggerFactory implements Factory {
    private final NetworkApiModule module;

    private final Provider<MetricaRequestLogger> loggerProvider;

    public RequestsLoggerFactory(NetworkApiModule module, Provider<MetricaRequestLogger> provider) {
        this.module = module;
        this.loggerProvider = provider;
    }

    @Override // javax.inject.Provider
    public RequestLogger get() {
        return requestsLogger$core_network_release(this.module, this.loggerProvider.get());
    }

    public static RequestsLoggerFactory create(NetworkApiModule module, Provider<MetricaRequestLogger> provider) {
        return new RequestsLoggerFactory(module, provider);
    }

    public static RequestLogger requestsLogger$core_network_release(NetworkApiModule instance, MetricaRequestLogger metricaRequestLogger) {
        // A null from the module throws here, so get() never yields a null RequestLogger.
        return Preconditions.checkNotNullFromProvides(instance.requestsLogger$core_network_release(metricaRequestLogger));
    }
}

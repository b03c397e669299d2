/*
 * Builds MobilePaymentApi for Dagger from a MobilePaymentApiBaseUrl, a map of OkHttpClient
 * instances keyed by YesNoFlag, and a JsonSerializer. get resolves the three providers on each
 * call and passes them to newInstance, which constructs a new MobilePaymentApi each time.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.di.mapkeys.YesNoFlag;
import com.yandex.pay.core.network.serializer.JsonSerializer;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobPaymentServiceFactory implements Factory {
    /**
     * Supplies the MobilePaymentApiBaseUrl, which is passed on as config.
     */
    private final Provider configProvider;

    /**
     * Yields the map from YesNoFlag to OkHttpClient; get casts it to a raw Map, so key and value
     * types go unchecked here.
     */
    private final Provider clientsProvider;

    private final Provider serializerProvider;

    public MobPaymentServiceFactory(Provider configProvider, Provider clientsProvider,
            Provider serializerProvider) {
        this.configProvider = configProvider;
        this.clientsProvider = clientsProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public MobilePaymentApi get() {
        return newInstance((MobilePaymentApiBaseUrl) configProvider.get(), (Map) clientsProvider.get(),
                (JsonSerializer) serializerProvider.get());
    }

    public static MobPaymentServiceFactory create(Provider configProvider,
            Provider clientsProvider, Provider serializerProvider) {
        return new MobPaymentServiceFactory(configProvider, clientsProvider, serializerProvider);
    }

    public static MobilePaymentApi newInstance(MobilePaymentApiBaseUrl config,
            Map<YesNoFlag, OkHttpClient> clients, JsonSerializer serializer) {
        return new MobilePaymentApi(config, clients, serializer);
    }
}

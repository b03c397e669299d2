/*
 * Builds a CardBindingUseCase from six injected dependencies: dispatchers, the pay API, three
 * converters and the base config. get() resolves each provider at call time and passes the values
 * to newInstance, which calls the constructor. create is a static wrapper around the constructor.
 * Nothing is cached here, so every get() call produces a new CardBindingUseCase and asks each
 * provider again.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardLogoConverter;
import com.yandex.pay.base.network.converters.CardConverter3;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class BindingRequestUseCaseFactory implements dagger.internal.Factory {
    /**
     * The raw javax.inject.Provider fields carry no type, so the type of each value is checked
     * only by the casts in get().
     */
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider payApi;
    private final javax.inject.Provider paymentConverter;
    private final javax.inject.Provider cardConverter;
    private final javax.inject.Provider converter;
    private final javax.inject.Provider baseConfig;

    @Override
    public CardBindingUseCase get() {
        // paymentConverter must yield a CardConverter, cardConverter a CardConverter3 and
        // converter a CardLogoConverter. Any other value throws ClassCastException when get()
        // runs.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (PayApi) payApi.get(), (CardConverter) paymentConverter.get(), (CardConverter3) cardConverter.get(), (CardLogoConverter) converter.get(), (BaseConfig) baseConfig.get());
    }

    /**
     * Providers are stored as given and not called here, so building the factory never touches the
     * dependencies; a null provider fails only later, inside get().
     */
    public BindingRequestUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider payApi, javax.inject.Provider paymentConverter, javax.inject.Provider cardConverter, javax.inject.Provider converter, javax.inject.Provider baseConfig) {
        this.dispatchers = dispatchers;
        this.payApi = payApi;
        this.paymentConverter = paymentConverter;
        this.cardConverter = cardConverter;
        this.converter = converter;
        this.baseConfig = baseConfig;
    }

    public static BindingRequestUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider payApi, javax.inject.Provider paymentConverter, javax.inject.Provider cardConverter, javax.inject.Provider converter, javax.inject.Provider baseConfig) {
        return new BindingRequestUseCaseFactory(dispatchers, payApi, paymentConverter, cardConverter, converter, baseConfig);
    }

    /**
     * Lets callers that already hold the dependencies build the use case directly, without any
     * providers.
     */
    public static CardBindingUseCase newInstance(CoroutineDispatchers dispatchers, PayApi payApi, CardConverter paymentConverter, CardConverter3 cardConverter, CardLogoConverter converter, BaseConfig baseConfig) {
        return new CardBindingUseCase(dispatchers, payApi, paymentConverter, cardConverter, converter, baseConfig);
    }
}

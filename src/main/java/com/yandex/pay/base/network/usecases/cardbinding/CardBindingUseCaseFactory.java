/*
 * Builds a CheckCardBindingUseCase from dispatchers, the Trust API, the auth facade, the Trust
 * environment and a metrica reporter. get() reads all five providers at call time and casts each
 * value to its parameter type. It then hands them to newInstance, which calls the constructor, so
 * each get() returns a new instance.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardBindingUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider trustApi;
    private final javax.inject.Provider authRepository;
    private final javax.inject.Provider trustModel;
    private final javax.inject.Provider metrica;

    @Override
    public CheckCardBindingUseCase get() {
        // Arguments are evaluated left to right, so the providers are asked in field order. A
        // value of the wrong type throws ClassCastException before any later provider is called.
        return newInstance((CoroutineDispatchers) dispatchers.get(),
                (TrustApi) trustApi.get(), (IAuthFacade) authRepository.get(),
                (TrustEnvironment) trustModel.get(), (AbstractMetricaReporter) metrica.get());
    }

    public CardBindingUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider trustApi, javax.inject.Provider authRepository, javax.inject.Provider trustModel, javax.inject.Provider metrica) {
        this.dispatchers = dispatchers;
        this.trustApi = trustApi;
        this.authRepository = authRepository;
        this.trustModel = trustModel;
        this.metrica = metrica;
    }

    public static CardBindingUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider trustApi, javax.inject.Provider authRepository, javax.inject.Provider trustModel, javax.inject.Provider metrica) {
        return new CardBindingUseCaseFactory(dispatchers, trustApi, authRepository, trustModel, metrica);
    }

    /**
     * Static path for callers that already hold the five dependencies; it skips the providers and
     * the casts.
     */
    public static CheckCardBindingUseCase newInstance(CoroutineDispatchers dispatchers, TrustApi trustApi, IAuthFacade authRepository, TrustEnvironment trustModel, AbstractMetricaReporter metrica) {
        return new CheckCardBindingUseCase(dispatchers, trustApi, authRepository, trustModel, metrica);
    }
}

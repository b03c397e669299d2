/*
 * Builds a NewCardBindingUseCase from dispatchers, the Trust API, the auth facade and the Trust
 * environment. get() resolves the four providers in field order and forwards them through
 * newInstance to the constructor. create and the constructor only store the providers. Each get()
 * returns a fresh NewCardBindingUseCase.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardUnbindUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider trustApi;
    private final javax.inject.Provider authRepository;
    private final javax.inject.Provider trustModel;

    @Override
    public NewCardBindingUseCase get() {
        return newInstance((CoroutineDispatchers) dispatchers.get(), (TrustApi) trustApi.get(), (IAuthFacade) authRepository.get(), (TrustEnvironment) trustModel.get());
    }

    /**
     * Keeps the providers unresolved, so dependency lookup waits until get() and each get() call
     * sees whatever each provider returns at that time.
     */
    public CardUnbindUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider trustApi, javax.inject.Provider authRepository, javax.inject.Provider trustModel) {
        this.dispatchers = dispatchers;
        this.trustApi = trustApi;
        this.authRepository = authRepository;
        this.trustModel = trustModel;
    }

    public static CardUnbindUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider trustApi, javax.inject.Provider authRepository, javax.inject.Provider trustModel) {
        return new CardUnbindUseCaseFactory(dispatchers, trustApi, authRepository, trustModel);
    }

    /**
     * Takes dependencies that are already resolved, so no casts happen on this path.
     */
    public static NewCardBindingUseCase newInstance(CoroutineDispatchers dispatchers, TrustApi trustApi, IAuthFacade authRepository, TrustEnvironment trustModel) {
        return new NewCardBindingUseCase(dispatchers, trustApi, authRepository, trustModel);
    }
}

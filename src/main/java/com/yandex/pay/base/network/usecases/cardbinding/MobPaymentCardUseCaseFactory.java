/*
 * Builds a CardBindingVerifyUseCase from dispatchers, the mobile payment API, the auth facade, a
 * UserProfileUseCase and the Trust environment. get() resolves all five providers at call time,
 * casts each to its parameter type and forwards them to newInstance, which calls the constructor.
 * No value is cached, so each call yields a new use case.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.network.user.UserProfileUseCase;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.mobpayment.MobPaymentApi;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class MobPaymentCardUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider mobPaymentApi;
    private final javax.inject.Provider authRepository;
    /**
     * Supplies another use case, a UserProfileUseCase, which the built object receives as a
     * dependency.
     */
    private final javax.inject.Provider userUseCase;
    private final javax.inject.Provider trustModel;

    @Override
    public CardBindingVerifyUseCase get() {
        // A provider that returns null passes its cast unchanged, because casting null never
        // fails, so the null reaches the constructor.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (MobPaymentApi) mobPaymentApi.get(), (IAuthFacade) authRepository.get(), (UserProfileUseCase) userUseCase.get(), (TrustEnvironment) trustModel.get());
    }

    public MobPaymentCardUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider mobPaymentApi, javax.inject.Provider authRepository, javax.inject.Provider userUseCase, javax.inject.Provider trustModel) {
        this.dispatchers = dispatchers;
        this.mobPaymentApi = mobPaymentApi;
        this.authRepository = authRepository;
        this.userUseCase = userUseCase;
        this.trustModel = trustModel;
    }

    public static MobPaymentCardUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider mobPaymentApi, javax.inject.Provider authRepository, javax.inject.Provider userUseCase, javax.inject.Provider trustModel) {
        return new MobPaymentCardUseCaseFactory(dispatchers, mobPaymentApi, authRepository, userUseCase, trustModel);
    }

    /**
     * get() uses this method, and callers that hold the five dependencies can also call it
     * directly.
     */
    public static CardBindingVerifyUseCase newInstance(CoroutineDispatchers dispatchers, MobPaymentApi mobPaymentApi, IAuthFacade authRepository, UserProfileUseCase userUseCase, TrustEnvironment trustModel) {
        return new CardBindingVerifyUseCase(dispatchers, mobPaymentApi, authRepository, userUseCase, trustModel);
    }
}

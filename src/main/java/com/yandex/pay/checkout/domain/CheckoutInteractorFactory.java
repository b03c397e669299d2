/*
 * Dagger factory that assembles the checkout URL use case from eight injected dependencies. The
 * constructor only stores providers. Each get call asks every provider for a value, in field
 * order, and passes the results to newInstance, which calls the use-case constructor by position.
 * Because values are pulled per call, each use case receives whatever the providers return at that
 * moment, not values captured when the factory was created.
 */
package com.yandex.pay.checkout.domain;

import com.yandex.pay.base.core.repositories.paymentsheet.PaymentSheetRepository;
import com.yandex.pay.checkout.converters.PaymentSheetConverter;
import com.yandex.pay.checkout.models.TextValue;
import com.yandex.pay.core.auth.repository.IAuthFacade;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.models.session.SessionIdBox;
import com.yandex.pay.core.network.serializer.JsonSerializer;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CheckoutInteractorFactory implements dagger.internal.Factory<CheckoutUrlUseCase> {
    /**
     * The providers stay unresolved until get, and their order here is the order they are queried
     * in and the order of the use-case constructor's parameters.
     */
    private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;
    private final javax.inject.Provider<PayApiBaseUrl> payApi;
    private final javax.inject.Provider<TextValue> checkoutParams;
    private final javax.inject.Provider<IAuthFacade> authRepository;
    private final javax.inject.Provider<JsonSerializer> serializer;
    private final javax.inject.Provider<SessionIdBox> sessionInfo;
    private final javax.inject.Provider<PaymentSheetRepository> paymentSheetRepository;
    private final javax.inject.Provider<PaymentSheetConverter> converters;

    /**
     * Stores the providers without calling them, so building the factory does not create any
     * dependency.
     */
    public CheckoutInteractorFactory(
        javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
        javax.inject.Provider<PayApiBaseUrl> payApi,
        javax.inject.Provider<TextValue> checkoutParams,
        javax.inject.Provider<IAuthFacade> authRepository,
        javax.inject.Provider<JsonSerializer> serializer,
        javax.inject.Provider<SessionIdBox> sessionInfo,
        javax.inject.Provider<PaymentSheetRepository> paymentSheetRepository,
        javax.inject.Provider<PaymentSheetConverter> converters
    ) {
        this.dispatcherProvider = dispatcherProvider;
        this.payApi = payApi;
        this.checkoutParams = checkoutParams;
        this.authRepository = authRepository;
        this.serializer = serializer;
        this.sessionInfo = sessionInfo;
        this.paymentSheetRepository = paymentSheetRepository;
        this.converters = converters;
    }

    /**
     * Returns a new use case per call; whether the dependencies passed in are shared or fresh
     * depends entirely on what each provider returns.
     */
    @Override
    public CheckoutUrlUseCase get() {
        return newInstance(
            dispatcherProvider.get(),
            payApi.get(),
            checkoutParams.get(),
            authRepository.get(),
            serializer.get(),
            sessionInfo.get(),
            paymentSheetRepository.get(),
            converters.get()
        );
    }

    /**
     * Only forwards to the constructor; unlike the no-argument factories, there is no shared
     * instance here because each factory is tied to its own providers.
     */
    public static CheckoutInteractorFactory create(
        javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
        javax.inject.Provider<PayApiBaseUrl> payApi,
        javax.inject.Provider<TextValue> checkoutParams,
        javax.inject.Provider<IAuthFacade> authRepository,
        javax.inject.Provider<JsonSerializer> serializer,
        javax.inject.Provider<SessionIdBox> sessionInfo,
        javax.inject.Provider<PaymentSheetRepository> paymentSheetRepository,
        javax.inject.Provider<PaymentSheetConverter> converters
    ) {
        return new CheckoutInteractorFactory(
            dispatcherProvider,
            payApi,
            checkoutParams,
            authRepository,
            serializer,
            sessionInfo,
            paymentSheetRepository,
            converters
        );
    }

    /**
     * Arguments go to the CheckoutUrlUseCase constructor by position, so both lists must keep the
     * same order; names such as serializer or converters are not checked against anything.
     */
    public static CheckoutUrlUseCase newInstance(
        CoroutineDispatchers dispatcherProvider,
        PayApiBaseUrl payApi,
        TextValue checkoutParams,
        IAuthFacade authRepository,
        JsonSerializer serializer,
        SessionIdBox sessionInfo,
        PaymentSheetRepository paymentSheetRepository,
        PaymentSheetConverter converters
    ) {
        return new CheckoutUrlUseCase(
            dispatcherProvider,
            payApi,
            checkoutParams,
            authRepository,
            serializer,
            sessionInfo,
            paymentSheetRepository,
            converters
        );
    }
}

/*
 * Builds a PaymentResultSuccessViewModel from six raw javax.inject.Provider fields. get pulls one
 * value from each provider, casts it to the constructor's parameter type and passes them to
 * newInstance, which constructs a new view model on every call. Providers map to parameters by
 * position, so paymentProvider must yield a PaymentFinisher and userProvider a UserStateUseCase.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

import com.yandex.pay.base.core.usecases.user.UserStateUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;

public final class SuccessPresenterFactory {

    /**
     * Untyped providers: a value of the wrong type surfaces only as a ClassCastException when get
     * casts it.
     */
    private final javax.inject.Provider componentProvider;
    private final javax.inject.Provider navigatorProvider;
    private final javax.inject.Provider transactionProvider;
    private final javax.inject.Provider paymentProvider;
    private final javax.inject.Provider metricaProvider;
    private final javax.inject.Provider userProvider;

    /**
     * Keeps the providers without invoking or null-checking them, so any failure appears only when
     * get runs.
     */
    public SuccessPresenterFactory(
            javax.inject.Provider componentProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider transactionProvider,
            javax.inject.Provider paymentProvider,
            javax.inject.Provider metricaProvider,
            javax.inject.Provider userProvider
    ) {
        this.componentProvider = componentProvider;
        this.navigatorProvider = navigatorProvider;
        this.transactionProvider = transactionProvider;
        this.paymentProvider = paymentProvider;
        this.metricaProvider = metricaProvider;
        this.userProvider = userProvider;
    }

    /**
     * All six providers are called again, in the listed order, on every call, so get never reuses
     * a previous view model; whether the dependencies themselves repeat depends on each provider.
     */
    public PaymentResultSuccessViewModel get() {
        return newInstance(
                (IntentScopes) componentProvider.get(),
                (FullscreenRouter) navigatorProvider.get(),
                (PaymentTransactionUseCase) transactionProvider.get(),
                (PaymentFinisher) paymentProvider.get(),
                (AbstractMetricaReporter) metricaProvider.get(),
                (UserStateUseCase) userProvider.get()
        );
    }

    /**
     * Same as the constructor; each call makes an independent factory.
     */
    public static SuccessPresenterFactory create(
            javax.inject.Provider componentProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider transactionProvider,
            javax.inject.Provider paymentProvider,
            javax.inject.Provider metricaProvider,
            javax.inject.Provider userProvider
    ) {
        return new SuccessPresenterFactory(
                componentProvider,
                navigatorProvider,
                transactionProvider,
                paymentProvider,
                metricaProvider,
                userProvider
        );
    }

    /**
     * Direct construction from already resolved dependencies, bypassing the providers; the
     * arguments pass through unchanged and in the same order.
     */
    public static PaymentResultSuccessViewModel newInstance(
            IntentScopes intentScopes,
            FullscreenRouter fullscreenRouter,
            PaymentTransactionUseCase paymentTransactionUseCase,
            PaymentFinisher paymentFinisher,
            AbstractMetricaReporter abstractMetricaReporter,
            UserStateUseCase userStateUseCase
    ) {
        return new PaymentResultSuccessViewModel(
                intentScopes,
                fullscreenRouter,
                paymentTransactionUseCase,
                paymentFinisher,
                abstractMetricaReporter,
                userStateUseCase
        );
    }
}

/*
 * Builds a FailResultPresenter from nine dependency providers held as raw javax.inject.Provider
 * fields. create wraps the providers in a factory. get then pulls one value from each provider,
 * casts it to the type the presenter constructor expects and hands them all to newInstance, which
 * calls that constructor. Providers are matched to parameters by position, not by field name, so
 * paymentDetailsProvider must yield a PaymentRestarter and cardsUserProvider a CardsStateUseCase.
 * Each get call builds a new presenter.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail;

import com.yandex.pay.base.core.usecases.cards.CardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.SetDefaultCardUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.network.models.session.SessionIdBox;
import com.yandex.pay.domain.usecases.transaction.PaymentTransactionUseCase;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFinisher;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentRestarter;

public final class FailPresenterFactory {

    /**
     * Raw Provider type: nothing checks at compile time what each provider yields, so the casts in
     * get are the only type check.
     */
    private final javax.inject.Provider componentProvider;
    private final javax.inject.Provider navigatorProvider;
    private final javax.inject.Provider transactionProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider cardsProvider;
    private final javax.inject.Provider paymentProvider;
    private final javax.inject.Provider metricaProvider;
    private final javax.inject.Provider paymentDetailsProvider;
    private final javax.inject.Provider cardsUserProvider;

    /**
     * Stores the providers without calling them or checking them for null, so a null or mistyped
     * provider fails only when get runs.
     */
    public FailPresenterFactory(
            javax.inject.Provider componentProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider transactionProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider cardsProvider,
            javax.inject.Provider paymentProvider,
            javax.inject.Provider metricaProvider,
            javax.inject.Provider paymentDetailsProvider,
            javax.inject.Provider cardsUserProvider
    ) {
        this.componentProvider = componentProvider;
        this.navigatorProvider = navigatorProvider;
        this.transactionProvider = transactionProvider;
        this.sessionProvider = sessionProvider;
        this.cardsProvider = cardsProvider;
        this.paymentProvider = paymentProvider;
        this.metricaProvider = metricaProvider;
        this.paymentDetailsProvider = paymentDetailsProvider;
        this.cardsUserProvider = cardsUserProvider;
    }

    /**
     * Calls each provider's get in argument order, left to right as Java evaluates arguments. A
     * provider yielding the wrong type throws ClassCastException here, and a null provider throws
     * NullPointerException. Whether the dependencies are shared or fresh across calls depends on
     * the providers themselves.
     */
    public FailResultPresenter get() {
        return newInstance(
                (IntentScopes) componentProvider.get(),
                (FullscreenRouter) navigatorProvider.get(),
                (PaymentTransactionUseCase) transactionProvider.get(),
                (SessionIdBox) sessionProvider.get(),
                (SetDefaultCardUseCase) cardsProvider.get(),
                (PaymentFinisher) paymentProvider.get(),
                (AbstractMetricaReporter) metricaProvider.get(),
                (PaymentRestarter) paymentDetailsProvider.get(),
                (CardsStateUseCase) cardsUserProvider.get()
        );
    }

    /**
     * Static entry point equal to calling the constructor; it adds no caching, so each call
     * returns a separate factory.
     */
    public static FailPresenterFactory create(
            javax.inject.Provider componentProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider transactionProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider cardsProvider,
            javax.inject.Provider paymentProvider,
            javax.inject.Provider metricaProvider,
            javax.inject.Provider paymentDetailsProvider,
            javax.inject.Provider cardsUserProvider
    ) {
        return new FailPresenterFactory(
                componentProvider,
                navigatorProvider,
                transactionProvider,
                sessionProvider,
                cardsProvider,
                paymentProvider,
                metricaProvider,
                paymentDetailsProvider,
                cardsUserProvider
        );
    }

    /**
     * Builds the presenter directly from ready dependencies, skipping the providers; the arguments
     * keep the same order as the constructor call below, and paymentDetailsUseCase is passed as
     * the PaymentRestarter argument.
     */
    public static FailResultPresenter newInstance(
            IntentScopes intentScopes,
            FullscreenRouter fullscreenRouter,
            PaymentTransactionUseCase paymentTransactionUseCase, SessionIdBox sessionIdBox,
            SetDefaultCardUseCase setDefaultCardUseCase, PaymentFinisher paymentFinisher,
            AbstractMetricaReporter abstractMetricaReporter, PaymentRestarter paymentDetailsUseCase,
            CardsStateUseCase cardsStateUseCase
    ) {
        return new FailResultPresenter(
                intentScopes,
                fullscreenRouter,
                paymentTransactionUseCase,
                sessionIdBox,
                setDefaultCardUseCase,
                paymentFinisher,
                abstractMetricaReporter,
                paymentDetailsUseCase,
                cardsStateUseCase
        );
    }
}

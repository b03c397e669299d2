/*
 * Dagger factory that assembles CardBindingUseCase from eight providers: coroutine dispatchers,
 * the suspend and plain card binding adapters, the request, status and confirm use cases,
 * SetCardUseCase and the metrica reporter. create() and the constructor only store the providers.
 * Each call to get() pulls one value from every provider and hands them to newInstance, which
 * calls the CardBindingUseCase constructor directly. Callers that already hold plain instances can
 * call newInstance without providers, as long as they follow its parameter order.
 */
package com.yandex.pay.base.core.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.cards.SetCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingAdapter;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingRequestUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingStatusUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingSuspendAdapter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class CardBindingFactory implements Factory {
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;
    /**
     * Field names do not follow their types: this one supplies CardBindingRequestUseCase,
     * cardBindingMetrics the confirm use case, cardBindingNetwork the suspend adapter,
     * cardBindingRequest the status use case and cardBindingResponse the plain adapter; go by the
     * type when rewiring.
     */
    private final javax.inject.Provider<CardBindingRequestUseCase> cardBindingClient;
    private final javax.inject.Provider<CardBindingConfirmUseCase> cardBindingMetrics;
    private final javax.inject.Provider<CardBindingSuspendAdapter> cardBindingNetwork;
    private final javax.inject.Provider<CardBindingStatusUseCase> cardBindingRequest;
    private final javax.inject.Provider<CardBindingAdapter> cardBindingResponse;
    private final javax.inject.Provider<SetCardUseCase> cardsUseCase;
    private final javax.inject.Provider<AbstractMetricaReporter> metricaReporter;

    @Override
    public CardBindingUseCase get() {
        // Arguments follow newInstance's parameter order: dispatchers, suspend adapter, request,
        // status, plain adapter, confirm, set-card use case, reporter. Every provider is queried
        // again on each call, so each call returns a new CardBindingUseCase; whether the
        // dependencies inside it are shared depends on how their own providers are bound.
        return newInstance(this.coroutineProvider.get(), this.cardBindingNetwork.get(), this.cardBindingClient.get(), this.cardBindingRequest.get(), this.cardBindingResponse.get(), this.cardBindingMetrics.get(), (SetCardUseCase) this.cardsUseCase.get(), (AbstractMetricaReporter) this.metricaReporter.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public CardBindingFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardBindingSuspendAdapter> cardBindingNetwork, javax.inject.Provider<CardBindingRequestUseCase> cardBindingClient, javax.inject.Provider<CardBindingStatusUseCase> cardBindingRequest, javax.inject.Provider<CardBindingAdapter> cardBindingResponse, javax.inject.Provider<CardBindingConfirmUseCase> cardBindingMetrics, javax.inject.Provider<SetCardUseCase> cardsUseCase, javax.inject.Provider<AbstractMetricaReporter> metricaReporter) {
        this.coroutineProvider = coroutineProvider;
        this.cardBindingNetwork = cardBindingNetwork;
        this.cardBindingClient = cardBindingClient;
        this.cardBindingRequest = cardBindingRequest;
        this.cardBindingResponse = cardBindingResponse;
        this.cardBindingMetrics = cardBindingMetrics;
        this.cardsUseCase = cardsUseCase;
        this.metricaReporter = metricaReporter;
    }

    /**
     * Static equivalent of the constructor, taking the same providers in the same order as
     * newInstance's parameters.
     */
    public static CardBindingFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<CardBindingSuspendAdapter> cardBindingNetwork, javax.inject.Provider<CardBindingRequestUseCase> cardBindingClient, javax.inject.Provider<CardBindingStatusUseCase> cardBindingRequest, javax.inject.Provider<CardBindingAdapter> cardBindingResponse, javax.inject.Provider<CardBindingConfirmUseCase> cardBindingMetrics, javax.inject.Provider<SetCardUseCase> cardsUseCase, javax.inject.Provider<AbstractMetricaReporter> metricaReporter) {
        return new CardBindingFactory(coroutineProvider, cardBindingNetwork, cardBindingClient, cardBindingRequest, cardBindingResponse, cardBindingMetrics, cardsUseCase, metricaReporter);
    }

    /**
     * Builds the use case from ready instances and skips the providers; get() is a thin wrapper
     * over this method.
     */
    public static CardBindingUseCase newInstance(CoroutineDispatchers coroutineDispatchers, CardBindingSuspendAdapter cardBindingSuspendAdapter, CardBindingRequestUseCase cardBindingRequestUseCase, CardBindingStatusUseCase cardBindingStatusUseCase, CardBindingAdapter cardBindingAdapter, CardBindingConfirmUseCase cardBindingConfirmUseCase, SetCardUseCase setCardUseCase, AbstractMetricaReporter abstractMetricaReporter) {
        return new CardBindingUseCase(coroutineDispatchers, cardBindingSuspendAdapter, cardBindingRequestUseCase, cardBindingStatusUseCase, cardBindingAdapter, cardBindingConfirmUseCase, setCardUseCase, abstractMetricaReporter);
    }
}

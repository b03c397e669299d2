/*
 * Assembles CardsStateUseCase from six providers: coroutine dispatchers, the metrica reporter,
 * GetCardsUseCase, DefaultCardFlowUseCase, CashbackAmountUseCase and CardsRepository. Three of
 * these are the types that CardBindingUseCaseFactory, CardsRefreshUseCaseFactory and
 * CashbackCardsUseCaseFactory in this package produce, so CardsStateUseCase sits on top of those
 * use cases. get() resolves every provider on each call and passes the values to newInstance in
 * its parameter order.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.CardsRepository;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardPaymentUseCaseFactory implements dagger.internal.Factory {
    /**
     * Field names do not match their types: cardPaymentRequest supplies GetCardsUseCase,
     * cardPaymentResult supplies CashbackAmountUseCase and cardPaymentSettings supplies
     * DefaultCardFlowUseCase.
     */
    private final javax.inject.Provider<GetCardsUseCase> cardPaymentRequest;
    private final javax.inject.Provider<CashbackAmountUseCase> cardPaymentResult;
    private final javax.inject.Provider<DefaultCardFlowUseCase> cardPaymentSettings;
    private final javax.inject.Provider<CardsRepository> cardsRepository;
    private final javax.inject.Provider<CoroutineDispatchers> coroutineProvider;
    private final javax.inject.Provider<AbstractMetricaReporter> metricaReporter;

    @Override
    public CardsStateUseCase get() {
        // Order is dispatchers, reporter, GetCardsUseCase, DefaultCardFlowUseCase,
        // CashbackAmountUseCase, repository. All six types differ, so an argument in the wrong
        // position fails to compile rather than wiring the wrong dependency.
        return newInstance(this.coroutineProvider.get(), this.metricaReporter.get(), this.cardPaymentRequest.get(), this.cardPaymentSettings.get(), this.cardPaymentResult.get(), this.cardsRepository.get());
    }

    public CardPaymentUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<AbstractMetricaReporter> metricaReporter, javax.inject.Provider<GetCardsUseCase> cardPaymentRequest, javax.inject.Provider<DefaultCardFlowUseCase> cardPaymentSettings, javax.inject.Provider<CashbackAmountUseCase> cardPaymentResult, javax.inject.Provider<CardsRepository> cardsRepository) {
        this.coroutineProvider = coroutineProvider;
        this.metricaReporter = metricaReporter;
        this.cardPaymentRequest = cardPaymentRequest;
        this.cardPaymentSettings = cardPaymentSettings;
        this.cardPaymentResult = cardPaymentResult;
        this.cardsRepository = cardsRepository;
    }

    public static CardPaymentUseCaseFactory create(javax.inject.Provider<CoroutineDispatchers> coroutineProvider, javax.inject.Provider<AbstractMetricaReporter> metricaReporter, javax.inject.Provider<GetCardsUseCase> cardPaymentRequest, javax.inject.Provider<DefaultCardFlowUseCase> cardPaymentSettings, javax.inject.Provider<CashbackAmountUseCase> cardPaymentResult, javax.inject.Provider<CardsRepository> cardsRepository) {
        return new CardPaymentUseCaseFactory(coroutineProvider, metricaReporter, cardPaymentRequest, cardPaymentSettings, cardPaymentResult, cardsRepository);
    }

    /**
     * Calls the CardsStateUseCase constructor directly with ready instances; get() goes through
     * here.
     */
    public static CardsStateUseCase newInstance(CoroutineDispatchers coroutineDispatchers, AbstractMetricaReporter abstractMetricaReporter, GetCardsUseCase getCardsUseCase, DefaultCardFlowUseCase defaultCardFlowUseCase, CashbackAmountUseCase cashbackAmountUseCase, CardsRepository cardsRepository) {
        return new CardsStateUseCase(coroutineDispatchers, abstractMetricaReporter, getCardsUseCase, defaultCardFlowUseCase, cashbackAmountUseCase, cardsRepository);
    }
}

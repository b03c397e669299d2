/*
 * Builds PlusCardSyncUseCase for Dagger from dispatchers, a card binding confirmation use case, a
 * SetCardUseCase, a metrics reporter, a PlusCardStateReporter and the feature registry. get()
 * resolves the six providers on every call and passes the values by position through newInstance
 * to the constructor. The PlusCardStateReporter it takes can be produced by PlusCardUseCaseFactory
 * in this package.
 */
package com.yandex.pay.domain.usecases.pluscard;

import com.yandex.pay.base.core.usecases.cards.SetCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CardBindingConfirmUseCase;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlusCardFlowUseCaseFactory implements Factory<PlusCardSyncUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatcherProvider;

  private final Provider<CardBindingConfirmUseCase> cardBindingUseCaseProvider;

  /**
   * Provides a SetCardUseCase, the third constructor argument.
   */
  private final Provider<SetCardUseCase> cardsUseCaseProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  /**
   * Provides the PlusCardStateReporter passed as the fifth constructor argument.
   */
  private final Provider<PlusCardStateReporter> pluscardUseCaseProvider;

  private final Provider<FeatureRegistry> featureProvider;

  /**
   * Stores the six providers without resolving any of them.
   */
  public PlusCardFlowUseCaseFactory(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<CardBindingConfirmUseCase> cardBindingUseCaseProvider,
      Provider<SetCardUseCase> cardsUseCaseProvider,
      Provider<AbstractMetricaReporter> metricaProvider,
      Provider<PlusCardStateReporter> pluscardUseCaseProvider,
      Provider<FeatureRegistry> featureProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.cardBindingUseCaseProvider = cardBindingUseCaseProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.pluscardUseCaseProvider = pluscardUseCaseProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public PlusCardSyncUseCase get() {
    // Every call resolves all six providers again, in constructor order, and builds a new use
    // case. An exception from any provider stops construction.
    return newInstance(
        coroutineDispatcherProvider.get(),
        cardBindingUseCaseProvider.get(),
        cardsUseCaseProvider.get(),
        metricaProvider.get(),
        pluscardUseCaseProvider.get(),
        featureProvider.get());
  }

  /**
   * Static alternative to the constructor; each call returns a separate factory.
   */
  public static PlusCardFlowUseCaseFactory create(
      Provider<CoroutineDispatchers> coroutineDispatcherProvider,
      Provider<CardBindingConfirmUseCase> cardBindingUseCaseProvider,
      Provider<SetCardUseCase> cardsUseCaseProvider,
      Provider<AbstractMetricaReporter> metricaProvider,
      Provider<PlusCardStateReporter> pluscardUseCaseProvider,
      Provider<FeatureRegistry> featureProvider) {
    return new PlusCardFlowUseCaseFactory(
        coroutineDispatcherProvider,
        cardBindingUseCaseProvider,
        cardsUseCaseProvider,
        metricaProvider,
        pluscardUseCaseProvider,
        featureProvider);
  }

  /**
   * Builds the use case from values already in hand. They pass unchanged and in order to the
   * constructor.
   */
  public static PlusCardSyncUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers,
      CardBindingConfirmUseCase cardBindingUseCase,
      SetCardUseCase cardsUseCase,
      AbstractMetricaReporter metricaReporter,
      PlusCardStateReporter plusCardStateReporter,
      FeatureRegistry featureRegistry) {
    return new PlusCardSyncUseCase(
        coroutineDispatchers,
        cardBindingUseCase,
        cardsUseCase,
        metricaReporter,
        plusCardStateReporter,
        featureRegistry);
  }
}

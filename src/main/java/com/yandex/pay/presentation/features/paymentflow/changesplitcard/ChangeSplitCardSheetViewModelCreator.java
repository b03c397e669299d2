/*
 * Builds a new ChangeSplitCardStore on each get() from five providers resolved at call time:
 * IntentScopes, FeatureRegistry, BottomSheetRouter, GetDefaultCardUseCase and the metrica
 * reporter. ChangeSplitCardSheetViewModelFactoryProvider exposes it as
 * ChangeSplitCardStore.Factory, whose create() runs get(). Unlike ChangeSplitCardViewModelCreator
 * in this package, it also takes the IntentScopes and the default card use case.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.core.di.feature.FeatureRegistry;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

public final class ChangeSplitCardSheetViewModelCreator {
  private final Provider<IntentScopes> mviProvider;

  private final Provider<FeatureRegistry> featureProvider;

  private final Provider<BottomSheetRouter> bottomSheetProvider;

  private final Provider<GetDefaultCardUseCase> cardsUseCaseProvider;

  private final Provider<AbstractMetricaReporter> metricaProvider;

  public ChangeSplitCardSheetViewModelCreator(Provider<IntentScopes> mviProvider,
      Provider<FeatureRegistry> featureProvider, Provider<BottomSheetRouter> bottomSheetProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    this.mviProvider = mviProvider;
    this.featureProvider = featureProvider;
    this.bottomSheetProvider = bottomSheetProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * The providers run left to right in the order newInstance expects; if one throws, those before
   * it have already run and no store is created.
   */
  public ChangeSplitCardStore get() {
    return newInstance(mviProvider.get(), featureProvider.get(), bottomSheetProvider.get(), cardsUseCaseProvider.get(), metricaProvider.get());
  }

  public static ChangeSplitCardSheetViewModelCreator create(Provider<IntentScopes> mviProvider,
      Provider<FeatureRegistry> featureProvider, Provider<BottomSheetRouter> bottomSheetProvider,
      Provider<GetDefaultCardUseCase> cardsUseCaseProvider, Provider<AbstractMetricaReporter> metricaProvider) {
    return new ChangeSplitCardSheetViewModelCreator(mviProvider, featureProvider, bottomSheetProvider, cardsUseCaseProvider, metricaProvider);
  }

  /**
   * Builds the store from resolved values; the five parameter types all differ, so a swapped
   * argument fails to compile.
   */
  public static ChangeSplitCardStore newInstance(IntentScopes mviComponent,
      FeatureRegistry featureRegistry, BottomSheetRouter bottomSheetRouter,
      GetDefaultCardUseCase cardsUseCase, AbstractMetricaReporter metricaReporter) {
    return new ChangeSplitCardStore(mviComponent, featureRegistry, bottomSheetRouter, cardsUseCase, metricaReporter);
  }
}
